/*
 * Exposes the views of the dialog_verify_phone_number layout through typed, final fields: three
 * buttons, two TextInputEditText fields, two TextInputLayout views and a title. inflate creates
 * the tree and calls bind, which looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. All references point into the one tree returned by getRoot,
 * and frDialog is that root.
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

public final class DialogVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Resolved by its own lookup, independent of edtCode; each field is found from the root, not
   * from another field.
   */
  @NonNull
  public final TextInputLayout viewVerifyCode;

  @NonNull
  public final TextInputLayout viewVerifyPhoneNumber;

  private DialogVerifyPhoneNumberBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnResend, @NonNull Button btnVerify, @NonNull TextInputEditText edtCode,
      @NonNull TextInputEditText edtPhoneNumber, @NonNull FrameLayout frDialog,
      @NonNull TextView tvTitle, @NonNull TextInputLayout viewVerifyCode,
      @NonNull TextInputLayout viewVerifyPhoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.edtCode = edtCode;
    this.edtPhoneNumber = edtPhoneNumber;
    this.frDialog = frDialog;
    this.tvTitle = tvTitle;
    this.viewVerifyCode = viewVerifyCode;
    this.viewVerifyPhoneNumber = viewVerifyPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind needs; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here past the return, and id then names the missing view for the
    // message.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtCode;
      TextInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      // Taken by cast since findChildViewById never returns rootView itself; a root that is not a
      // FrameLayout throws ClassCastException here, once the first five lookups succeed.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewVerifyCode;
      // The result is cast to TextInputLayout on assignment, so a view of another type with this
      // id throws ClassCastException instead of reaching the missing-id path.
      TextInputLayout viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      id = R.id.viewVerifyPhoneNumber;
      TextInputLayout viewVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is cast again for the field, the
      // same object as frDialog.
      return new DialogVerifyPhoneNumberBinding((FrameLayout) rootView, btnCancel, btnResend,
          btnVerify, edtCode, edtPhoneNumber, frDialog, tvTitle, viewVerifyCode,
          viewVerifyPhoneNumber);
    }
    // For example, a missing btnResend produces "Missing required view with ID:
    // com.vn.syderia:id/btnResend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
