/*
 * Binds the activity_contact layout to its FrameLayout top view and eight typed child views,
 * including a WebView. Inflate builds the views and hands the top view to bind. Bind finds each
 * child by ID in a fixed order, throwing on the first one that is not found, and builds the
 * binding only when all eight are present.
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

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnHide;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frWebView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webView;

  /**
   * Stores references only; bind is the single caller and has already ruled out null for every
   * argument.
   */
  private ActivityContactBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnHide,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frWebView, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvContent,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.frToolbar = frToolbar;
    this.frWebView = frWebView;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvContent = tvContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object bind was given, so the binding and the view tree never drift apart.
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and share one id variable, so whichever lookup fails first
    // decides the ID named in the exception.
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

      id = R.id.frWebView;
      FrameLayout frWebView = ViewBindings.findChildViewById(rootView, id);
      if (frWebView == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this ID that is not a WebView fails with ClassCastException at this assignment
      // rather than reaching the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight lookups succeed.
      return new ActivityContactBinding((FrameLayout) rootView, btnHide, frToolbar, frWebView,
          imgBack, toolbar, toolbarTitle, tvContent, webView);
    }
    // Turns the numeric ID into its package:id/name resource name, so the message names the view,
    // for example btnHide if it is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
