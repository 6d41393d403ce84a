/*
 * Binds the dialog_update_smart_tool_code layout, whose root is a ScrollView, to typed, final
 * fields for two buttons, four TextInputEditText fields, a FrameLayout and a TextView. Inflation
 * goes through inflate, which passes the root to bind. bind finds each view by id in declaration
 * order and throws a NullPointerException naming the first one it cannot find. getRoot and
 * frDialog both give the root ScrollView.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogUpdateSmartToolCodeBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which is why getRoot narrows its return type and why bind fails on any
   * root of another class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText edtDistributor;

  @NonNull
  public final TextInputEditText edtFullname;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtSmartToolCode;

  @NonNull
  public final ScrollView frDialog;

  @NonNull
  public final FrameLayout frPhoneNumber;

  @NonNull
  public final TextView tvText;

  private DialogUpdateSmartToolCodeBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnUpdate,
      @NonNull TextInputEditText edtDistributor, @NonNull TextInputEditText edtFullname,
      @NonNull TextInputEditText edtPhoneNumber, @NonNull TextInputEditText edtSmartToolCode,
      @NonNull ScrollView frDialog, @NonNull FrameLayout frPhoneNumber, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.edtDistributor = edtDistributor;
    this.edtFullname = edtFullname;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSmartToolCode = edtSmartToolCode;
    this.frDialog = frDialog;
    this.frPhoneNumber = frPhoneNumber;
    this.tvText = tvText;
  }

  /**
   * Returns ScrollView instead of View, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateSmartToolCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateSmartToolCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the ScrollView root; parent, when given,
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_smart_tool_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateSmartToolCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the error path, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtDistributor;
      TextInputEditText edtDistributor = ViewBindings.findChildViewById(rootView, id);
      if (edtDistributor == null) {
        break missingId;
      }

      id = R.id.edtFullname;
      TextInputEditText edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtSmartToolCode;
      TextInputEditText edtSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartToolCode == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, because findChildViewById searches only
      // below rootView; a root that is not a ScrollView throws ClassCastException here, after six
      // lookups have passed.
      ScrollView frDialog = (ScrollView) rootView;

      id = R.id.frPhoneNumber;
      // A FrameLayout separate from the root, found like the other children; a view with this id
      // of another type fails with ClassCastException.
      FrameLayout frPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (frPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is cast again for the
      // rootView field.
      return new DialogUpdateSmartToolCodeBinding((ScrollView) rootView, btnCancel, btnUpdate,
          edtDistributor, edtFullname, edtPhoneNumber, edtSmartToolCode, frDialog, frPhoneNumber,
          tvText);
    }
    // A missing phone field, for example, yields "Missing required view with ID:
    // com.vn.syderia:id/edtPhoneNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
