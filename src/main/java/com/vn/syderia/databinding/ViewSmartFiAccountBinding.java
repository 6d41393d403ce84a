/*
 * Binds the views of the view_smart_fi_account layout to typed final fields, so callers reach each
 * widget without looking it up again. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or pass an already-inflated root straight to bind. bind looks
 * up every required child id in a fixed order. Only when all of them are found does it hand them
 * to the private constructor; the first absent id stops binding with a NullPointerException that
 * names that id. The root must be a FrameLayout, because bind casts it and getRoot returns it as
 * that type.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

/**
 * Holds one reference per bound view; every field is final and set once by the constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class ViewSmartFiAccountBinding implements ViewBinding {
  /**
   * The layout root, private and exposed only through getRoot; it is the same object bind
   * received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind refuses to build the binding
   * when any of these views is absent.
   */
  @NonNull
  public final ImageButton btnAppInfo;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass, unlike the two
   * ImageButtons above.
   */
  @NonNull
  public final Button btnResign;

  /**
   * Each edit field is looked up by the id of the same name, for example edtCity by R.id.edtCity,
   * and stores the TextInputEditText found there.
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

  /**
   * The field name ends in Account, while its input layout below is bound as tlPhoneNumber, so the
   * two names do not match one to one.
   */
  @NonNull
  public final TextInputEditText edtPhoneNumberAccount;

  @NonNull
  public final TextInputEditText edtRemoveAdsExpiredDate;

  @NonNull
  public final TextInputEditText edtSmartFiActiveDate;

  @NonNull
  public final TextInputEditText edtSmartFiDevice;

  @NonNull
  public final TextInputEditText edtSmartFiExpiredDate;

  @NonNull
  public final TextInputEditText edtSmartFiExpiredWarranty;

  @NonNull
  public final TextInputEditText edtSmartFiVersion;

  @NonNull
  public final TextInputEditText edtSmartToolCode;

  @NonNull
  public final TextInputEditText edtWard;

  /**
   * Frame containers bound by their own ids, separate from the edit fields whose names they share
   * a part of.
   */
  @NonNull
  public final FrameLayout frCity;

  @NonNull
  public final FrameLayout frDistrict;

  @NonNull
  public final FrameLayout frExpiredDate;

  @NonNull
  public final FrameLayout frRemoveAdsExpiredDate;

  @NonNull
  public final FrameLayout frWard;

  @NonNull
  public final ScrollView svAccount;

  /**
   * There are ten TextInputLayout wrappers bound against nineteen edit fields; for example, no
   * tlCity or tlWard exists, so only the wrappers listed here can be reached through this binding.
   */
  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlCompany;

  @NonNull
  public final TextInputLayout tlDistributor;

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
  public final TextInputLayout tlSmartFiVersion;

  @NonNull
  public final TextInputLayout tlSmartToolCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName2;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvText;

  /**
   * Plain FrameLayout containers; the five viewSmartFi fields share their name suffixes with the
   * edtSmartFi edit fields.
   */
  @NonNull
  public final FrameLayout viewInfo;

  @NonNull
  public final FrameLayout viewSmartFiActiveDate;

  @NonNull
  public final FrameLayout viewSmartFiDevice;

  @NonNull
  public final FrameLayout viewSmartFiExpiredDate;

  @NonNull
  public final FrameLayout viewSmartFiExpiredWarranty;

  @NonNull
  public final FrameLayout viewSmartFiVersion;

  /**
   * Private, so instances can only be made inside this class; in this file that happens only in
   * bind, after every argument has been checked for null. The constructor stores each reference
   * and does nothing else.
   */
  private ViewSmartFiAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAppInfo,
      @NonNull ImageButton btnInfo, @NonNull Button btnResign, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtAllmotoVersion, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtCountry,
      @NonNull TextInputEditText edtDistributor, @NonNull TextInputEditText edtDistrict,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtExpiredDate,
      @NonNull TextInputEditText edtFullname, @NonNull TextInputEditText edtPhoneNumberAccount,
      @NonNull TextInputEditText edtRemoveAdsExpiredDate,
      @NonNull TextInputEditText edtSmartFiActiveDate, @NonNull TextInputEditText edtSmartFiDevice,
      @NonNull TextInputEditText edtSmartFiExpiredDate,
      @NonNull TextInputEditText edtSmartFiExpiredWarranty,
      @NonNull TextInputEditText edtSmartFiVersion, @NonNull TextInputEditText edtSmartToolCode,
      @NonNull TextInputEditText edtWard, @NonNull FrameLayout frCity,
      @NonNull FrameLayout frDistrict, @NonNull FrameLayout frExpiredDate,
      @NonNull FrameLayout frRemoveAdsExpiredDate, @NonNull FrameLayout frWard,
      @NonNull ScrollView svAccount, @NonNull TextInputLayout tlAddress,
      @NonNull TextInputLayout tlCompany, @NonNull TextInputLayout tlDistributor,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlExpiredDate,
      @NonNull TextInputLayout tlFullname, @NonNull TextInputLayout tlPhoneNumber,
      @NonNull TextInputLayout tlRemoveAdsExpiredDate, @NonNull TextInputLayout tlSmartFiVersion,
      @NonNull TextInputLayout tlSmartToolCode, @NonNull TextView tvAppName,
      @NonNull TextView tvAppName2, @NonNull TextView tvExpired, @NonNull TextView tvText,
      @NonNull FrameLayout viewInfo, @NonNull FrameLayout viewSmartFiActiveDate,
      @NonNull FrameLayout viewSmartFiDevice, @NonNull FrameLayout viewSmartFiExpiredDate,
      @NonNull FrameLayout viewSmartFiExpiredWarranty, @NonNull FrameLayout viewSmartFiVersion) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnInfo = btnInfo;
    this.btnResign = btnResign;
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
    this.edtPhoneNumberAccount = edtPhoneNumberAccount;
    this.edtRemoveAdsExpiredDate = edtRemoveAdsExpiredDate;
    this.edtSmartFiActiveDate = edtSmartFiActiveDate;
    this.edtSmartFiDevice = edtSmartFiDevice;
    this.edtSmartFiExpiredDate = edtSmartFiExpiredDate;
    this.edtSmartFiExpiredWarranty = edtSmartFiExpiredWarranty;
    this.edtSmartFiVersion = edtSmartFiVersion;
    this.edtSmartToolCode = edtSmartToolCode;
    this.edtWard = edtWard;
    this.frCity = frCity;
    this.frDistrict = frDistrict;
    this.frExpiredDate = frExpiredDate;
    this.frRemoveAdsExpiredDate = frRemoveAdsExpiredDate;
    this.frWard = frWard;
    this.svAccount = svAccount;
    this.tlAddress = tlAddress;
    this.tlCompany = tlCompany;
    this.tlDistributor = tlDistributor;
    this.tlEmail = tlEmail;
    this.tlExpiredDate = tlExpiredDate;
    this.tlFullname = tlFullname;
    this.tlPhoneNumber = tlPhoneNumber;
    this.tlRemoveAdsExpiredDate = tlRemoveAdsExpiredDate;
    this.tlSmartFiVersion = tlSmartFiVersion;
    this.tlSmartToolCode = tlSmartToolCode;
    this.tvAppName = tvAppName;
    this.tvAppName2 = tvAppName2;
    this.tvExpired = tvExpired;
    this.tvText = tvText;
    this.viewInfo = viewInfo;
    this.viewSmartFiActiveDate = viewSmartFiActiveDate;
    this.viewSmartFiDevice = viewSmartFiDevice;
    this.viewSmartFiExpiredDate = viewSmartFiExpiredDate;
    this.viewSmartFiExpiredWarranty = viewSmartFiExpiredWarranty;
    this.viewSmartFiVersion = viewSmartFiVersion;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to resolve against and the
   * root is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewSmartFiAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView below.
   */
  @NonNull
  public static ViewSmartFiAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build
    // matching LayoutParams. Attaching by hand below keeps the returned view equal to the layout's
    // own root rather than to parent.
    View root = inflater.inflate(R.layout.view_smart_fi_account, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required id is missing the exception is thrown with the root
      // already added to parent.
      parent.addView(root);
    }
    // Binding happens on the detached or newly attached root alike; bind only searches below the
    // root it is given.
    return bind(root);
  }

  /**
   * Works on a root inflated from this layout or one with the same ids. It checks forty-eight ids
   * in declaration order and fails on the first one absent, so the reported id is the earliest
   * missing one in this order.
   */
  @NonNull
  public static ViewSmartFiAccountBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path; reaching the return means every view was found.
    missingId: {
      id = R.id.btnAppInfo;
      // findChildViewById searches the children of rootView, not rootView itself. A view that has
      // this id but is not an ImageButton fails the assignment with ClassCastException instead of
      // returning null.
      ImageButton btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnResign;
      Button btnResign = ViewBindings.findChildViewById(rootView, id);
      if (btnResign == null) {
        break missingId;
      }

      // From here through edtWard, nineteen edit-field lookups follow the same pattern; each must
      // resolve to a TextInputEditText or a subclass.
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

      id = R.id.edtPhoneNumberAccount;
      TextInputEditText edtPhoneNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumberAccount == null) {
        break missingId;
      }

      // Checked after edtPhoneNumberAccount; if both are missing, only edtPhoneNumberAccount is
      // named in the exception.
      id = R.id.edtRemoveAdsExpiredDate;
      TextInputEditText edtRemoveAdsExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (edtRemoveAdsExpiredDate == null) {
        break missingId;
      }

      id = R.id.edtSmartFiActiveDate;
      TextInputEditText edtSmartFiActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartFiActiveDate == null) {
        break missingId;
      }

      id = R.id.edtSmartFiDevice;
      TextInputEditText edtSmartFiDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartFiDevice == null) {
        break missingId;
      }

      id = R.id.edtSmartFiExpiredDate;
      TextInputEditText edtSmartFiExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartFiExpiredDate == null) {
        break missingId;
      }

      id = R.id.edtSmartFiExpiredWarranty;
      TextInputEditText edtSmartFiExpiredWarranty = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartFiExpiredWarranty == null) {
        break missingId;
      }

      id = R.id.edtSmartFiVersion;
      TextInputEditText edtSmartFiVersion = ViewBindings.findChildViewById(rootView, id);
      if (edtSmartFiVersion == null) {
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

      // Frame container lookups begin here; a FrameLayout-typed id that holds some other view type
      // throws ClassCastException rather than breaking to the error path.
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

      id = R.id.frWard;
      FrameLayout frWard = ViewBindings.findChildViewById(rootView, id);
      if (frWard == null) {
        break missingId;
      }

      // The scroll view is looked up among the root's descendants like every other id; the root
      // itself is never matched by this search.
      id = R.id.svAccount;
      ScrollView svAccount = ViewBindings.findChildViewById(rootView, id);
      if (svAccount == null) {
        break missingId;
      }

      // Ten TextInputLayout lookups follow, in the same order as their field declarations.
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

      id = R.id.tlSmartFiVersion;
      TextInputLayout tlSmartFiVersion = ViewBindings.findChildViewById(rootView, id);
      if (tlSmartFiVersion == null) {
        break missingId;
      }

      id = R.id.tlSmartToolCode;
      TextInputLayout tlSmartToolCode = ViewBindings.findChildViewById(rootView, id);
      if (tlSmartToolCode == null) {
        break missingId;
      }

      // Text views bound as plain TextView, so any TextView subclass under these ids is accepted.
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppName2;
      TextView tvAppName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName2 == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The final six lookups are FrameLayout containers; viewSmartFiVersion is the last id
      // checked.
      id = R.id.viewInfo;
      FrameLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewSmartFiActiveDate;
      FrameLayout viewSmartFiActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartFiActiveDate == null) {
        break missingId;
      }

      id = R.id.viewSmartFiDevice;
      FrameLayout viewSmartFiDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartFiDevice == null) {
        break missingId;
      }

      id = R.id.viewSmartFiExpiredDate;
      FrameLayout viewSmartFiExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartFiExpiredDate == null) {
        break missingId;
      }

      id = R.id.viewSmartFiExpiredWarranty;
      FrameLayout viewSmartFiExpiredWarranty = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartFiExpiredWarranty == null) {
        break missingId;
      }

      id = R.id.viewSmartFiVersion;
      FrameLayout viewSmartFiVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartFiVersion == null) {
        break missingId;
      }

      // All lookups succeeded here, but the cast still requires the root to be a FrameLayout; any
      // other root type throws ClassCastException even with every child present.
      return new ViewSmartFiAccountBinding((FrameLayout) rootView, btnAppInfo, btnInfo, btnResign,
          edtAddress, edtAllmotoVersion, edtCity, edtCompany, edtCountry, edtDistributor,
          edtDistrict, edtEmail, edtExpiredDate, edtFullname, edtPhoneNumberAccount,
          edtRemoveAdsExpiredDate, edtSmartFiActiveDate, edtSmartFiDevice, edtSmartFiExpiredDate,
          edtSmartFiExpiredWarranty, edtSmartFiVersion, edtSmartToolCode, edtWard, frCity,
          frDistrict, frExpiredDate, frRemoveAdsExpiredDate, frWard, svAccount, tlAddress,
          tlCompany, tlDistributor, tlEmail, tlExpiredDate, tlFullname, tlPhoneNumber,
          tlRemoveAdsExpiredDate, tlSmartFiVersion, tlSmartToolCode, tvAppName, tvAppName2,
          tvExpired, tvText, viewInfo, viewSmartFiActiveDate, viewSmartFiDevice,
          viewSmartFiExpiredDate, viewSmartFiExpiredWarranty, viewSmartFiVersion);
    }
    // Reached only through a break. For example, if edtCity is absent, id is R.id.edtCity and
    // getResourceName returns a name of the form package:id/edtCity.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that resource name to the fixed prefix, so the message shows which layout id was
    // missing instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
