/*
 * Binds the dialog_active_course layout, a FrameLayout root holding btnClose, three Buttons,
 * edtActiveCode inside tilActiveCode, tvText, tvTitle and vTitleDialog. inflate creates the tree
 * from the resource and calls bind, which finds each required child by id, throws on the first one
 * absent, and passes the rest to the private constructor. frDialog is not looked up at all but
 * taken from the root, so it and getRoot() refer to one view.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class DialogActiveCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText edtActiveCode;

  /**
   * The same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final TextInputLayout tilActiveCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under vTitleDialog is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vTitleDialog;

  private DialogActiveCourseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull Button btnPurchase, @NonNull Button btnSupport, @NonNull Button btnUpdate,
      @NonNull TextInputEditText edtActiveCode, @NonNull FrameLayout frDialog,
      @NonNull TextInputLayout tilActiveCode, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View vTitleDialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnSupport = btnSupport;
    this.btnUpdate = btnUpdate;
    this.edtActiveCode = edtActiveCode;
    this.frDialog = frDialog;
    this.tilActiveCode = tilActiveCode;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vTitleDialog = vTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_active_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCourseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it is the first missing
    // view, checked in the order btnClose, btnPurchase, btnSupport, btnUpdate, edtActiveCode,
    // tilActiveCode, tvText, tvTitle, vTitleDialog.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtActiveCode;
      TextInputEditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      // The root cannot be missing, so this step sets no id and has no null check; a root that is
      // not a FrameLayout throws ClassCastException here, before the remaining lookups.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.tilActiveCode;
      TextInputLayout tilActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tilActiveCode == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleDialog;
      View vTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDialog == null) {
        break missingId;
      }

      // This cast repeats the one for frDialog above, so it cannot fail once execution gets here.
      return new DialogActiveCourseBinding((FrameLayout) rootView, btnClose, btnPurchase,
          btnSupport, btnUpdate, edtActiveCode, frDialog, tilActiveCode, tvText, tvTitle,
          vTitleDialog);
    }
    // Reached only by a break; the resource name makes the message name the view, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
