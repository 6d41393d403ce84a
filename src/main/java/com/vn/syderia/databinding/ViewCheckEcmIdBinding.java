/*
 * Holds typed references to the nine required children of the view_check_ecm_id layout. These
 * include three buttons, a text input, a zoomable PhotoView, a PDFView, the LinearLayout lnLogEcm,
 * a ScrollView and a FrameLayout named progressBar. Either inflate method creates the view tree
 * and passes its root to bind. bind resolves each child by id in the declared order and returns a
 * holder only if every lookup succeeds, and getRoot returns the root the holder was bound to.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class ViewCheckEcmIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChecking;

  @NonNull
  public final Button btnClearLog;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextInputEditText edtECMID;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final LinearLayout lnLogEcm;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ScrollView scrollView;

  private ViewCheckEcmIdBinding(@NonNull FrameLayout rootView, @NonNull Button btnChecking,
      @NonNull Button btnClearLog, @NonNull Button btnStart,
      @NonNull TextInputEditText edtECMID, @NonNull PhotoView imgView,
      @NonNull LinearLayout lnLogEcm, @NonNull PDFView pdfView,
      @NonNull FrameLayout progressBar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnChecking = btnChecking;
    this.btnClearLog = btnClearLog;
    this.btnStart = btnStart;
    this.edtECMID = edtECMID;
    this.imgView = imgView;
    this.lnLogEcm = lnLogEcm;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckEcmIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckEcmIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_check_ecm_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckEcmIdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup stores its id in id before the null test, so leaving the block reports the first
    // missing view in this order. If the three buttons and edtECMID are found but imgView is not,
    // the message names imgView and the four later views are never looked up.
    missingId: {
      id = R.id.btnChecking;
      Button btnChecking = ViewBindings.findChildViewById(rootView, id);
      if (btnChecking == null) {
        break missingId;
      }

      id = R.id.btnClearLog;
      Button btnClearLog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLog == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.edtECMID;
      TextInputEditText edtECMID = ViewBindings.findChildViewById(rootView, id);
      if (edtECMID == null) {
        break missingId;
      }

      id = R.id.imgView;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnLogEcm;
      LinearLayout lnLogEcm = ViewBindings.findChildViewById(rootView, id);
      if (lnLogEcm == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is assigned to a FrameLayout, so the view with this id must be a
      // FrameLayout or a subclass of it.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast needs the layout's root to be a
      // FrameLayout.
      return new ViewCheckEcmIdBinding((FrameLayout) rootView, btnChecking, btnClearLog, btnStart,
          edtECMID, imgView, lnLogEcm, pdfView, progressBar, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
