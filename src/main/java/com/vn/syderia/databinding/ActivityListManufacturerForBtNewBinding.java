/*
 * Gives typed, non-null references to the six named views of the
 * activity_list_manufacturer_for_bt_new layout. These are a toolbar with a title and a back image,
 * and an AnimatedExpandableListView with its SwipeRefreshLayout. inflate builds the tree,
 * optionally adds it to a parent, and calls bind. bind resolves each id in order and either builds
 * the binding or throws at the first missing view.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.AnimatedExpandableListView;

public final class ActivityListManufacturerForBtNewBinding implements ViewBinding {
  /**
   * Root of the tree, exposed by getRoot; bind casts the given view to FrameLayout to set it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedExpandableListView expList;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; bind calls it only after every view has been found.
   */
  private ActivityListManufacturerForBtNewBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedExpandableListView expList, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull SwipeRefreshLayout swipeRefreshExp,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.expList = expList;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.swipeRefreshExp = swipeRefreshExp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root view held since bind, not a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching it anywhere.
   */
  @NonNull
  public static ActivityListManufacturerForBtNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListManufacturerForBtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; this method adds the view itself, while a given
    // parent still sets up the root's layout params.
    View root = inflater.inflate(R.layout.activity_list_manufacturer_for_bt_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityListManufacturerForBtNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the view that was not found. Example: expList is
    // looked up first, so if it is absent the block exits at once, id equals R.id.expList, and
    // none of the other five views are searched for.
    missingId: {
      id = R.id.expList;
      AnimatedExpandableListView expList = ViewBindings.findChildViewById(rootView, id);
      if (expList == null) {
        break missingId;
      }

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

      id = R.id.swipe_refresh_exp;
      SwipeRefreshLayout swipeRefreshExp = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshExp == null) {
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

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ActivityListManufacturerForBtNewBinding((FrameLayout) rootView, expList, frToolbar,
          imgBack, swipeRefreshExp, toolbar, toolbarTitle);
    }
    // Maps the id to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
