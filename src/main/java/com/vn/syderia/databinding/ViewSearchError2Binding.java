/*
 * Gives typed access to the view_search_error_2 layout: five TextViews, two LinearLayouts, two
 * FrameLayouts and a CustomPhotoView under a FrameLayout root. Both inflate overloads build that
 * layout and hand its root to bind. bind looks each view up in field order and passes all ten to
 * the private constructor. The first lookup that fails ends binding with a NullPointerException
 * naming that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

public final class ViewSearchError2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnAction1 is a TextView, not a Button, so a Button in the layout also binds here, since
   * Button extends TextView.
   */
  @NonNull
  public final TextView btnAction1;

  @NonNull
  public final TextView btnAction2;

  @NonNull
  public final FrameLayout frImageView;

  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tlContent;

  @NonNull
  public final TextView tlDescription;

  @NonNull
  public final TextView tvContent;

  private ViewSearchError2Binding(@NonNull FrameLayout rootView, @NonNull TextView btnAction1,
      @NonNull TextView btnAction2, @NonNull FrameLayout frImageView,
      @NonNull CustomPhotoView imgView, @NonNull LinearLayout lnButton,
      @NonNull LinearLayout lnContent, @NonNull FrameLayout progressBar, @NonNull TextView tlContent,
      @NonNull TextView tlDescription, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.lnButton = lnButton;
    this.lnContent = lnContent;
    this.progressBar = progressBar;
    this.tlContent = tlContent;
    this.tlDescription = tlDescription;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same root that bind cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ViewSearchError2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchError2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_search_error_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchError2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAction1;
      // A view found under an id but of another type fails the assignment with ClassCastException
      // rather than reaching the NullPointerException below.
      TextView btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      TextView btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.frImageView;
      FrameLayout frImageView = ViewBindings.findChildViewById(rootView, id);
      if (frImageView == null) {
        break missingId;
      }

      id = R.id.imgView;
      CustomPhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlContent;
      TextView tlContent = ViewBindings.findChildViewById(rootView, id);
      if (tlContent == null) {
        break missingId;
      }

      id = R.id.tlDescription;
      TextView tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ViewSearchError2Binding((FrameLayout) rootView, btnAction1, btnAction2, frImageView,
          imgView, lnButton, lnContent, progressBar, tlContent, tlDescription, tvContent);
    }
    // id holds the first id not found, e.g. R.id.tlContent if the first seven lookups succeeded.
    // getResourceName gives its package:type/entry name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
