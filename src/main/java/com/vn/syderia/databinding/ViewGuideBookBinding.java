/*
 * Binds R.layout.view_guide_book to a PhotoView, a PDFView and a FrameLayout field named
 * progressBar, with the FrameLayout root returned by getRoot. inflate makes the tree and passes it
 * to bind. bind looks up the three children by id and constructs the binding only when all are
 * found.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.vn.syderia.R;

public final class ViewGuideBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout progressBar;

  private ViewGuideBookBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imgView,
      @NonNull PDFView pdfView, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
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
  public static ViewGuideBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only, and the false flag keeps the root detached until the
    // explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_guide_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideBookBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id tracks the current lookup. If imgView exists but pdfView does not, the break leaves id
      // at R.id.pdfView and progressBar is never searched.
      id = R.id.imgView;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast to FrameLayout happens last, after all three lookups.
      return new ViewGuideBookBinding((FrameLayout) rootView, imgView, pdfView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
