/*
 * Binds the view_remap_custom layout to typed fields: OK, open and save buttons, a list, a
 * scrollable area, an info text and several container layouts. The inflate overloads create the
 * layout and then call bind. Bind looks up the eleven children one after another and stops at the
 * first that is absent. When all eleven are found, it returns an immutable binding whose root is
 * the FrameLayout it was given. Otherwise it throws with the name of the absent view, so a layout
 * change that drops or renames an ID fails as soon as it is bound, not later when the field is
 * used.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewRemapCustomBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flViewHex;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnViewContent;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final ScrollView showHexView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Only bind calls this, after confirming that none of the eleven children is null.
   */
  private ViewRemapCustomBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull Button btnOpen, @NonNull Button btnSave, @NonNull FrameLayout flViewHex,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnViewContent,
      @NonNull RecyclerView lstView, @NonNull ScrollView showHexView, @NonNull TextView tvInfo,
      @NonNull LinearLayout viewButton, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnOpen = btnOpen;
    this.btnSave = btnSave;
    this.flViewHex = flViewHex;
    this.lnContent = lnContent;
    this.lnViewContent = lnViewContent;
    this.lstView = lstView;
    this.showHexView = showHexView;
    this.tvInfo = tvInfo;
    this.viewButton = viewButton;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemapCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemapCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing parent with false only supplies layout
    // params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.view_remap_custom, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemapCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so leaving the block carries the failing ID to the
    // code after it; for example, if lstView is missing, the first six lookups succeed, id ends as
    // R.id.lstView, and showHexView, tvInfo, viewButton and viewInfo are not searched.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.flViewHex;
      FrameLayout flViewHex = ViewBindings.findChildViewById(rootView, id);
      if (flViewHex == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnViewContent;
      LinearLayout lnViewContent = ViewBindings.findChildViewById(rootView, id);
      if (lnViewContent == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.showHexView;
      ScrollView showHexView = ViewBindings.findChildViewById(rootView, id);
      if (showHexView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new ViewRemapCustomBinding((FrameLayout) rootView, btnOK, btnOpen, btnSave, flViewHex,
          lnContent, lnViewContent, lstView, showHexView, tvInfo, viewButton, viewInfo);
    }
    // Builds the exception message from the resource name of the first ID not found, not from its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
