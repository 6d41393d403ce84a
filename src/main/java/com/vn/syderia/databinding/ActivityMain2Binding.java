/*
 * Wraps the activity_main_2 layout: bind walks fourteen required descendant ids in a fixed order
 * and, if all resolve, stores them with the root FrameLayout in public final fields that stay
 * non-null. inflate only creates the view tree, optionally attaches it, and defers to bind. bind
 * can also be called on a tree inflated elsewhere, provided its root is a FrameLayout. A missing
 * id aborts construction with an exception naming that id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.vn.syderia.view.ViewSearchActionBar;

import ss.com.bannerslider.Slider;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider bannerSliderNew;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button btnCloseBanner;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final LinearLayout lnMainContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitle2;

  @NonNull
  public final TextView toolbarTitleApp;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares under
   * viewLine; viewLine1 below behaves the same.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewSearchActionBar viewSearchActionBar;

  private ActivityMain2Binding(@NonNull FrameLayout rootView, @NonNull Slider bannerSliderNew,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button btnCloseBanner,
      @NonNull FrameLayout frBanner, @NonNull FrameLayout frToolbar,
      @NonNull LinearLayout lnMainContent, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitle2, @NonNull TextView toolbarTitleApp, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull ViewPager viewPager,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.bannerSliderNew = bannerSliderNew;
    this.bottomNavigation = bottomNavigation;
    this.btnCloseBanner = btnCloseBanner;
    this.frBanner = frBanner;
    this.frToolbar = frToolbar;
    this.lnMainContent = lnMainContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle2 = toolbarTitle2;
    this.toolbarTitleApp = toolbarTitleApp;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewPager = viewPager;
    this.viewSearchActionBar = viewSearchActionBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root's layout params from the XML are not applied, and the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource here is activity_main_2, while ActivityMainBinding inflates activity_main.
    // attachToRoot is false, so the parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_main_2, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on it
    // before bind, so a bind failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the first is reported.
    // Example: if btnCloseBanner and viewPager are both missing, the break after btnCloseBanner
    // fires with id equal to R.id.btnCloseBanner, and viewPager is never looked up.
    missingId: {
      id = R.id.banner_slider_new;
      // The generic lookup casts implicitly, so a view of the wrong class under this id throws
      // ClassCastException rather than taking the missing-view path.
      Slider bannerSliderNew = ViewBindings.findChildViewById(rootView, id);
      if (bannerSliderNew == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnCloseBanner;
      Button btnCloseBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBanner == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.lnMainContent;
      LinearLayout lnMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnMainContent == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearchActionBar;
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here. The FrameLayout cast is the last check and
      // throws ClassCastException for any other root class.
      return new ActivityMain2Binding((FrameLayout) rootView, bannerSliderNew, bottomNavigation,
          btnCloseBanner, frBanner, frToolbar, lnMainContent, toolbar, toolbarTitle, toolbarTitle2,
          toolbarTitleApp, viewLine, viewLine1, viewPager, viewSearchActionBar);
    }
    // The resource name, in package:type/entry form, replaces the raw integer id so the failure
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
