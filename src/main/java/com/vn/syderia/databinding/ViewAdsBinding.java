/*
 * Holds the AdView found under one inflated layout's FrameLayout root. inflate builds the tree and
 * passes it to bind. bind looks the banner up by id and throws a NullPointerException naming the
 * id if it is absent. The binding holds no other state.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.vn.syderia.R;

public final class ViewAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never loaded or configured here; the class only keeps the reference.
   */
  @NonNull
  public final AdView banner;

  private ViewAdsBinding(@NonNull FrameLayout rootView, @NonNull AdView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what reaches bind; a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_ads, parent, false);
    // Attachment is done by hand, and a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever name the banner id.
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new ViewAdsBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
