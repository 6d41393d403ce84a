/*
 * Binds the dialog_register_trial layout, whose root is a ScrollView, to typed view fields.
 * inflate builds the tree from the layout and passes its root to bind. bind resolves eleven
 * required children by id in a fixed order and throws on the first missing one. The children are
 * two Buttons, three TextInputEditText fields, four MaterialAutoCompleteTextView fields, a
 * FrameLayout and a TextView. The root is stored both as rootView and as frDialog, so getRoot
 * returns a ScrollView.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogRegisterTrialBinding implements ViewBinding {
  /**
   * A ScrollView, unlike the FrameLayout roots of the other dialog bindings, so getRoot and
   * frDialog share this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText edtAddress;

  /**
   * edtCity, edtCountry, edtDistrict and edtWard are MaterialAutoCompleteTextView, which extends
   * AutoCompleteTextView. They can take an adapter of choices as well as typed text.
   */
  @NonNull
  public final MaterialAutoCompleteTextView edtCity;

  @NonNull
  public final MaterialAutoCompleteTextView edtCountry;

  @NonNull
  public final MaterialAutoCompleteTextView edtDistrict;

  @NonNull
  public final TextInputEditText edtFullname;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final MaterialAutoCompleteTextView edtWard;

  @NonNull
  public final ScrollView frDialog;

  /**
   * A FrameLayout child, found by id like the inputs. Because it is a required view, the layout
   * must contain an element with id frPhoneNumber.
   */
  @NonNull
  public final FrameLayout frPhoneNumber;

  @NonNull
  public final TextView tvText;

  private DialogRegisterTrialBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull TextInputEditText edtAddress,
      @NonNull MaterialAutoCompleteTextView edtCity,
      @NonNull MaterialAutoCompleteTextView edtCountry,
      @NonNull MaterialAutoCompleteTextView edtDistrict, @NonNull TextInputEditText edtFullname,
      @NonNull TextInputEditText edtPhoneNumber, @NonNull MaterialAutoCompleteTextView edtWard,
      @NonNull ScrollView frDialog, @NonNull FrameLayout frPhoneNumber, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtDistrict = edtDistrict;
    this.edtFullname = edtFullname;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtWard = edtWard;
    this.frDialog = frDialog;
    this.frPhoneNumber = frPhoneNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller adds the root to a container or hands it to a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only contributes layout params. The explicit
    // addView attaches when attachToParent is true, and a null parent would throw there.
    View root = inflater.inflate(R.layout.dialog_register_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterTrialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is set before each one. For example, if btnCancel,
    // btnUpdate and edtAddress are found but edtCity is not, id is R.id.edtCity at the break, and
    // edtCountry onward is skipped.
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

      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      MaterialAutoCompleteTextView edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      MaterialAutoCompleteTextView edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      MaterialAutoCompleteTextView edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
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

      id = R.id.edtWard;
      MaterialAutoCompleteTextView edtWard = ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
        break missingId;
      }

      // frDialog is the root. This cast runs only after the first nine lookups succeed, and a root
      // that is not a ScrollView throws ClassCastException here.
      ScrollView frDialog = (ScrollView) rootView;

      id = R.id.frPhoneNumber;
      FrameLayout frPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (frPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same object already held in
      // frDialog.
      return new DialogRegisterTrialBinding((ScrollView) rootView, btnCancel, btnUpdate,
          edtAddress, edtCity, edtCountry, edtDistrict, edtFullname, edtPhoneNumber, edtWard,
          frDialog, frPhoneNumber, tvText);
    }
    // Reached only via break. The resource name of the first missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
