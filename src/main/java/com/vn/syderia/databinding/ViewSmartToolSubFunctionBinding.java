/*
 * Wraps one inflated layout and keeps a direct, typed reference to each of its named child views,
 * so callers can use them without repeated lookups. Control enters through either inflate
 * overload, which builds the view tree and hands its root to bind, or through bind directly when
 * the tree already exists. bind looks up each child id in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws, naming the first id that was not found.
 * Once built, the binding holds no changing state: every field is final and getRoot returns the
 * root it was built with.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind, and every instance has
 * passed the full set of lookups.
 */
public final class ViewSmartToolSubFunctionBinding implements ViewBinding {
  /**
   * The layout root as given to bind, cast to FrameLayout. It is private and reached only through
   * getRoot, while the public fields hold views found by searching under it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once in the constructor and never reassigned. bind constructs
   * only after every lookup has returned non-null, so the NonNull annotations hold for every
   * instance.
   */
  @NonNull
  public final ImageButton btnAppInfo;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnResign;

  @NonNull
  public final Button btnSend;

  /**
   * The edt fields hold TextInputEditText views found by id. Reading or writing their text acts on
   * the live view, so text set through these fields shows on screen with no further step.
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
  public final TextInputEditText edtDescription;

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
   * The fr and view fields are FrameLayout containers looked up like the input fields. Because
   * they are typed as FrameLayout, a layout change that gives one of these ids to another view
   * class makes bind fail with a ClassCastException rather than with the missing-view exception.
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
  public final FrameLayout frVideo;

  @NonNull
  public final FrameLayout frWard;

  @NonNull
  public final ImageView imgBack2;

  /**
   * The radio group and the rb buttons are looked up independently. Nothing in this class ties a
   * button to the group, so callers may read the group or address a single button directly.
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

  /**
   * The two scroll views are bound like any other child. The binding never changes their scroll
   * position or visibility.
   */
  @NonNull
  public final ScrollView svAccount;

  @NonNull
  public final ScrollView svSupport;

  /**
   * The tl fields hold TextInputLayout views, kept apart from the TextInputEditText fields. In the
   * Material library, hint and error display belong to the layout, while the typed text lives on
   * the edit text.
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

  /**
   * The TextView fields, like every field here, are never cleared. Each view stays reachable for
   * as long as the binding itself is referenced.
   */
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName2;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView tvText;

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
   * Held like any other child view. This class does not configure, load or release it, so that
   * work stays with the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way in. It copies references and checks nothing, relying on bind
   * having already rejected nulls. The parameter order must match the argument list in bind
   * exactly, because many parameters share a type and a swapped pair would still compile.
   */
  private ViewSmartToolSubFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAppInfo, @NonNull ImageButton btnInfo, @NonNull Button btnResign,
      @NonNull Button btnSend, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtAllmotoVersion, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtCountry,
      @NonNull TextInputEditText edtDescription, @NonNull TextInputEditText edtDistributor,
      @NonNull TextInputEditText edtDistrict, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtExpiredDate, @NonNull TextInputEditText edtFullname,
      @NonNull TextInputEditText edtPhoneNumber, @NonNull TextInputEditText edtPhoneNumberAccount,
      @NonNull TextInputEditText edtRemoveAdsExpiredDate,
      @NonNull TextInputEditText edtSmartFiActiveDate, @NonNull TextInputEditText edtSmartFiDevice,
      @NonNull TextInputEditText edtSmartFiExpiredDate,
      @NonNull TextInputEditText edtSmartFiExpiredWarranty,
      @NonNull TextInputEditText edtSmartFiVersion, @NonNull TextInputEditText edtSmartToolCode,
      @NonNull TextInputEditText edtWard, @NonNull FrameLayout frCity,
      @NonNull FrameLayout frDistrict, @NonNull FrameLayout frExpiredDate,
      @NonNull FrameLayout frRemoveAdsExpiredDate, @NonNull FrameLayout frVideo,
      @NonNull FrameLayout frWard, @NonNull ImageView imgBack2, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbSupportOther, @NonNull RadioButton rbSupportType1,
      @NonNull RadioButton rbSupportType2, @NonNull RadioButton rbSupportType3,
      @NonNull RadioButton rbSupportType4, @NonNull ScrollView svAccount,
      @NonNull ScrollView svSupport, @NonNull TextInputLayout tlAddress,
      @NonNull TextInputLayout tlCompany, @NonNull TextInputLayout tlDistributor,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlExpiredDate,
      @NonNull TextInputLayout tlFullname, @NonNull TextInputLayout tlPhoneNumber,
      @NonNull TextInputLayout tlRemoveAdsExpiredDate, @NonNull TextInputLayout tlSmartFiVersion,
      @NonNull TextInputLayout tlSmartToolCode, @NonNull TextView tvAppName,
      @NonNull TextView tvAppName2, @NonNull TextView tvExpired, @NonNull TextView tvSupportTitle,
      @NonNull TextView tvText, @NonNull FrameLayout viewInfo,
      @NonNull FrameLayout viewSmartFiActiveDate, @NonNull FrameLayout viewSmartFiDevice,
      @NonNull FrameLayout viewSmartFiExpiredDate, @NonNull FrameLayout viewSmartFiExpiredWarranty,
      @NonNull FrameLayout viewSmartFiVersion, @NonNull WebView webView) {
    // Plain assignments in field order. No view is touched, measured or changed here.
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnInfo = btnInfo;
    this.btnResign = btnResign;
    this.btnSend = btnSend;
    this.edtAddress = edtAddress;
    this.edtAllmotoVersion = edtAllmotoVersion;
    this.edtCity = edtCity;
    this.edtCompany = edtCompany;
    this.edtCountry = edtCountry;
    this.edtDescription = edtDescription;
    this.edtDistributor = edtDistributor;
    this.edtDistrict = edtDistrict;
    this.edtEmail = edtEmail;
    this.edtExpiredDate = edtExpiredDate;
    this.edtFullname = edtFullname;
    this.edtPhoneNumber = edtPhoneNumber;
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
    this.frVideo = frVideo;
    this.frWard = frWard;
    this.imgBack2 = imgBack2;
    this.radioGroup = radioGroup;
    this.rbSupportOther = rbSupportOther;
    this.rbSupportType1 = rbSupportType1;
    this.rbSupportType2 = rbSupportType2;
    this.rbSupportType3 = rbSupportType3;
    this.rbSupportType4 = rbSupportType4;
    this.svAccount = svAccount;
    this.svSupport = svSupport;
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
    this.tvSupportTitle = tvSupportTitle;
    this.tvText = tvText;
    this.viewInfo = viewInfo;
    this.viewSmartFiActiveDate = viewSmartFiActiveDate;
    this.viewSmartFiDevice = viewSmartFiDevice;
    this.viewSmartFiExpiredDate = viewSmartFiExpiredDate;
    this.viewSmartFiExpiredWarranty = viewSmartFiExpiredWarranty;
    this.viewSmartFiVersion = viewSmartFiVersion;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call, so callers can add it to a hierarchy or set it
    // as content.
    return rootView;
  }

  @NonNull
  public static ViewSmartToolSubFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached and no parent supplies
    // layout parameters for its root element. The caller must add getRoot to a hierarchy before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the parent is dereferenced to
   * add the view. With false, the parent may be null and is only offered to the inflater.
   */
  @NonNull
  public static ViewSmartToolSubFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested. With true, the inflater would return
    // the parent instead of the new layout root, and bind needs the layout root. The parent is
    // still passed so the inflater can build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.view_smart_tool_sub_function, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation keeps the layout root in hand while still attaching
      // it. addView with no index places it after the parent's existing children.
      parent.addView(root);
    }
    // Both overloads end in bind, so the missing-view check applies however the tree was created.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, including a tree inflated elsewhere; it
   * never inflates or attaches anything. The root must be a FrameLayout, which is checked only by
   * the final cast after all lookups pass.
   */
  @NonNull
  public static ViewSmartToolSubFunctionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    // The block ends in a return, so it can be left only through break. Reaching the code after
    // the block therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup, so at a break it holds the id just searched for.
      // Example: if btnAppInfo is found but btnInfo is not, id equals R.id.btnInfo when the block
      // is left.
      id = R.id.btnAppInfo;
      // findChildViewById returns null when no view with this id lies under rootView. Its result
      // type is taken from the variable, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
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

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.edtDescription;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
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

      id = R.id.edtPhoneNumberAccount;
      TextInputEditText edtPhoneNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumberAccount == null) {
        break missingId;
      }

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

      // Lookups run in the same order as the field declarations, so when several ids are missing
      // only the earliest one is reported. Example: with both edtCity and frCity absent, the
      // message names edtCity and frCity is never searched.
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

      id = R.id.frVideo;
      FrameLayout frVideo = ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = R.id.frWard;
      FrameLayout frWard = ViewBindings.findChildViewById(rootView, id);
      if (frWard == null) {
        break missingId;
      }

      id = R.id.imgBack2;
      ImageView imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      // The group is found by its own id, like every other view. Finding it does not depend on the
      // rb lookups that follow, nor they on it.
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

      id = R.id.svAccount;
      ScrollView svAccount = ViewBindings.findChildViewById(rootView, id);
      if (svAccount == null) {
        break missingId;
      }

      id = R.id.svSupport;
      ScrollView svSupport = ViewBindings.findChildViewById(rootView, id);
      if (svSupport == null) {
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

      id = R.id.tvSupportTitle;
      TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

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

      // The last lookup. Once it succeeds no break can follow, so the return below always runs.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to FrameLayout is the one check the
      // missing-id path does not cover: a root of another type throws ClassCastException, not the
      // exception below.
      return new ViewSmartToolSubFunctionBinding((FrameLayout) rootView, btnAppInfo, btnInfo,
          btnResign, btnSend, edtAddress, edtAllmotoVersion, edtCity, edtCompany, edtCountry,
          edtDescription, edtDistributor, edtDistrict, edtEmail, edtExpiredDate, edtFullname,
          edtPhoneNumber, edtPhoneNumberAccount, edtRemoveAdsExpiredDate, edtSmartFiActiveDate,
          edtSmartFiDevice, edtSmartFiExpiredDate, edtSmartFiExpiredWarranty, edtSmartFiVersion,
          edtSmartToolCode, edtWard, frCity, frDistrict, frExpiredDate, frRemoveAdsExpiredDate,
          frVideo, frWard, imgBack2, radioGroup, rbSupportOther, rbSupportType1, rbSupportType2,
          rbSupportType3, rbSupportType4, svAccount, svSupport, tlAddress, tlCompany, tlDistributor,
          tlEmail, tlExpiredDate, tlFullname, tlPhoneNumber, tlRemoveAdsExpiredDate,
          tlSmartFiVersion, tlSmartToolCode, tvAppName, tvAppName2, tvExpired, tvSupportTitle,
          tvText, viewInfo, viewSmartFiActiveDate, viewSmartFiDevice, viewSmartFiExpiredDate,
          viewSmartFiExpiredWarranty, viewSmartFiVersion, webView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves both inflate overloads unchanged. No partly filled binding is ever
    // returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
