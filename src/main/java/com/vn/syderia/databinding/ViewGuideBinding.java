/*
 * Binds R.layout.view_guide to a FrameLayout frImageView, a CustomPhotoView, a PDFView and a
 * FrameLayout field named progressBar, under a FrameLayout root. inflate and bind form one path:
 * inflate produces the tree, and bind finds the four children by id and throws if any is missing.
 * Callers therefore get either a complete binding or an exception.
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

import com.syderia.smartfi.view.CustomPhotoView;
import com.github.barteksc.pdfviewer.PDFView;
import com.vn.syderia.R;

public final class ViewGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frImageView;

  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final PDFView pdfView;

  /**
   * progressBar is held as a FrameLayout, so the view with that id must be a FrameLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  private ViewGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frImageView,
      @NonNull CustomPhotoView imgView, @NonNull PDFView pdfView,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is left to the addView below, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The first lookup is frImageView. id is reassigned before each of the four lookups, so
      // after a break it identifies the view not found.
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

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewGuideBinding((FrameLayout) rootView, frImageView, imgView, pdfView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
