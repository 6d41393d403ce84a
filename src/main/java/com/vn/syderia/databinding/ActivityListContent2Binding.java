/*
 * Binds the activity_list_content_2 layout, which holds two ad banners, a bottom navigation bar, a
 * content frame, a toolbar and a search bar, to typed fields. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up nine views by id and takes frRoot from the
 * root itself. The first missing id ends bind with a NullPointerException; otherwise the private
 * constructor stores every reference once. getRoot and frRoot both expose the same root
 * FrameLayout.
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

public final class ActivityListContent2Binding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, not to a separate child frame.
   */
  @NonNull
  public final FrameLayout frRoot;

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
   * Private, so bind is the only way to obtain an instance. Its arguments have already been
   * checked there.
   */
  private ActivityListContent2Binding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout frContent, @NonNull FrameLayout frRoot, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.bottomNavigation = bottomNavigation;
    this.frContent = frContent;
    this.frRoot = frRoot;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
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
  public static ActivityListContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. The false flag leaves attaching to
    // the step below.
    View root = inflater.inflate(R.layout.activity_list_content_2, parent, false);
    if (attachToParent) {
      // Calling addView requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListContent2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw after this block, with id holding the id that was not
    // found.
    missingId: {
      // Checks run top to bottom. If banner and toolbar are both absent, the message names banner.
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

      // frRoot is not looked up by id, because findChildViewById searches only beneath the root.
      // It takes the root itself. It never sets id, so it can never be the view reported as
      // missing. A root that is not a FrameLayout fails here with ClassCastException, before the
      // later lookups run.
      FrameLayout frRoot = (FrameLayout) rootView;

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

      // rootView and frRoot are passed the same object, so the binding exposes the root under two
      // names.
      return new ActivityListContent2Binding((FrameLayout) rootView, banner, banner2,
          bottomNavigation, frContent, frRoot, frToolbar, imgBack, toolbar, toolbarTitle,
          viewSearchActionBar);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
