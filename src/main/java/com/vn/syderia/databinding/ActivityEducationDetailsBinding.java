/*
 * Holds direct references to the education-details views: toolbar parts, a FrameLayout named
 * btnHide and a WebView, under a FrameLayout root. The inflate overloads build
 * R.layout.activity_education_details and hand the tree to bind, and bind can also wrap an
 * existing tree. bind resolves the six ids in order and either builds the binding with final
 * fields or throws a NullPointerException naming the first missing id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityEducationDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's outer element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout despite the btn prefix; the lookup only checks that a view of a
   * compatible type sits under this id.
   */
  @NonNull
  public final FrameLayout btnHide;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Because the WebView is required, a layout variant without it makes bind throw instead of
   * leaving this field null.
   */
  @NonNull
  public final WebView webView;

  private ActivityEducationDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnHide, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes from the XML have nothing to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root even when a parent is
    // supplied; the parent then only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_education_details, parent, false);
    // A null parent combined with attachToParent true fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from btnHide to webView, and the id is set before each one, so a break leaves id
    // equal to the first missing view.
    missingId: {
      id = R.id.btnHide;
      FrameLayout btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityEducationDetailsBinding((FrameLayout) rootView, btnHide, frToolbar, imgBack,
          toolbar, toolbarTitle, webView);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
