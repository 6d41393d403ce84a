/*
 * Holds the views of the view_home layout: an ad banner, a banner slider, two linear containers, a
 * list and a text view. inflate builds the layout, and bind resolves the six required children
 * beneath the FrameLayout root. The holder is built only if all six are found; otherwise bind
 * throws with the first missing resource name. getRoot returns that root for the caller to
 * display.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.vn.syderia.R;

import ss.com.bannerslider.Slider;

public final class ViewHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  /**
   * This Slider comes from ss.com.bannerslider, not the Material slider. The view with id
   * banner_slider must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Slider bannerSlider;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final LinearLayout lnMenuHome;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvBanner;

  private ViewHomeBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull Slider bannerSlider, @NonNull LinearLayout lnBanner, @NonNull LinearLayout lnMenuHome,
      @NonNull RecyclerView lstView, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerSlider = bannerSlider;
    this.lnBanner = lnBanner;
    this.lnMenuHome = lnMenuHome;
    this.lstView = lstView;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached; addView attaches the root only when attachToParent is true, and then
   * parent must not be null.
   */
  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The resource id is banner_slider while the field is bannerSlider, so a missing-view error
      // for this child names banner_slider.
      id = R.id.banner_slider;
      Slider bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.lnBanner;
      LinearLayout lnBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnBanner == null) {
        break missingId;
      }

      id = R.id.lnMenuHome;
      LinearLayout lnMenuHome = ViewBindings.findChildViewById(rootView, id);
      if (lnMenuHome == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      return new ViewHomeBinding((FrameLayout) rootView, banner, bannerSlider, lnBanner, lnMenuHome,
          lstView, tvBanner);
    }
    // Example: if lstView and tvBanner are both absent, lstView comes first in the order above and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
