/*
 * Wraps the view tree of the dialog_save_file layout in an object whose final fields give typed
 * access to its views, so callers skip repeated findViewById calls and casts. Both inflate
 * overloads build the tree and pass its root to bind, and bind can also be used on a root inflated
 * elsewhere. bind resolves every required view in a fixed order. If one is absent, it throws a
 * NullPointerException naming the first absent id. The result keeps no state besides these
 * references, all pointing into the single tree returned by getRoot.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogSaveFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextInputEditText edtFileName;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vLine;

  @NonNull
  public final View vTitleDialog;

  @NonNull
  public final View viewBottom;

  private DialogSaveFileBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout btnClose, @NonNull Button btnOK, @NonNull EditText edtDescription,
      @NonNull TextInputEditText edtFileName, @NonNull FrameLayout frDialog,
      @NonNull ImageView icon, @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull FrameLayout vLine, @NonNull View vTitleDialog, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.edtDescription = edtDescription;
    this.edtFileName = edtFileName;
    this.frDialog = frDialog;
    this.icon = icon;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the layout root's layout_ attributes into
    // layout params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root and not the parent; parent
    // is still passed so the layout params match it. If attachToParent is true, parent must be
    // non-null or addView below throws.
    View root = inflater.inflate(R.layout.dialog_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFileBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return, while id keeps the
    // value that failed. findChildViewById searches only the descendants of rootView, and with
    // duplicate ids the match under the earliest child wins.
    missingId: {
      id = R.id.btnCancel;
      // The generic result is cast on assignment, so a view with this id but of another type
      // throws ClassCastException instead of taking the missing-id path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      TextInputEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById never returns rootView itself; a root
      // that is not a FrameLayout fails here with ClassCastException once the five lookups above
      // have passed.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      return new DialogSaveFileBinding((FrameLayout) rootView, btnCancel, btnClose, btnOK,
          edtDescription, edtFileName, frDialog, icon, tvNote, tvTitle, vLine, vTitleDialog,
          viewBottom);
    }
    // This produces the package:type/name form, e.g. "com.vn.syderia:id/btnOK" when btnOK is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
