/*
 * Binds the view_list_key_save layout, exposing three Buttons, a RecyclerView and a
 * SwipeRefreshLayout, plus a content field that refers to the root FrameLayout itself. inflate
 * builds the tree and passes it to bind, which checks btnActiveNone, btnBack, btnOK, lstView and
 * swipe_refresh_layout in that order. The first ID not found ends the lookups and is named in a
 * NullPointerException. Only a fully resolved set of views reaches the private constructor.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListKeySaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveNone;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  /**
   * Same object as rootView and getRoot(). It is not looked up by ID, so bind never fails on it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewListKeySaveBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveNone,
      @NonNull Button btnBack, @NonNull Button btnOK, @NonNull FrameLayout content,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnActiveNone = btnActiveNone;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.content = content;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListKeySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListKeySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back. When attachToParent
    // is true, the root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_list_key_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListKeySaveBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the error path with id holding the ID just searched. A layout
    // lacking btnBack is reported as missing btnBack, and btnOK onward are not searched.
    missingId: {
      id = R.id.btnActiveNone;
      Button btnActiveNone = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // The root view itself is the "content" view
      FrameLayout content = (FrameLayout) rootView;

      // id is not updated for content because content involves no lookup. The cast above it throws
      // ClassCastException for a root that is not a FrameLayout, before lstView is searched.
      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ViewListKeySaveBinding((FrameLayout) rootView, btnActiveNone, btnBack, btnOK,
          content, lstView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
