/*
 * Wraps a screen layout built around a FrameLayout root and gives typed, non-null references to
 * its buttons, containers, switches and text views. A caller gets an instance from one of the
 * inflate overloads, which inflate the layout and hand the root to bind, or calls bind directly on
 * a view it already holds. bind looks up each child id in a fixed order and constructs the object
 * only when every lookup succeeds. If any view is missing it throws with that id's resource name,
 * so a caller never receives a partly filled binding. Instances are immutable once built.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vn.syderia.R;

/**
 * Its constructor is private, so bind is the only way to create one. Every field is final, so a
 * binding keeps pointing at the views of the tree it was built from even if that tree is later
 * changed.
 */
public final class ViewCheckNewUpdateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view found under the root by its id in bind. None can be null,
   * because bind throws before calling the constructor if any lookup comes back empty.
   */
  @NonNull
  public final ImageButton btnAppInfo;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnCheckAppUpdate;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final Button btnCheckUpdateMain;

  @NonNull
  public final Button btnCheckUpdateSoftware;

  @NonNull
  public final Button btnCheckUpdateTrial;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnInfoTrial;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final LinearLayout lnFirmware;

  @NonNull
  public final LinearLayout lnFirmwareTrial;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final LinearLayout lnSoftware;

  @NonNull
  public final LinearLayout lnVersionInfo;

  @NonNull
  public final LinearLayout lnVersionInfoTablet;

  @NonNull
  public final ScrollView scVersionInfoTablet;

  /**
   * SwitchMaterial is a Material Components switch, so its on/off state is read and set through
   * the usual checked-state methods of a compound button.
   */
  @NonNull
  public final SwitchMaterial swAutoUpdate;

  @NonNull
  public final SwitchMaterial swAutoUpdateSoft;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvAutoUpdate;

  @NonNull
  public final TextView tvAutoUpdateSoft;

  @NonNull
  public final TextView tvCurrentAppVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvCurrentVersionSoftware;

  @NonNull
  public final TextView tvCurrentVersionTrial;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareTrial;

  @NonNull
  public final TextView tvIsNewAppVersion;

  @NonNull
  public final TextView tvIsNewVersion;

  @NonNull
  public final TextView tvIsNewVersionTrial;

  @NonNull
  public final TextView tvNewAppVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionSoftware;

  @NonNull
  public final TextView tvNewVersionTrial;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSoftware;

  /**
   * Only stores the references and checks nothing itself; it relies on bind having already
   * confirmed that every argument is non-null.
   */
  private ViewCheckNewUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAppInfo,
      @NonNull Button btnBackup, @NonNull Button btnCheckAppUpdate, @NonNull Button btnCheckUpdate,
      @NonNull Button btnCheckUpdateMain, @NonNull Button btnCheckUpdateSoftware,
      @NonNull Button btnCheckUpdateTrial, @NonNull ImageButton btnInfo,
      @NonNull ImageButton btnInfoTrial, @NonNull Button btnRestore, @NonNull LinearLayout lnFirmware,
      @NonNull LinearLayout lnFirmwareTrial, @NonNull LinearLayout lnSetting,
      @NonNull LinearLayout lnSoftware, @NonNull LinearLayout lnVersionInfo,
      @NonNull LinearLayout lnVersionInfoTablet, @NonNull ScrollView scVersionInfoTablet,
      @NonNull SwitchMaterial swAutoUpdate, @NonNull SwitchMaterial swAutoUpdateSoft,
      @NonNull TextView tvAppInfo, @NonNull TextView tvAutoUpdate,
      @NonNull TextView tvAutoUpdateSoft, @NonNull TextView tvCurrentAppVersion,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvCurrentVersionSoftware,
      @NonNull TextView tvCurrentVersionTrial, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareTrial, @NonNull TextView tvIsNewAppVersion,
      @NonNull TextView tvIsNewVersion, @NonNull TextView tvIsNewVersionTrial,
      @NonNull TextView tvNewAppVersion, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionSoftware, @NonNull TextView tvNewVersionTrial,
      @NonNull TextView tvSetting, @NonNull TextView tvSoftware) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnBackup = btnBackup;
    this.btnCheckAppUpdate = btnCheckAppUpdate;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnCheckUpdateMain = btnCheckUpdateMain;
    this.btnCheckUpdateSoftware = btnCheckUpdateSoftware;
    this.btnCheckUpdateTrial = btnCheckUpdateTrial;
    this.btnInfo = btnInfo;
    this.btnInfoTrial = btnInfoTrial;
    this.btnRestore = btnRestore;
    this.lnFirmware = lnFirmware;
    this.lnFirmwareTrial = lnFirmwareTrial;
    this.lnSetting = lnSetting;
    this.lnSoftware = lnSoftware;
    this.lnVersionInfo = lnVersionInfo;
    this.lnVersionInfoTablet = lnVersionInfoTablet;
    this.scVersionInfoTablet = scVersionInfoTablet;
    this.swAutoUpdate = swAutoUpdate;
    this.swAutoUpdateSoft = swAutoUpdateSoft;
    this.tvAppInfo = tvAppInfo;
    this.tvAutoUpdate = tvAutoUpdate;
    this.tvAutoUpdateSoft = tvAutoUpdateSoft;
    this.tvCurrentAppVersion = tvCurrentAppVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCurrentVersionSoftware = tvCurrentVersionSoftware;
    this.tvCurrentVersionTrial = tvCurrentVersionTrial;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareTrial = tvFirmwareTrial;
    this.tvIsNewAppVersion = tvIsNewAppVersion;
    this.tvIsNewVersion = tvIsNewVersion;
    this.tvIsNewVersionTrial = tvIsNewVersionTrial;
    this.tvNewAppVersion = tvNewAppVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionSoftware = tvNewVersionSoftware;
    this.tvNewVersionTrial = tvNewVersionTrial;
    this.tvSetting = tvSetting;
    this.tvSoftware = tvSoftware;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root of the inflated or bound tree, which is what a caller passes on to
    // setContentView or adds to another container.
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false. With no parent,
   * LayoutInflater has nothing to build layout params from, so the layout_* attributes on the
   * layout's root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ViewCheckNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ViewCheckNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that match it, but attaching is left to
    // the next step. With attachToRoot set to true, LayoutInflater would return the parent rather
    // than the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_check_new_update_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate as well. If attachToParent was true, the root
    // has already been added to parent by this point.
    return bind(root);
  }

  /**
   * Resolves every required child by id and throws on the first one that is missing. A child whose
   * view class does not match the field's type fails with a ClassCastException at the assignment,
   * because the lookup's generic result is cast there.
   */
  @NonNull
  public static ViewCheckNewUpdateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress. It is read only after a break, where it
    // names the view that could not be found.
    int id;
    // A labeled block: any failed lookup breaks out of it, skipping the return, and falls through
    // to the error code after the block.
    missingId: {
      // The order of the lookups decides which id is reported. For example, if both btnAppInfo and
      // tvSoftware are missing, the message names btnAppInfo, because its lookup runs first.
      id = R.id.btnAppInfo;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id. That null is what triggers the break.
      ImageButton btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnBackup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnCheckAppUpdate;
      Button btnCheckAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAppUpdate == null) {
        break missingId;
      }

      id = R.id.btnCheckUpdate;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btnCheckUpdateMain;
      Button btnCheckUpdateMain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdateMain == null) {
        break missingId;
      }

      id = R.id.btnCheckUpdateSoftware;
      Button btnCheckUpdateSoftware = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdateSoftware == null) {
        break missingId;
      }

      id = R.id.btnCheckUpdateTrial;
      Button btnCheckUpdateTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdateTrial == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnInfoTrial;
      ImageButton btnInfoTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoTrial == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.lnFirmware;
      LinearLayout lnFirmware = ViewBindings.findChildViewById(rootView, id);
      if (lnFirmware == null) {
        break missingId;
      }

      id = R.id.lnFirmwareTrial;
      LinearLayout lnFirmwareTrial = ViewBindings.findChildViewById(rootView, id);
      if (lnFirmwareTrial == null) {
        break missingId;
      }

      id = R.id.lnSetting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      id = R.id.lnSoftware;
      LinearLayout lnSoftware = ViewBindings.findChildViewById(rootView, id);
      if (lnSoftware == null) {
        break missingId;
      }

      id = R.id.lnVersionInfo;
      LinearLayout lnVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnVersionInfo == null) {
        break missingId;
      }

      id = R.id.lnVersionInfoTablet;
      LinearLayout lnVersionInfoTablet = ViewBindings.findChildViewById(rootView, id);
      if (lnVersionInfoTablet == null) {
        break missingId;
      }

      // A ScrollView can hold only one direct child. The lookup does not depend on that, because
      // it searches the whole tree under the root.
      id = R.id.scVersionInfoTablet;
      ScrollView scVersionInfoTablet = ViewBindings.findChildViewById(rootView, id);
      if (scVersionInfoTablet == null) {
        break missingId;
      }

      id = R.id.swAutoUpdate;
      SwitchMaterial swAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (swAutoUpdate == null) {
        break missingId;
      }

      id = R.id.swAutoUpdateSoft;
      SwitchMaterial swAutoUpdateSoft = ViewBindings.findChildViewById(rootView, id);
      if (swAutoUpdateSoft == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      TextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tvAutoUpdate;
      TextView tvAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUpdate == null) {
        break missingId;
      }

      id = R.id.tvAutoUpdateSoft;
      TextView tvAutoUpdateSoft = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUpdateSoft == null) {
        break missingId;
      }

      id = R.id.tvCurrentAppVersion;
      TextView tvCurrentAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersionSoftware;
      TextView tvCurrentVersionSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionSoftware == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersionTrial;
      TextView tvCurrentVersionTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionTrial == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareTrial;
      TextView tvFirmwareTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareTrial == null) {
        break missingId;
      }

      id = R.id.tvIsNewAppVersion;
      TextView tvIsNewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNewAppVersion == null) {
        break missingId;
      }

      id = R.id.tvIsNewVersion;
      TextView tvIsNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNewVersion == null) {
        break missingId;
      }

      id = R.id.tvIsNewVersionTrial;
      TextView tvIsNewVersionTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNewVersionTrial == null) {
        break missingId;
      }

      id = R.id.tvNewAppVersion;
      TextView tvNewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAppVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersionSoftware;
      TextView tvNewVersionSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionSoftware == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTrial;
      TextView tvNewVersionTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTrial == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSoftware;
      TextView tvSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftware == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView to FrameLayout
      // happens here, so a root of another class fails with ClassCastException only after all
      // child ids have been found.
      return new ViewCheckNewUpdateBinding((FrameLayout) rootView, btnAppInfo, btnBackup,
          btnCheckAppUpdate, btnCheckUpdate, btnCheckUpdateMain, btnCheckUpdateSoftware,
          btnCheckUpdateTrial, btnInfo, btnInfoTrial, btnRestore, lnFirmware, lnFirmwareTrial,
          lnSetting, lnSoftware, lnVersionInfo, lnVersionInfoTablet, scVersionInfoTablet,
          swAutoUpdate, swAutoUpdateSoft, tvAppInfo, tvAutoUpdate, tvAutoUpdateSoft,
          tvCurrentAppVersion, tvCurrentVersion, tvCurrentVersionSoftware, tvCurrentVersionTrial,
          tvFirmware, tvFirmwareTrial, tvIsNewAppVersion, tvIsNewVersion, tvIsNewVersionTrial,
          tvNewAppVersion, tvNewVersion, tvNewVersionSoftware, tvNewVersionTrial, tvSetting,
          tvSoftware);
    }
    // Turns the numeric id left in the variable into its full resource name, in the form
    // package:id/entry, for example something ending in ":id/btnBackup". getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException whose message carries the resource name, and no
    // binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
