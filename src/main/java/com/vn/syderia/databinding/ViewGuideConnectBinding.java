/*
 * Holds typed references to the views of the view_guide_connect layout, so callers can reach its
 * connect button, three type labels, hint text, image view, PDF view and progress container
 * without repeated lookups. Both inflate overloads end in bind, which looks up each required child
 * under the root. It either builds the holder or throws, naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * once and never reassigned. getRoot hands back the inflated hierarchy for the caller to place or
 * show.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syderia.smartfi.view.CustomPhotoView;
import com.github.barteksc.pdfviewer.PDFView;
import com.vn.syderia.R;

public final class ViewGuideConnectBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed only through getRoot. bind casts the root to
   * FrameLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView btnType1;

  @NonNull
  public final TextView btnType2;

  @NonNull
  public final TextView btnType3;

  @NonNull
  public final FrameLayout frImageView;

  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Private, so an instance exists only after bind has checked that every lookup is non-null; the
   * arguments come straight from those lookups.
   */
  private ViewGuideConnectBinding(@NonNull FrameLayout rootView, @NonNull Button btnConnect,
      @NonNull TextView btnType1, @NonNull TextView btnType2, @NonNull TextView btnType3,
      @NonNull FrameLayout frImageView, @NonNull CustomPhotoView imgView, @NonNull PDFView pdfView,
      @NonNull FrameLayout progressBar, @NonNull TextView tvHint,
      @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.btnType3 = btnType3;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ViewGuideConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The parent is still passed so it can supply layout
   * params for the root, and attachment happens here through addView only when asked.
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewGuideConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideConnectBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and id always holds the current one. If both btnType2 and
    // tvHint are absent, the exception names btnType2.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnType1;
      TextView btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      TextView btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.btnType3;
      TextView btnType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnType3 == null) {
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

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ViewGuideConnectBinding((FrameLayout) rootView, btnConnect, btnType1, btnType2,
          btnType3, frImageView, imgView, pdfView, progressBar, tvHint, viewButton);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, so the message
    // ends in something like :id/pdfView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
