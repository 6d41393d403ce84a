/*
 * Binds view_image_view_2, a FrameLayout root with two FrameLayout children and a CustomPhotoView,
 * to non-null fields. inflate creates the tree and calls bind, which returns a complete binding or
 * throws at the first id it cannot find.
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

import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

public final class ViewImageView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * frImageView and viewProgress are both FrameLayouts, so swapping them would compile; only the
   * argument order in bind keeps each on its id.
   */
  @NonNull
  public final FrameLayout frImageView;

  /**
   * Typed as CustomPhotoView, so the view under imgView's id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final FrameLayout viewProgress;

  private ViewImageView2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout frImageView,
      @NonNull CustomPhotoView imgView, @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the root joins parent only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks here, skipping the return, and id names which of the three lookups
    // failed.
    missingId: {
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

      id = R.id.viewProgress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the getRoot return type.
      return new ViewImageView2Binding((FrameLayout) rootView, frImageView, imgView, viewProgress);
    }
    // id always holds one of the three R.id constants here, so getResourceName can resolve it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
