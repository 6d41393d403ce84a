/*
 * Binds the dialog_list_engine_data_view layout to typed view fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up ten required children by id in a
 * fixed order and hands them to the private constructor. It stops at the first child it cannot
 * find and throws with that child's resource name. The root must be a FrameLayout and is stored
 * twice, as rootView and as frDialog. All fields are final, so the references stay the ones found
 * at bind time.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.BottomSheetListView;

public final class DialogListEngineDataViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as frDialog, because bind passes the root cast to
   * FrameLayout for both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveAll;

  @NonNull
  public final Button btnActiveNone;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout frDialog;

  /**
   * Typed as BottomSheetListView, so the view with id lstView must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BottomSheetListView lstView;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNote;

  @NonNull
  public final FrameLayout vLine;

  @NonNull
  public final View vTitleDialog;

  private DialogListEngineDataViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActiveAll, @NonNull Button btnActiveNone,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout frDialog,
      @NonNull BottomSheetListView lstView, @NonNull TextView tvEmptyData,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNote, @NonNull FrameLayout vLine,
      @NonNull View vTitleDialog) {
    this.rootView = rootView;
    this.btnActiveAll = btnActiveAll;
    this.btnActiveNone = btnActiveNone;
    this.btnClose = btnClose;
    this.frDialog = frDialog;
    this.lstView = lstView;
    this.tvEmptyData = tvEmptyData;
    this.tvTitle = tvTitle;
    this.tvTitleNote = tvTitleNote;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListEngineDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout params from the XML have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListEngineDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the addView
    // below does the attaching. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_list_engine_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListEngineDataViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and is not changed by break. For example, if
    // btnActiveAll and btnActiveNone are found but btnClose is not, id still holds R.id.btnClose
    // and the message names that resource.
    missingId: {
      id = R.id.btnActiveAll;
      Button btnActiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAll == null) {
        break missingId;
      }

      id = R.id.btnActiveNone;
      Button btnActiveNone = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // frDialog is the root itself, not a child. The cast throws ClassCastException for a root
      // that is not a FrameLayout, and that check comes only after the first three lookups
      // succeed.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.lstView;
      BottomSheetListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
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

      return new DialogListEngineDataViewBinding((FrameLayout) rootView, btnActiveAll,
          btnActiveNone, btnClose, frDialog, lstView, tvEmptyData, tvTitle, tvTitleNote, vLine,
          vTitleDialog);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message names the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
