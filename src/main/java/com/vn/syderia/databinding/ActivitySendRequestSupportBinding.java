/*
 * Holds typed references to sixteen views of the activity_send_request_support layout, among them
 * a Button, two TextInputEditText fields, two TextInputLayout views, a RadioGroup and five
 * RadioButtons. Both inflate overloads inflate that layout and route its root through bind, which
 * callers may also use on a root inflated elsewhere. bind resolves each id in a fixed order, stops
 * at the first one not found and throws, and only when all sixteen are present calls the private
 * constructor. The object keeps no state beyond the root and these references.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ActivitySendRequestSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a layout whose root is of another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * The edit text and the TextInputLayout are separate fields: text is read from edtDescription,
   * while calls on TextInputLayout itself, such as setting an error, go to tlDescription.
   */
  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  /**
   * The group and the five RadioButtons are all exposed, so callers can read the checked id from
   * the group or query each button on its own.
   */
  @NonNull
  public final RadioGroup radioGroup;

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
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private ActivitySendRequestSupportBinding(@NonNull FrameLayout rootView, @NonNull Button btnSend,
      @NonNull TextInputEditText edtDescription, @NonNull TextInputEditText edtPhoneNumber,
      @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbSupportOther, @NonNull RadioButton rbSupportType1,
      @NonNull RadioButton rbSupportType2, @NonNull RadioButton rbSupportType3,
      @NonNull RadioButton rbSupportType4, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlPhoneNumber, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtDescription = edtDescription;
    this.edtPhoneNumber = edtPhoneNumber;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.radioGroup = radioGroup;
    this.rbSupportOther = rbSupportOther;
    this.rbSupportType1 = rbSupportType1;
    this.rbSupportType2 = rbSupportType2;
    this.rbSupportType3 = rbSupportType3;
    this.rbSupportType4 = rbSupportType4;
    this.tlDescription = tlDescription;
    this.tlPhoneNumber = tlPhoneNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRequestSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRequestSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params,
    // and attaching is done by addView below. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_send_request_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRequestSupportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the view that was just
    // missed. With btnSend and tvNote both absent, the block stops at btnSend and tvNote is never
    // searched.
    missingId: {
      id = R.id.btnSend;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view
      // with this id but another class throws ClassCastException here rather than the missing-view
      // error.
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

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbSupportOther;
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

      id = R.id.tlDescription;
      TextInputLayout tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tlPhoneNumber;
      TextInputLayout tlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view, so the constructor never receives
      // null.
      return new ActivitySendRequestSupportBinding((FrameLayout) rootView, btnSend, edtDescription,
          edtPhoneNumber, frToolbar, imgBack, radioGroup, rbSupportOther, rbSupportType1,
          rbSupportType2, rbSupportType3, rbSupportType4, tlDescription, tlPhoneNumber, toolbar,
          toolbarTitle, tvNote);
    }
    // getResourceName yields the full package:type/entry form, e.g. "com.vn.syderia:id/tvNote"
    // when tvNote is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
