/*
 * Holds typed references to the views of the view_drag_select layout: four RecyclerViews, a
 * FrameLayout named viewProgress, and the FrameLayout root, which also serves as frRoot. Callers
 * either inflate the layout through an inflate overload or bind an existing root. bind checks five
 * child ids in order and throws on the first one missing, naming it in the message. The private
 * constructor only stores what bind found.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDragSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than finding a
   * child.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final RecyclerView lstColumn;

  @NonNull
  public final RecyclerView lstFunction;

  @NonNull
  public final RecyclerView lstRow;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final FrameLayout viewProgress;

  private ViewDragSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull RecyclerView lstColumn, @NonNull RecyclerView lstFunction,
      @NonNull RecyclerView lstRow, @NonNull RecyclerView lstView,
      @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.lstColumn = lstColumn;
    this.lstFunction = lstFunction;
    this.lstRow = lstRow;
    this.lstView = lstView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView is called below,
    // which makes a non-null parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_drag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragSelectBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup. A layout whose root is not a FrameLayout therefore
      // fails here with ClassCastException, not with the missing-view message.
      FrameLayout frRoot = (FrameLayout) rootView;

      // Order of checks decides which id is reported. For example, with lstRow and viewProgress
      // both absent, the break happens while id is R.id.lstRow.
      id = R.id.lstColumn;
      RecyclerView lstColumn = ViewBindings.findChildViewById(rootView, R.id.lstColumn);
      if (lstColumn == null) {
        break missingId;
      }

      id = R.id.lstFunction;
      RecyclerView lstFunction = ViewBindings.findChildViewById(rootView, R.id.lstFunction);
      if (lstFunction == null) {
        break missingId;
      }

      id = R.id.lstRow;
      RecyclerView lstRow = ViewBindings.findChildViewById(rootView, R.id.lstRow);
      if (lstRow == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, R.id.lstView);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, R.id.viewProgress);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view. rootView and frRoot are passed as the same
      // instance.
      return new ViewDragSelectBinding((FrameLayout) rootView, frRoot, lstColumn, lstFunction,
          lstRow, lstView, viewProgress);
    }
    // Converts the failing int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
