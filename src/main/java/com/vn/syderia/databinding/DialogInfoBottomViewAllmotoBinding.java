/*
 * Exposes the views of a bottom dialog layout with a title, message, three buttons, a close
 * control and a progress bar with a percent label. inflate creates the layout, optionally attaches
 * it to a parent, then calls bind. bind resolves twelve children by id in a fixed order and throws
 * NullPointerException naming the first absent id. The FrameLayout root doubles as frDialog, and
 * all references are final, so an instance stays tied to the one view tree it was bound to.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class DialogInfoBottomViewAllmotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vLine;

  @NonNull
  public final View vTitleDialog;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewProgressBar;

  /**
   * Stores each reference unchanged; only bind calls this, after confirming every child is
   * non-null.
   */
  private DialogInfoBottomViewAllmotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull Button btnExit, @NonNull Button btnOK,
      @NonNull Button btnOther, @NonNull FrameLayout frDialog, @NonNull ProgressBar progressBar,
      @NonNull TextView tvContent, @NonNull TextView tvPercent, @NonNull TextView tvTitle,
      @NonNull FrameLayout vLine, @NonNull View vTitleDialog, @NonNull LinearLayout viewButton,
      @NonNull LinearLayout viewProgressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.frDialog = frDialog;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
    this.viewButton = viewButton;
    this.viewProgressBar = viewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBottomViewAllmotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBottomViewAllmotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root, which bind needs,
    // while parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_info_bottom_view_allmoto, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBottomViewAllmotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      // Searches below rootView only; a null result means no descendant has this id.
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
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

      // The root is used directly; a non-FrameLayout root throws ClassCastException here, after
      // the four button lookups have passed.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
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

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      // This is the last lookup; only when it succeeds does the block reach its return.
      LinearLayout viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the root is cast a second time for the
      // rootView field.
      return new DialogInfoBottomViewAllmotoBinding((FrameLayout) rootView, btnClose, btnExit, btnOK,
          btnOther, frDialog, progressBar, tvContent, tvPercent, tvTitle, vLine, vTitleDialog,
          viewButton, viewProgressBar);
    }
    // id holds the last assigned lookup, which is the one that failed; e.g. if progressBar is
    // absent, tvContent and every view after it are skipped and the message names progressBar's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
