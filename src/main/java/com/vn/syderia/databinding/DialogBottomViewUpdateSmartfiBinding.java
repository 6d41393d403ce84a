/*
 * Gives typed access to a bottom dialog layout that shows content through both a text view in a
 * ScrollView and a WebView, along with three buttons and close and speaker controls. The inflate
 * overloads build the layout and pass its root to bind, which resolves fourteen children by id in
 * declaration order and aborts at the first missing one. The root must be a FrameLayout; it is
 * returned by getRoot and also exposed as frDialog, so both names refer to one view.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class DialogBottomViewUpdateSmartfiBinding implements ViewBinding {
  /**
   * Same object as frDialog; getRoot returns this field.
   */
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
  public final FrameLayout btnSpeaker;

  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final ImageView icSpeaker;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vLine;

  @NonNull
  public final View vTitleDialog;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Looked up last, so a layout missing only this view fails after every other lookup has run.
   */
  @NonNull
  public final WebView wVContent;

  /**
   * All fifteen view arguments are stored as given; bind supplies them after its null checks and
   * passes the root twice, as rootView and as frDialog.
   */
  private DialogBottomViewUpdateSmartfiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull Button btnExit, @NonNull Button btnOK,
      @NonNull Button btnOther, @NonNull FrameLayout btnSpeaker, @NonNull FrameLayout frDialog,
      @NonNull ImageView icSpeaker, @NonNull ImageView icon, @NonNull ScrollView scContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull FrameLayout vLine,
      @NonNull View vTitleDialog, @NonNull LinearLayout viewButton, @NonNull WebView wVContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.btnSpeaker = btnSpeaker;
    this.frDialog = frDialog;
    this.icSpeaker = icSpeaker;
    this.icon = icon;
    this.scContent = scContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
    this.viewButton = viewButton;
    this.wVContent = wVContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomViewUpdateSmartfiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomViewUpdateSmartfiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attachToRoot stays false so the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_view_update_smartfi, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with null and true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomViewUpdateSmartfiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns null rather than throwing when nothing under rootView has this
      // id, and the null checks depend on that.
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

      id = R.id.btnSpeaker;
      FrameLayout btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      // Assigned without a lookup because the root is this view; a root of another type makes the
      // cast throw ClassCastException before any later lookup runs.
      FrameLayout frDialog = (FrameLayout) rootView;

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

      id = R.id.scContent;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.wVContent;
      WebView wVContent = ViewBindings.findChildViewById(rootView, id);
      if (wVContent == null) {
        break missingId;
      }

      // Executed only when every lookup found its view; the labeled block then exits by return
      // instead of falling through to the throw.
      return new DialogBottomViewUpdateSmartfiBinding((FrameLayout) rootView, btnClose, btnExit,
          btnOK, btnOther, btnSpeaker, frDialog, icSpeaker, icon, scContent, tvContent, tvTitle,
          vLine, vTitleDialog, viewButton, wVContent);
    }
    // Because id is reassigned before each search, it holds the failing one here; e.g. a missing
    // scContent yields its resource name, and tvContent and every view after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
