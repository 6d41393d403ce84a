/*
 * Binds the registration layout: inflate builds the view tree from R.layout.activity_register and
 * hands its root to bind, which looks up each required child by ID and packs them into one
 * immutable holder whose public final fields callers read directly. The tl* fields are
 * TextInputLayout and the edt* fields mostly TextInputEditText, but edtCity, edtCountry,
 * edtDistrict and edtWard are CustomMaterialTextView and have no tl* counterpart. Instances come
 * only from bind, so every one holds all twenty-four child views, and a layout lacking any of them
 * fails at bind time rather than leaving a null field for later.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText edtAddress;

  /**
   * Unlike most edt* fields this is a CustomMaterialTextView, not a TextInputEditText, so code
   * reading or setting its text must go through that class's API; the same holds for edtCountry,
   * edtDistrict and edtWard.
   */
  @NonNull
  public final CustomMaterialTextView edtCity;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final CustomMaterialTextView edtCountry;

  @NonNull
  public final TextInputEditText edtDistributor;

  @NonNull
  public final CustomMaterialTextView edtDistrict;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFullname;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtSmartToolCode;

  @NonNull
  public final CustomMaterialTextView edtWard;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlCompany;

  @NonNull
  public final TextInputLayout tlDistributor;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlFullname;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlSmartToolCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvText;

  /**
   * viewEmail and viewPhoneNumber are FrameLayout containers, separate views from the edtEmail and
   * edtPhoneNumber inputs.
   */
  @NonNull
  public final FrameLayout viewEmail;

  @NonNull
  public final FrameLayout viewPhoneNumber;

  /**
   * Private so that only bind creates instances, after checking every argument is non-null; many
   * parameters share a type, so the order here must match bind's call exactly, because a swap
   * would still compile and silently mix up fields.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull TextInputEditText edtAddress, @NonNull CustomMaterialTextView edtCity,
      @NonNull TextInputEditText edtCompany, @NonNull CustomMaterialTextView edtCountry,
      @NonNull TextInputEditText edtDistributor, @NonNull CustomMaterialTextView edtDistrict,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFullname,
      @NonNull TextInputEditText edtPhoneNumber, @NonNull TextInputEditText edtSmartToolCode,
      @NonNull CustomMaterialTextView edtWard, @NonNull TextInputLayout tlAddress,
      @NonNull TextInputLayout tlCompany, @NonNull TextInputLayout tlDistributor,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlFullname,
      @NonNull TextInputLayout tlPhoneNumber, @NonNull TextInputLayout tlSmartToolCode,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvText,
      @NonNull FrameLayout viewEmail, @NonNull FrameLayout viewPhoneNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCompany = edtCompany;
    this.edtCountry = edtCountry;
    this.edtDistributor = edtDistributor;
    this.edtDistrict = edtDistrict;
    this.edtEmail = edtEmail;
    this.edtFullname = edtFullname;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSmartToolCode = edtSmartToolCode;
    this.edtWard = edtWard;
    this.tlAddress = tlAddress;
    this.tlCompany = tlCompany;
    this.tlDistributor = tlDistributor;
    this.tlEmail = tlEmail;
    this.tlFullname = tlFullname;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlSmartToolCode = tlSmartToolCode;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvText = tvText;
    this.viewEmail = viewEmail;
    this.viewPhoneNumber = viewPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form for an activity's content view: with no parent the root gets no layout params from a
   * container and is attached nowhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root instead
    // of the parent, while a non-null parent still supplies the root's layout params; bind
    // therefore always receives the layout root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView, so callers must supply a parent whenever they ask to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it is the ID of the first
    // view that was not found.
    int id;
    // Lookups run in the order below, and the first null breaks out of this labelled block,
    // skipping the return; for example, if the tree has no R.id.edtCompany, the first three
    // lookups succeed, id becomes R.id.edtCompany, the check breaks, and the exception names that
    // ID.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the views under rootView and its result is assigned to Button
      // with no type check, so a view with this ID but an incompatible class throws
      // ClassCastException instead of the missing-view error.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      CustomMaterialTextView edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      CustomMaterialTextView edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDistributor;
      TextInputEditText edtDistributor = ViewBindings.findChildViewById(rootView, id);
      if (edtDistributor == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      CustomMaterialTextView edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.edtWard;
      CustomMaterialTextView edtWard = ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
        break missingId;
      }

      id = R.id.tlAddress;
      TextInputLayout tlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddress == null) {
        break missingId;
      }

      id = R.id.tlCompany;
      TextInputLayout tlCompany = ViewBindings.findChildViewById(rootView, id);
      if (tlCompany == null) {
        break missingId;
      }

      id = R.id.tlDistributor;
      TextInputLayout tlDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tlDistributor == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlFullname;
      TextInputLayout tlFullname = ViewBindings.findChildViewById(rootView, id);
      if (tlFullname == null) {
        break missingId;
      }

      id = R.id.tlPhoneNumber;
      TextInputLayout tlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tlSmartToolCode;
      TextInputLayout tlSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (tlSmartToolCode == null) {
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

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      FrameLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumber;
      FrameLayout viewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumber == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded; the cast still requires the passed root itself to be a
      // FrameLayout, otherwise ClassCastException is thrown here.
      return new ActivityRegisterBinding((FrameLayout) rootView, btnNext, edtAddress, edtCity,
          edtCompany, edtCountry, edtDistributor, edtDistrict, edtEmail, edtFullname,
          edtPhoneNumber, edtSmartToolCode, edtWard, tlAddress, tlCompany, tlDistributor, tlEmail,
          tlFullname, tlPhoneNumber, tlSmartToolCode, toolbar, toolbarTitle, tvText, viewEmail,
          viewPhoneNumber);
    }
    // Turns the numeric ID kept in id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller catching other exception types will not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
