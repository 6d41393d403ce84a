/*
 * Gives typed, non-null access to 28 views of the update-account layout, so callers use fields
 * instead of repeated id lookups. Callers get an instance from inflate, which builds the layout
 * tree and passes its root to bind, or they call bind on a tree built elsewhere. bind searches for
 * each view in a fixed order. It either returns an instance holding all of them or throws an
 * exception naming the first view it could not find. Every field is final and set once, so an
 * instance describes one tree for its whole life.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.R;

public final class ActivityUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, set once in the constructor from a lookup that bind has already
   * checked, so it is never null on a built instance.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final CustomMaterialTextView edtActiveCode;

  @NonNull
  public final CustomMaterialTextView edtAddress;

  @NonNull
  public final CustomMaterialTextView edtCity;

  @NonNull
  public final CustomMaterialTextView edtCompany;

  @NonNull
  public final CustomMaterialTextView edtCountry;

  @NonNull
  public final CustomMaterialTextView edtDistributor;

  @NonNull
  public final CustomMaterialTextView edtDistrict;

  @NonNull
  public final CustomMaterialTextView edtEmail;

  @NonNull
  public final CustomMaterialTextView edtFullname;

  @NonNull
  public final CustomMaterialTextView edtPhoneNumber;

  @NonNull
  public final CustomMaterialTextView edtSmartToolCode;

  @NonNull
  public final CustomMaterialTextView edtVersion;

  @NonNull
  public final CustomMaterialTextView edtWard;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnUpdateSmarttool;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioGroup rgSelection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAdditionInfo;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Private, so bind is the only way to build an instance. Arguments are stored without checks
   * because bind rejects a missing view before it gets here.
   */
  private ActivityUpdateAccountBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSupport, @NonNull CustomMaterialTextView edtActiveCode,
      @NonNull CustomMaterialTextView edtAddress, @NonNull CustomMaterialTextView edtCity,
      @NonNull CustomMaterialTextView edtCompany, @NonNull CustomMaterialTextView edtCountry,
      @NonNull CustomMaterialTextView edtDistributor, @NonNull CustomMaterialTextView edtDistrict,
      @NonNull CustomMaterialTextView edtEmail, @NonNull CustomMaterialTextView edtFullname,
      @NonNull CustomMaterialTextView edtPhoneNumber,
      @NonNull CustomMaterialTextView edtSmartToolCode, @NonNull CustomMaterialTextView edtVersion,
      @NonNull CustomMaterialTextView edtWard, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnUpdateSmarttool,
      @NonNull RadioButton rbOption1, @NonNull RadioButton rbOption2,
      @NonNull RadioGroup rgSelection, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAdditionInfo, @NonNull TextView tvOr, @NonNull TextView tvText,
      @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSupport = btnSupport;
    this.edtActiveCode = edtActiveCode;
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
    this.edtVersion = edtVersion;
    this.edtWard = edtWard;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lnUpdateSmarttool = lnUpdateSmarttool;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rgSelection = rgSelection;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAdditionInfo = tvAdditionInfo;
    this.tvOr = tvOr;
    this.tvText = tvText;
    this.tvTutorial = tvTutorial;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout; the cast in bind guarantees the
   * stored root really is one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the returned tree is
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root rather than parent,
    // which is the view bind must receive. Attaching, when asked for, is done separately just
    // after.
    View root = inflater.inflate(R.layout.activity_update_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view exception come from bind; inflate adds no checks of
    // its own.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and whose descendants carry all 28 ids with
   * matching view classes.
   */
  @NonNull
  public static ActivityUpdateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the failing resource id. The return inside the block runs only when every
    // lookup succeeds. For example, if edtEmail is absent, nine lookups pass and the tenth breaks
    // out, so the message names edtEmail and the later views are never searched.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the local variable's type, so a view of another class under this id
      // throws ClassCastException here instead of yielding null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.edtActiveCode;
      CustomMaterialTextView edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      CustomMaterialTextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      CustomMaterialTextView edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      CustomMaterialTextView edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      CustomMaterialTextView edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDistributor;
      CustomMaterialTextView edtDistributor = ViewBindings.findChildViewById(rootView, id);
      if (edtDistributor == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      CustomMaterialTextView edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      CustomMaterialTextView edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFullname;
      CustomMaterialTextView edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      CustomMaterialTextView edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtSmartToolCode;
      CustomMaterialTextView edtSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartToolCode == null) {
        break missingId;
      }

      id = R.id.edtVersion;
      CustomMaterialTextView edtVersion = ViewBindings.findChildViewById(rootView, id);
      if (edtVersion == null) {
        break missingId;
      }

      id = R.id.edtWard;
      CustomMaterialTextView edtWard = ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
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

      id = R.id.lnUpdateSmarttool;
      LinearLayout lnUpdateSmarttool = ViewBindings.findChildViewById(rootView, id);
      if (lnUpdateSmarttool == null) {
        break missingId;
      }

      id = R.id.rbOption1;
      RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rgSelection;
      RadioGroup rgSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgSelection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the local and field are toolbarTitle, so renaming
      // either side means updating this lookup.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAdditionInfo;
      TextView tvAdditionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionInfo == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. Any other root type throws ClassCastException here
      // even when every child view was found.
      return new ActivityUpdateAccountBinding((FrameLayout) rootView, btnNext, btnSupport,
          edtActiveCode, edtAddress, edtCity, edtCompany, edtCountry, edtDistributor, edtDistrict,
          edtEmail, edtFullname, edtPhoneNumber, edtSmartToolCode, edtVersion, edtWard, frToolbar,
          imgBack, lnUpdateSmarttool, rbOption1, rbOption2, rgSelection, toolbar, toolbarTitle,
          tvAdditionInfo, tvOr, tvText, tvTutorial);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a full name
    // of the form package:type/entry, so the message says which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to catch a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
