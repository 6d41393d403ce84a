/*
 * Binds a dynamic list layout, a FrameLayout root with a RecyclerView and a swipe-to-refresh
 * container, to typed fields; both inflate methods end in bind, which throws naming the first of
 * the two views it cannot find.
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

public final class ViewListDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it, once both views are found.
   */
  private ViewListDynamicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView lstView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent set to true makes addView do it next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // A null lookup breaks out with id still naming that view; reaching the return means both were
    // found.
    missingId: {
      id = R.id.lstView;
      // findChildViewById searches below the root and is generic, so a wrong view type under this
      // ID throws ClassCastException at the assignment.
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // This layout's ID is swipeRefreshLayout in camel case, unlike swipe_refresh_layout in the
      // device list layouts, so the two constants are different IDs.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ViewListDynamicBinding((FrameLayout) rootView, lstView, swipeRefreshLayout);
    }
    // Example: with lstView present and the refresh container absent, id is
    // R.id.swipeRefreshLayout and the message names it in the form package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
