/*
 * Binds the activity_view_web layout, whose children include a WebView, to typed fields. Either
 * inflate overload builds the tree and passes its root to bind, which finds seven required
 * children by id and keeps them with the root. The instance cannot change once built, and the root
 * FrameLayout is exposed only through getRoot.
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

public final class ActivityViewWebBinding implements ViewBinding {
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
  public final WebView webView;

  /**
   * Only bind calls this, after confirming each view is non-null, so every field here holds a view
   * found in the inflated layout.
   */
  private ActivityViewWebBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout btnHide, @NonNull final FrameLayout frToolbar,
      @NonNull final FrameLayout frWebView, @NonNull final ImageView imgBack,
      @NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.frToolbar = frToolbar;
    this.frWebView = frWebView;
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
  public static ActivityViewWebBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewWebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next lines so that
    // bind always receives the layout root rather than the parent, which inflate returns when it
    // attaches.
    final View root = inflater.inflate(R.layout.activity_view_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewWebBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnHide;
      final FrameLayout btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      final FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.frWebView;
      final FrameLayout frWebView = ViewBindings.findChildViewById(rootView, id);
      if (frWebView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      final ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_title while the field is toolbarTitle; renaming the id in the layout
      // requires changing this reference.
      id = R.id.toolbar_title;
      final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Checked last, so if both the WebView and an earlier view such as btnHide are missing, the
      // message names btnHide.
      id = R.id.webView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityViewWebBinding((FrameLayout) rootView, btnHide, frToolbar, frWebView,
          imgBack, toolbar, toolbarTitle, webView);
    }
    // Reached only through a break; id then holds the first missing view's id, and getResourceName
    // turns it into a package:id/name string for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
