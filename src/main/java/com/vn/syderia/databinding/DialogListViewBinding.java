/*
 * Binds the dialog_list_view layout to typed view fields. inflate builds the tree from the layout
 * and delegates to bind. bind resolves seven required children by id and throws on the first one
 * missing. The root FrameLayout doubles as frDialog. Compared with
 * DialogListEngineDataViewBinding, the ids overlap, but there is no btnActiveAll or btnActiveNone,
 * and lstView is a RecyclerView.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class DialogListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout frDialog;

  /**
   * The view with id lstView in this layout must be a RecyclerView or a subclass. The same id is
   * typed BottomSheetListView in DialogListEngineDataViewBinding.
   */
  @NonNull
  public final RecyclerView lstView;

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

  private DialogListViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull FrameLayout frDialog, @NonNull RecyclerView lstView,
      @NonNull TextView tvEmptyData, @NonNull TextView tvTitle, @NonNull TextView tvTitleNote,
      @NonNull FrameLayout vLine, @NonNull View vTitleDialog) {
    this.rootView = rootView;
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
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the inflated root itself. Attaching,
    // when requested, is done by addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListViewBinding bind(@NonNull View rootView) {
    int id;
    // If tvEmptyData is the first view not found, id holds R.id.tvEmptyData when the block exits.
    // The message then names that resource, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Uses the root as frDialog. A root that is not a FrameLayout throws ClassCastException
      // here, after btnClose has been found.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogListViewBinding((FrameLayout) rootView, btnClose, frDialog, lstView,
          tvEmptyData, tvTitle, tvTitleNote, vLine, vTitleDialog);
    }
    // Runs only after a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
