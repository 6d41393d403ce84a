/*
 * Binds the reset-code layout: inflate builds R.layout.activity_reset_code and bind looks up ten
 * required children by ID, in field order, before building the immutable holder. Go by the
 * declared types rather than the names: btnCalc is an ImageView while btnCalc0 is a Button, and
 * tvResetCode is a TextInputEditText, not a TextView. A layout missing any of the ten makes bind
 * throw NullPointerException naming the first one not found.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class ActivityResetCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCalc;

  @NonNull
  public final Button btnCalc0;

  @NonNull
  public final TextInputEditText edtImmoID;

  @NonNull
  public final TextInputEditText edtKeyID;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Declared TextInputEditText, so getText returns an Editable here, whereas the tv* and
   * toolbarTitle fields are plain TextViews.
   */
  @NonNull
  public final TextInputEditText tvResetCode;

  @NonNull
  public final TextView tvText;

  /**
   * Private so that only bind builds instances; several parameters share ImageView,
   * TextInputEditText and TextView types, so the argument order must match bind's call exactly.
   */
  private ActivityResetCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCalc,
      @NonNull Button btnCalc0, @NonNull TextInputEditText edtImmoID,
      @NonNull TextInputEditText edtKeyID, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextInputEditText tvResetCode, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnCalc = btnCalc;
    this.btnCalc0 = btnCalc0;
    this.edtImmoID = edtImmoID;
    this.edtKeyID = edtKeyID;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvResetCode = tvResetCode;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, with parent used only for layout params;
    // the manual addView below throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_reset_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that code after the labelled block knows which ID failed.
    int id;
    // Any null lookup breaks here and skips the return; e.g. without R.id.frToolbar in the tree,
    // four lookups succeed and the fifth leaves id at R.id.frToolbar.
    missingId: {
      id = R.id.btnCalc;
      ImageView btnCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.btnCalc0;
      Button btnCalc0 = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc0 == null) {
        break missingId;
      }

      id = R.id.edtImmoID;
      TextInputEditText edtImmoID = ViewBindings.findChildViewById(rootView, id);
      if (edtImmoID == null) {
        break missingId;
      }

      id = R.id.edtKeyID;
      TextInputEditText edtKeyID = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyID == null) {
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

      id = R.id.tvResetCode;
      TextInputEditText tvResetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCode == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityResetCodeBinding((FrameLayout) rootView, btnCalc, btnCalc0, edtImmoID,
          edtKeyID, frToolbar, imgBack, toolbar, toolbarTitle, tvResetCode, tvText);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
