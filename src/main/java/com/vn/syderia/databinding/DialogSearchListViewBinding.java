/*
 * Gives typed, final references to the views of the dialog_search_list_view layout, among them a
 * RecyclerView, a TextInputEditText and several TextViews. inflate builds the tree and delegates
 * to bind, which checks each required view in turn and builds the object only when all are
 * present. A missing view is reported through a NullPointerException carrying its resource name,
 * and only the first one in lookup order is named.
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

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogSearchListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextInputEditText edtSearch;

  /**
   * Set by bind from the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout frDialog;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vLine;

  @NonNull
  public final View vTitleDialog;

  private DialogSearchListViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull TextInputEditText edtSearch, @NonNull FrameLayout frDialog,
      @NonNull RecyclerView lstView, @NonNull TextView tvContent, @NonNull TextView tvEmptyData,
      @NonNull TextView tvTitle, @NonNull FrameLayout vLine, @NonNull View vTitleDialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.frDialog = frDialog;
    this.lstView = lstView;
    this.tvContent = tvContent;
    this.tvEmptyData = tvEmptyData;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleDialog = vTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller decides where the returned root
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root, which bind
    // needs; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchListViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return with a break, leaving id set to the view that was
    // not found, so the error path can name it.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // A view with this id that is not a TextInputEditText fails the implicit cast with
      // ClassCastException rather than returning null.
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is taken by cast; a root of
      // another class throws ClassCastException here, after btnClose and edtSearch have been
      // found.
      FrameLayout frDialog = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new DialogSearchListViewBinding((FrameLayout) rootView, btnClose, edtSearch, frDialog,
          lstView, tvContent, tvEmptyData, tvTitle, vLine, vTitleDialog);
    }
    // For example, a layout without the list gives "Missing required view with ID:
    // com.vn.syderia:id/lstView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
