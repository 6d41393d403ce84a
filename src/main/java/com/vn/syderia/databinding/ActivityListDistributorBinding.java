/*
 * Binds the activity_list_distributor layout to typed fields for a toolbar, a back button and a
 * pull-to-refresh list. inflate builds the tree from that layout and passes its root to bind. bind
 * looks up six required views by id and returns an instance only if all are present. The first
 * missing one raises a NullPointerException naming its id, and getRoot returns the root
 * FrameLayout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityListDistributorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  /**
   * A plain ListView here, unlike the forum layout, whose view with the same id name is bound as a
   * RecyclerView.
   */
  @NonNull
  public final ListView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private ActivityListDistributorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack, @NonNull ListView lstView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and unsized by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false leaves attachment to the explicit step
    // below.
    View root = inflater.inflate(R.layout.activity_list_distributor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDistributorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup jumps past the constructor to the throw, with id still naming that
    // lookup.
    missingId: {
      // Checks run in this order. If imgBack and toolbar are both missing, the error reports
      // imgBack.
      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lstView;
      ListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new ActivityListDistributorBinding((FrameLayout) rootView, frToolbar, imgBack, lstView,
          swipeRefreshLayout, toolbar, toolbarTitle);
    }
    // Maps the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
