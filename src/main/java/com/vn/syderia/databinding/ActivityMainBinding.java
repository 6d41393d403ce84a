/*
 * Holds typed references into the activity_main layout: the root FrameLayout and eight required
 * descendants. inflate builds the tree and hands it to bind. bind checks each id in turn and
 * throws, naming the first one absent; otherwise it returns a holder whose fields are final and
 * non-null.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vn.syderia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitle2;

  @NonNull
  public final TextView toolbarTitleApp;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind supplies all nine views in field order after checking each for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frToolbar,
      @NonNull LinearLayout lnContent, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitle2, @NonNull TextView toolbarTitleApp,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frToolbar = frToolbar;
    this.lnContent = lnContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle2 = toolbarTitle2;
    this.toolbarTitleApp = toolbarTitleApp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed to activity_main. Passing parent while keeping attachToRoot false gives the root its
    // layout params without adding it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true. The add happens before bind, so if bind throws, the
    // view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this label is the only way to reach the exception below; a full pass returns
    // inside. Example: with bottom_navigation and frToolbar present but lnContent absent, id is
    // R.id.lnContent when the break fires.
    missingId: {
      id = R.id.bottom_navigation;
      // Assigning the generic result to BottomNavigationView casts it, so a differently typed view
      // under this id throws ClassCastException.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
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

      id = R.id.toolbar_title_2;
      TextView toolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title_app;
      TextView toolbarTitleApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleApp == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Constructed only when all eight lookups found a view; the cast fails with
      // ClassCastException unless the root is a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigation, frToolbar, lnContent,
          toolbar, toolbarTitle, toolbarTitle2, toolbarTitleApp, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception carrying the resolved resource name, so the crash message identifies
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
