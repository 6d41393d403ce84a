/*
 * Binds the dialog_add_location layout, a FrameLayout root with btnCheckLocation, an EditText for
 * the description, a TextInputEditText for the name, and tvChangeLocation and tvLocationInfo.
 * inflate builds the tree and calls bind, which resolves the five children by id, throws on the
 * first one absent, and passes them to the private constructor. frDialog is taken from the root
 * rather than looked up, so it and getRoot() refer to one view.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogAddLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckLocation;

  /**
   * A plain EditText, unlike edtName; the lookup assigns to this type, so a different view class
   * under edtDescription throws ClassCastException.
   */
  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextInputEditText edtName;

  /**
   * Filled with the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvLocationInfo;

  private DialogAddLocationBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckLocation, @NonNull EditText edtDescription,
      @NonNull TextInputEditText edtName, @NonNull FrameLayout frDialog,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvLocationInfo) {
    this.rootView = rootView;
    this.btnCheckLocation = btnCheckLocation;
    this.edtDescription = edtDescription;
    this.edtName = edtName;
    this.frDialog = frDialog;
    this.tvChangeLocation = tvChangeLocation;
    this.tvLocationInfo = tvLocationInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view not found; the
    // lookups run in the order btnCheckLocation, edtDescription, edtName, tvChangeLocation,
    // tvLocationInfo.
    missingId: {
      id = R.id.btnCheckLocation;
      Button btnCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLocation == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // The root cannot be missing, so this step sets no id; a root that is not a FrameLayout
      // throws ClassCastException here, before the last two lookups.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      return new DialogAddLocationBinding((FrameLayout) rootView, btnCheckLocation, edtDescription,
          edtName, frDialog, tvChangeLocation, tvLocationInfo);
    }
    // getResourceName makes the message name the view, not its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
