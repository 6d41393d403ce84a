/*
 * Turns the activity_list_video layout into a holder of typed references: the root FrameLayout and
 * eleven descendant views, held as public final fields. Both inflate overloads end in bind. bind
 * looks up each required id in a fixed order and either constructs the holder or throws, naming
 * the first id it could not find. A returned holder therefore never has a null field.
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

import com.google.android.gms.ads.AdView;
import com.vn.syderia.R;
import com.vn.syderia.view.AnimatedExpandableListView;
import com.vn.syderia.view.ViewSearchActionBar;

public final class ActivityListVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AdView banner2;

  @NonNull
  public final AnimatedExpandableListView expList;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewSearchActionBar viewSearchActionBar;

  /**
   * Private, so bind is the only route in, which guarantees each argument was null-checked before
   * it gets here.
   */
  private ActivityListVideoBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull AnimatedExpandableListView expList,
      @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack, @NonNull ListView lstView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshExp,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.expList = expList;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lstView = lstView;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshExp = swipeRefreshExp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewSearchActionBar = viewSearchActionBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater drops any layout parameters written on the root element of
    // the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets it supply layout params for the root without
    // attaching it, so only the flag below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_list_video, parent, false);
    // When true, parent must be non-null because addView is called on it. The view is attached
    // before bind runs, so a bind that throws leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path; the block can only end by
    // returning or breaking. For example, with banner and banner2 found but expList absent, id
    // still holds R.id.expList at the break, so that name is reported.
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      AdView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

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

      id = R.id.lstView;
      ListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.viewSearchActionBar;
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new ActivityListVideoBinding((FrameLayout) rootView, banner, banner2, expList,
          frToolbar, imgBack, lstView, swipeRefresh, swipeRefreshExp, toolbar, toolbarTitle,
          viewSearchActionBar);
    }
    // getResourceName renders the numeric id as a package:type/entry name, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
