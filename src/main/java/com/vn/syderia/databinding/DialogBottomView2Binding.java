/*
 * Binds the fourteen child views of a bottom dialog layout, which holds buttons, icons, a title
 * and two text views, to public final fields. inflate builds the layout without attaching it,
 * optionally adds it to a parent, then calls bind. bind searches rootView for each id in a fixed
 * order and stops at the first absent one, throwing NullPointerException with that id's resource
 * name. The root must be a FrameLayout and is stored twice, as rootView and as frDialog. Callers
 * must use inflate or bind, because the constructor is private.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class DialogBottomView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final FrameLayout btnSpeaker;

  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final ImageView icSpeaker;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vLine;

  /**
   * Typed as plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View vTitleDialog;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Only assigns; bind has checked every argument for null before this runs.
   */
  private DialogBottomView2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull Button btnOK, @NonNull Button btnOther, @NonNull FrameLayout btnSpeaker,
      @NonNull FrameLayout frDialog, @NonNull ImageView icSpeaker, @NonNull ImageView icon,
      @NonNull ImageView ivView, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvTitle, @NonNull FrameLayout vLine, @NonNull View vTitleDialog,
      @NonNull View viewBottom, @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.btnSpeaker = btnSpeaker;
    this.frDialog = frDialog;
    this.icSpeaker = icSpeaker;
    this.icon = icon;
    this.ivView = ivView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
    this.viewBottom = viewBottom;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller must attach
    // it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root rather
    // than the parent and bind can search it; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_view_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomView2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      FrameLayout btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView; the cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout frDialog = (FrameLayout) rootView;

      // Lookups resume after the root step; id still holds R.id.btnSpeaker until reassigned here,
      // which does no harm because that lookup already succeeded.
      id = R.id.icSpeaker;
      ImageView icSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (icSpeaker == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      FrameLayout vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vTitleDialog;
      View vTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDialog == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again for the rootView
      // field.
      return new DialogBottomView2Binding((FrameLayout) rootView, btnClose, btnOK, btnOther,
          btnSpeaker, frDialog, icSpeaker, icon, ivView, tvContent, tvContent2, tvTitle, vLine,
          vTitleDialog, viewBottom, viewButton);
    }
    // id names the first failing lookup; e.g. if tvContent is absent, tvContent2 and every view
    // after it are never searched, and the message carries tvContent's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
