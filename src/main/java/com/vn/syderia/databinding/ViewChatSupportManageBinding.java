/*
 * Binds the view_chat_support_manage layout, a RecyclerView and a SwipeRefreshLayout under a
 * FrameLayout root, to a holder of final view references. inflate builds the tree and passes its
 * root to bind. bind resolves lstView and then swipeRefreshLayout by id and fails on the first one
 * missing. frRoot is the root itself.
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

public final class ViewChatSupportManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewChatSupportManageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frRoot, @NonNull RecyclerView lstView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatSupportManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatSupportManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_support_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatSupportManageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id still holds the failed lookup when the block is left. With lstView absent, the message
    // names lstView and swipeRefreshLayout is never looked up.
    missingId: {
      // The root is cast rather than looked up, so frRoot can't be missing; the cast throws if the
      // layout's root is not a FrameLayout.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ViewChatSupportManageBinding((FrameLayout) rootView, frRoot, lstView,
          swipeRefreshLayout);
    }
    // The id is turned into its package-qualified resource name so the exception message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
