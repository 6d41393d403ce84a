/*
 * Binds the PDF reader layout to typed fields: a FrameLayout root holding a PDFView from the
 * pdfviewer library and a FrameLayout named viewProgress. inflate creates the views and passes
 * them to bind, which finds both children and either returns the binding or throws if either child
 * is missing.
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
import com.vn.syderia.R;

public final class ViewPdfReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout viewProgress;

  private ViewPdfReaderBinding(@NonNull FrameLayout rootView, @NonNull PDFView pdfView,
      @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below so that bind gets the inflated
    // root.
    View root = inflater.inflate(R.layout.view_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPdfReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pdfView is checked first, so if both children are missing the message names pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when both children exist.
      return new ViewPdfReaderBinding((FrameLayout) rootView, pdfView, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
