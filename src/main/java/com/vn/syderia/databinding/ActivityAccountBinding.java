/*
 * Keeps direct references to the views of the activity_account layout so callers need no further
 * findViewById calls. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by id and passes them all to the private constructor, which
 * only stores them. A lookup that finds nothing ends bind with a NullPointerException naming that
 * id, so every instance has all of its fields filled.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so the references cannot change after binding.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View given to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name, except toolbarTitle.
   * None can be null, because bind throws before constructing when any lookup fails.
   */
  @NonNull
  public final ImageButton btnAppInfo;

  @NonNull
  public final Button btnInputCode;

  @NonNull
  public final Button btnNext;

  /**
   * The TextInputEditText fields hold the editable text. The TextInputLayout fields further down
   * are separate material containers, and the library shows hints and errors in those.
   */
  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtAllmotoVersion;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtDistributor;

  @NonNull
  public final TextInputEditText edtDistrict;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtExpiredDate;

  @NonNull
  public final TextInputEditText edtFullname;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtRemoveAdsExpiredDate;

  @NonNull
  public final TextInputEditText edtSmartToolCode;

  @NonNull
  public final TextInputEditText edtWard;

  /**
   * These containers are children found inside the root. rootView is also a FrameLayout, but it is
   * never looked up by id.
   */
  @NonNull
  public final FrameLayout frAvatar;

  @NonNull
  public final FrameLayout frCity;

  @NonNull
  public final FrameLayout frDistrict;

  @NonNull
  public final FrameLayout frExpiredDate;

  @NonNull
  public final FrameLayout frRemoveAdsExpiredDate;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frWard;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlCity;

  @NonNull
  public final TextInputLayout tlCompany;

  @NonNull
  public final TextInputLayout tlCountry;

  @NonNull
  public final TextInputLayout tlDistributor;

  @NonNull
  public final TextInputLayout tlDistrict;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlExpiredDate;

  @NonNull
  public final TextInputLayout tlFullname;

  @NonNull
  public final TextInputLayout tlPhoneNumber;

  @NonNull
  public final TextInputLayout tlRemoveAdsExpiredDate;

  @NonNull
  public final TextInputLayout tlSmartToolCode;

  @NonNull
  public final TextInputLayout tlWard;

  /**
   * This is the appcompat Toolbar class, not the platform one, so the layout must declare the
   * appcompat widget or the lookup's cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvText;

  /**
   * Only stores the references; it does no lookup or null check of its own. It must therefore
   * receive views already checked by bind, in the same order as its single call there.
   */
  private ActivityAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAppInfo,
      @NonNull Button btnInputCode, @NonNull Button btnNext, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtAllmotoVersion, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtCountry,
      @NonNull TextInputEditText edtDistributor, @NonNull TextInputEditText edtDistrict,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtExpiredDate,
      @NonNull TextInputEditText edtFullname, @NonNull TextInputEditText edtPhoneNumber,
      @NonNull TextInputEditText edtRemoveAdsExpiredDate,
      @NonNull TextInputEditText edtSmartToolCode, @NonNull TextInputEditText edtWard,
      @NonNull FrameLayout frAvatar, @NonNull FrameLayout frCity, @NonNull FrameLayout frDistrict,
      @NonNull FrameLayout frExpiredDate, @NonNull FrameLayout frRemoveAdsExpiredDate,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frWard, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgBack, @NonNull ImageView imgEdit, @NonNull ImageView imgLogo,
      @NonNull TextInputLayout tlAddress, @NonNull TextInputLayout tlCity,
      @NonNull TextInputLayout tlCompany, @NonNull TextInputLayout tlCountry,
      @NonNull TextInputLayout tlDistributor, @NonNull TextInputLayout tlDistrict,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlExpiredDate,
      @NonNull TextInputLayout tlFullname, @NonNull TextInputLayout tlPhoneNumber,
      @NonNull TextInputLayout tlRemoveAdsExpiredDate, @NonNull TextInputLayout tlSmartToolCode,
      @NonNull TextInputLayout tlWard, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnInputCode = btnInputCode;
    this.btnNext = btnNext;
    this.edtAddress = edtAddress;
    this.edtAllmotoVersion = edtAllmotoVersion;
    this.edtCity = edtCity;
    this.edtCompany = edtCompany;
    this.edtCountry = edtCountry;
    this.edtDistributor = edtDistributor;
    this.edtDistrict = edtDistrict;
    this.edtEmail = edtEmail;
    this.edtExpiredDate = edtExpiredDate;
    this.edtFullname = edtFullname;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtRemoveAdsExpiredDate = edtRemoveAdsExpiredDate;
    this.edtSmartToolCode = edtSmartToolCode;
    this.edtWard = edtWard;
    this.frAvatar = frAvatar;
    this.frCity = frCity;
    this.frDistrict = frDistrict;
    this.frExpiredDate = frExpiredDate;
    this.frRemoveAdsExpiredDate = frRemoveAdsExpiredDate;
    this.frToolbar = frToolbar;
    this.frWard = frWard;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.tlAddress = tlAddress;
    this.tlCity = tlCity;
    this.tlCompany = tlCompany;
    this.tlCountry = tlCountry;
    this.tlDistributor = tlDistributor;
    this.tlDistrict = tlDistrict;
    this.tlEmail = tlEmail;
    this.tlExpiredDate = tlExpiredDate;
    this.tlFullname = tlFullname;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlRemoveAdsExpiredDate = tlRemoveAdsExpiredDate;
    this.tlSmartToolCode = tlSmartToolCode;
    this.tlWard = tlWard;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvText = tvText;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, the top of the whole tree. It is the
   * view to hand to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have nothing to
   * resolve against and are dropped. The result is attached nowhere.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, its layout
   * params type is used for the inflated root even if the root is not added to it.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. The inflater only borrows parent to build the root's layout
    // params, and the addView below does the attaching. This way inflate returns the inflated
    // layout rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only ones made by inflate. rootView
   * must be the layout's FrameLayout root, or the final cast fails. Lookups run in the same order
   * as the constructor parameters.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id of the lookup
    // that failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw. Reaching the return means every lookup found its view.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id that came back empty.
      // For example, if btnAppInfo and btnInputCode are found but btnNext is not, the break leaves
      // id equal to R.id.btnNext, and the exception names that id.
      id = R.id.btnAppInfo;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // Its result is cast to the declared type, so a view of another widget class fails here with
      // ClassCastException instead of taking the null break.
      ImageButton btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnInputCode;
      Button btnInputCode = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAllmotoVersion;
      TextInputEditText edtAllmotoVersion = ViewBindings.findChildViewById(rootView, id);
      if (edtAllmotoVersion == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtCompany;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtCountry;
      TextInputEditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edtDistributor;
      TextInputEditText edtDistributor = ViewBindings.findChildViewById(rootView, id);
      if (edtDistributor == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      TextInputEditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtExpiredDate;
      TextInputEditText edtExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExpiredDate == null) {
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

      id = R.id.edtRemoveAdsExpiredDate;
      TextInputEditText edtRemoveAdsExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (edtRemoveAdsExpiredDate == null) {
        break missingId;
      }

      id = R.id.edtSmartToolCode;
      TextInputEditText edtSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartToolCode == null) {
        break missingId;
      }

      id = R.id.edtWard;
      TextInputEditText edtWard = ViewBindings.findChildViewById(rootView, id);
      if (edtWard == null) {
        break missingId;
      }

      // Containers are checked like leaf views. Finding one proves nothing about the views inside
      // it, since each child id has its own lookup.
      id = R.id.frAvatar;
      FrameLayout frAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frAvatar == null) {
        break missingId;
      }

      id = R.id.frCity;
      FrameLayout frCity = ViewBindings.findChildViewById(rootView, id);
      if (frCity == null) {
        break missingId;
      }

      id = R.id.frDistrict;
      FrameLayout frDistrict = ViewBindings.findChildViewById(rootView, id);
      if (frDistrict == null) {
        break missingId;
      }

      id = R.id.frExpiredDate;
      FrameLayout frExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (frExpiredDate == null) {
        break missingId;
      }

      id = R.id.frRemoveAdsExpiredDate;
      FrameLayout frRemoveAdsExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (frRemoveAdsExpiredDate == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.frWard;
      FrameLayout frWard = ViewBindings.findChildViewById(rootView, id);
      if (frWard == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all the edit texts. A missing layout therefore is
      // reported only once every edit text has been found.
      id = R.id.tlAddress;
      TextInputLayout tlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddress == null) {
        break missingId;
      }

      id = R.id.tlCity;
      TextInputLayout tlCity = ViewBindings.findChildViewById(rootView, id);
      if (tlCity == null) {
        break missingId;
      }

      id = R.id.tlCompany;
      TextInputLayout tlCompany = ViewBindings.findChildViewById(rootView, id);
      if (tlCompany == null) {
        break missingId;
      }

      id = R.id.tlCountry;
      TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
      if (tlCountry == null) {
        break missingId;
      }

      id = R.id.tlDistributor;
      TextInputLayout tlDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tlDistributor == null) {
        break missingId;
      }

      id = R.id.tlDistrict;
      TextInputLayout tlDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tlDistrict == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlExpiredDate;
      TextInputLayout tlExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tlExpiredDate == null) {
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

      id = R.id.tlRemoveAdsExpiredDate;
      TextInputLayout tlRemoveAdsExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tlRemoveAdsExpiredDate == null) {
        break missingId;
      }

      id = R.id.tlSmartToolCode;
      TextInputLayout tlSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (tlSmartToolCode == null) {
        break missingId;
      }

      id = R.id.tlWard;
      TextInputLayout tlWard = ViewBindings.findChildViewById(rootView, id);
      if (tlWard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This resource id uses the snake_case name toolbar_title, unlike the camelCase ids around
      // it, so it differs from the field name.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only way control reaches the constructor call.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of another type whose children
      // all exist passes every check and then fails with ClassCastException, not with the
      // missing-view error.
      return new ActivityAccountBinding((FrameLayout) rootView, btnAppInfo, btnInputCode, btnNext,
          edtAddress, edtAllmotoVersion, edtCity, edtCompany, edtCountry, edtDistributor,
          edtDistrict, edtEmail, edtExpiredDate, edtFullname, edtPhoneNumber,
          edtRemoveAdsExpiredDate, edtSmartToolCode, edtWard, frAvatar, frCity, frDistrict,
          frExpiredDate, frRemoveAdsExpiredDate, frToolbar, frWard, imgAvatar, imgBack, imgEdit,
          imgLogo, tlAddress, tlCity, tlCompany, tlCountry, tlDistributor, tlDistrict, tlEmail,
          tlExpiredDate, tlFullname, tlPhoneNumber, tlRemoveAdsExpiredDate, tlSmartToolCode, tlWard,
          toolbar, toolbarTitle, tvText);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.vn.syderia:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message ends with the resource name of the first id, in
    // lookup order, that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
