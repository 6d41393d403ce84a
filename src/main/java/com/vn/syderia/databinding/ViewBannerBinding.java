/*
 * Binds a FrameLayout-rooted layout holding one ImageView and exposes the root twice, through
 * getRoot and through frRoot. bind casts the root, looks up the image child and throws naming the
 * id if the child is absent.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewBannerBinding implements ViewBinding {
  /**
   * rootView and frRoot always refer to the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imageView;

  private ViewBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, with attach off, and the view is added at most
    // once below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // The root view itself is the frRoot layout.
    FrameLayout frRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      // The root is cast before this lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when the image child exists. The id looked up is image_view, not a
      // name matching the field.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewBannerBinding((FrameLayout) rootView, frRoot, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
