/*
 * Turns the view_unlock_steering layout into typed view references. inflate builds the tree and
 * passes its root to bind. bind finds each required child by id and, only if all are present,
 * wraps them with the root in a new binding. getRoot then returns that root.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.vn.syderia.R;

public final class ViewUnlockSteeringBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, held as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout progressBar;

  private ViewUnlockSteeringBinding(@NonNull FrameLayout rootView, @NonNull Button btnUnlock,
      @NonNull PhotoView imgView, @NonNull PDFView pdfView, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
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
  public static ViewUnlockSteeringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockSteeringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters; attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_unlock_steering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockSteeringBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id on the first missing
    // view: if btnUnlock is found but imgView is not, id is R.id.imgView.
    missingId: {
      id = R.id.btnUnlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ViewUnlockSteeringBinding((FrameLayout) rootView, btnUnlock, imgView, pdfView,
          progressBar);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
