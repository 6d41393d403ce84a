/*
 * Binds the dialog_active_function layout, a FrameLayout root with btnActive, btnClose,
 * btnPurchase, btnSupport, edtActiveCode inside tilActiveCode, three text views and vTitleDialog.
 * The inflate overloads build the tree and defer to bind, which resolves every required child by
 * id, stops at the first one absent with a NullPointerException naming it, and otherwise fills the
 * private constructor. frDialog is the root itself, so it and getRoot() return the same view.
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

public final class DialogActiveFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final TextInputEditText edtActiveCode;

  /**
   * Not a separate child: bind fills it with the root view, which is also rootView.
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final TextInputLayout tilActiveCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View vTitleDialog;

  private DialogActiveFunctionBinding(@NonNull FrameLayout rootView, @NonNull Button btnActive,
      @NonNull FrameLayout btnClose, @NonNull Button btnPurchase, @NonNull Button btnSupport,
      @NonNull TextInputEditText edtActiveCode, @NonNull FrameLayout frDialog,
      @NonNull TextInputLayout tilActiveCode, @NonNull TextView tvText, @NonNull TextView tvText2,
      @NonNull TextView tvTitle, @NonNull View vTitleDialog) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnSupport = btnSupport;
    this.edtActiveCode = edtActiveCode;
    this.frDialog = frDialog;
    this.tilActiveCode = tilActiveCode;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
    this.vTitleDialog = vTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving attaching
    // to the step below; if attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_active_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves it on the view that failed; with
    // tvText2 and vTitleDialog both absent, tvText2 is reported since it is checked first.
    missingId: {
      id = R.id.btnActive;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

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

      id = R.id.edtActiveCode;
      TextInputEditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      // The root cannot be absent, so this step sets no id; a root of another type throws
      // ClassCastException here, and the later lookups never run.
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

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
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

      // The same cast as for frDialog, already known to succeed at this point.
      return new DialogActiveFunctionBinding((FrameLayout) rootView, btnActive, btnClose,
          btnPurchase, btnSupport, edtActiveCode, frDialog, tilActiveCode, tvText, tvText2, tvTitle,
          vTitleDialog);
    }
    // Only a break reaches this; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
