/*
 * Holds typed references to the views of a FrameLayout-rooted backup screen: two buttons, a radio
 * group with three options, an auto-backup switch and five text labels. Both inflate methods end
 * in bind. bind resolves twelve children in a fixed order and returns a holder only when all are
 * present, and otherwise throws with the name of the first missing id. Callers read the public
 * final fields, and getRoot returns the view given to bind.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vn.syderia.R;

public final class ViewBackupAndRestoreBinding implements ViewBinding {
  /**
   * This is the same view given to bind, cast to FrameLayout; it is the only reference not found
   * through an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption3;

  @NonNull
  public final SwitchMaterial swAutoBackup;

  @NonNull
  public final TextView tvAutoBackup;

  @NonNull
  public final TextView tvDeviceBackup;

  @NonNull
  public final TextView tvLastBackup;

  @NonNull
  public final TextView tvSettingBackup;

  @NonNull
  public final TextView tvTimeBackup;

  private ViewBackupAndRestoreBinding(@NonNull FrameLayout rootView, @NonNull Button btnBackup,
      @NonNull Button btnRestore, @NonNull RadioGroup rbGroup, @NonNull RadioButton rbOption1,
      @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3,
      @NonNull SwitchMaterial swAutoBackup, @NonNull TextView tvAutoBackup,
      @NonNull TextView tvDeviceBackup, @NonNull TextView tvLastBackup,
      @NonNull TextView tvSettingBackup, @NonNull TextView tvTimeBackup) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnRestore = btnRestore;
    this.rbGroup = rbGroup;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.swAutoBackup = swAutoBackup;
    this.tvAutoBackup = tvAutoBackup;
    this.tvDeviceBackup = tvDeviceBackup;
    this.tvLastBackup = tvLastBackup;
    this.tvSettingBackup = tvSettingBackup;
    this.tvTimeBackup = tvTimeBackup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters and is left
    // unattached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackupAndRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, with attach off, and the view is added below
    // at most once. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_backup_and_restore_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackupAndRestoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, the variable holds exactly
      // the id that failed. Moving an assignment after its lookup would report the previous view's
      // id instead.
      id = R.id.btnBackup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      // The three options are found by id anywhere under the root, separately from rbGroup.
      // Binding does not check that they sit inside the group.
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

      id = R.id.rbOption3;
      RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.swAutoBackup;
      SwitchMaterial swAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (swAutoBackup == null) {
        break missingId;
      }

      id = R.id.tvAutoBackup;
      TextView tvAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBackup == null) {
        break missingId;
      }

      id = R.id.tvDeviceBackup;
      TextView tvDeviceBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBackup == null) {
        break missingId;
      }

      id = R.id.tvLastBackup;
      TextView tvLastBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackup == null) {
        break missingId;
      }

      id = R.id.tvSettingBackup;
      TextView tvSettingBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBackup == null) {
        break missingId;
      }

      id = R.id.tvTimeBackup;
      TextView tvTimeBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBackup == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root cast throws ClassCastException if the layout's root
      // is not a FrameLayout.
      return new ViewBackupAndRestoreBinding((FrameLayout) rootView, btnBackup, btnRestore, rbGroup,
          rbOption1, rbOption2, rbOption3, swAutoBackup, tvAutoBackup, tvDeviceBackup, tvLastBackup,
          tvSettingBackup, tvTimeBackup);
    }
    // Only the first failure is reported. For example, if swAutoBackup and tvTimeBackup are both
    // absent, the message names swAutoBackup, because lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
