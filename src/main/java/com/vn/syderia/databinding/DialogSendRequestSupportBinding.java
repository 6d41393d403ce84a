/*
 * Binds the dialog_send_request_support layout to an object with typed, final fields for its
 * buttons, two TextInputEditText fields, five RadioButtons and title views. inflate creates the
 * tree and hands its root to bind, which looks up each child by id and constructs the binding only
 * after every lookup succeeds. If a child is absent, bind stops at the first gap in its lookup
 * order and throws a NullPointerException with that id's resource name. The radio buttons are
 * found one by one, and bind does not check how they are grouped.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogSendRequestSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  /**
   * Holds the root view itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final RadioButton rbSupportOther;

  @NonNull
  public final RadioButton rbSupportType1;

  @NonNull
  public final RadioButton rbSupportType2;

  @NonNull
  public final RadioButton rbSupportType3;

  @NonNull
  public final RadioButton rbSupportType4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleDialog;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private DialogSendRequestSupportBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull Button btnSend,
      @NonNull TextInputEditText edtDescription, @NonNull TextInputEditText edtPhoneNumber,
      @NonNull FrameLayout frDialog, @NonNull RadioButton rbSupportOther,
      @NonNull RadioButton rbSupportType1, @NonNull RadioButton rbSupportType2,
      @NonNull RadioButton rbSupportType3, @NonNull RadioButton rbSupportType4,
      @NonNull TextView tvTitle, @NonNull View vTitleDialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.edtDescription = edtDescription;
    this.edtPhoneNumber = edtPhoneNumber;
    this.frDialog = frDialog;
    this.rbSupportOther = rbSupportOther;
    this.rbSupportType1 = rbSupportType1;
    this.rbSupportType2 = rbSupportType2;
    this.rbSupportType3 = rbSupportType3;
    this.rbSupportType4 = rbSupportType4;
    this.tvTitle = tvTitle;
    this.vTitleDialog = vTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendRequestSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendRequestSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the tree is attached below, if at all, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_send_request_support, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendRequestSupportBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early means a lookup returned null; the break skips the
    // constructor call, and id still names the view that was missing.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      // Cast instead of searched, as findChildViewById never matches rootView itself; a
      // non-FrameLayout root throws ClassCastException here, once the four lookups above have
      // succeeded.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.rbSupportOther;
      // Each lookup searches the whole subtree under every child of the root, so these buttons are
      // found even inside nested containers.
      RadioButton rbSupportOther = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportOther == null) {
        break missingId;
      }

      id = R.id.rbSupportType1;
      RadioButton rbSupportType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportType1 == null) {
        break missingId;
      }

      id = R.id.rbSupportType2;
      RadioButton rbSupportType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportType2 == null) {
        break missingId;
      }

      id = R.id.rbSupportType3;
      RadioButton rbSupportType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportType3 == null) {
        break missingId;
      }

      id = R.id.rbSupportType4;
      RadioButton rbSupportType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportType4 == null) {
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

      return new DialogSendRequestSupportBinding((FrameLayout) rootView, btnClose, btnSend,
          edtDescription, edtPhoneNumber, frDialog, rbSupportOther, rbSupportType1,
          rbSupportType2, rbSupportType3, rbSupportType4, tvTitle, vTitleDialog);
    }
    // The message carries the full resource name, e.g. "com.vn.syderia:id/rbSupportType3".
    String missingId = rootView.getResources().getResourceName(id);
    // Because id holds the value from the lookup that failed, only the first missing view is
    // reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
