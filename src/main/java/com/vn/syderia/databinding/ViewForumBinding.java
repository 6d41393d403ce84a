/*
 * Binds the view_forum layout to typed references: inflate builds the view tree from
 * R.layout.view_forum and hands its root to bind. bind looks up the two RecyclerViews and the
 * SwipeRefreshLayout by id and passes them, with the root, to the private constructor. The root is
 * a FrameLayout and is held twice, as rootView for getRoot and as the public frRoot field. Callers
 * either inflate a new tree or call bind on one they already have, and every field is final and
 * set once.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewForumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final RecyclerView lstView2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewForumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull RecyclerView lstView, @NonNull RecyclerView lstView2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.lstView = lstView;
    this.lstView2 = lstView2;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // false keeps the root detached. Attaching is done by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForumBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.lstView2;
      RecyclerView lstView2 = ViewBindings.findChildViewById(rootView, id);
      if (lstView2 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ViewForumBinding((FrameLayout) rootView, frRoot, lstView, lstView2,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
