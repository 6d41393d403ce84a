/*
 * Gives typed, non-null references to the nine named views of the activity_list_dynamic_2 layout.
 * The inflate overloads build the view tree, optionally add it to a parent, and pass the root to
 * bind. bind looks up each view by id in a fixed order and passes them, with the root, to the
 * private constructor. A binding either holds every view or is never built, because bind throws at
 * the first lookup that fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vn.syderia.R;
import com.vn.syderia.view.ViewSearchActionBar;

public final class ActivityListDynamic2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AdView banner2;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewSearchActionBar viewSearchActionBar;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ActivityListDynamic2Binding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout frContent, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.bottomNavigation = bottomNavigation;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewSearchActionBar = viewSearchActionBar;
  }

  /**
   * Returns the same root object that bind searched, for use as the content view or as a child of
   * a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityListDynamic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDynamic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards; passing parent still
    // lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_list_dynamic_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree of this layout that was inflated elsewhere; it throws rather than
   * returning a partial binding.
   */
  @NonNull
  public static ActivityListDynamic2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the error, with id still holding the id of
    // the lookup that failed. Example: if banner is found but banner2 is not, the block exits at
    // the second check with id equal to R.id.banner2. The seven later views are never looked up,
    // so only the first missing view is reported.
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

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frContent;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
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

      // The cast requires the layout's root to be a FrameLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityListDynamic2Binding((FrameLayout) rootView, banner, banner2,
          bottomNavigation, frContent, frToolbar, imgBack, toolbar, toolbarTitle,
          viewSearchActionBar);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
