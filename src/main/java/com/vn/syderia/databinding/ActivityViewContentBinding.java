/*
 * Gives typed, non-null access to eight views of the view-content layout, including both a WebView
 * and a PDFView from the barteksc PDF viewer library, held side by side. inflate builds the tree,
 * optionally attaches it to a parent, and passes the root to bind. bind searches for each view in
 * a fixed order and either returns an instance with all eight or throws naming the first missing
 * id.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.vn.syderia.R;

public final class ActivityViewContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, not Button, so the layout element under this id must be a FrameLayout or
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btnHide;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frWebView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance; it stores arguments that bind has
   * already checked for null.
   */
  private ActivityViewContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnHide,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frWebView, @NonNull ImageView imgBack,
      @NonNull PDFView pdfView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.frToolbar = frToolbar;
    this.frWebView = frWebView;
    this.imgBack = imgBack;
    this.pdfView = pdfView;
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
  public static ActivityViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that view's resource id. If pdfView is missing,
    // four lookups pass, id holds R.id.pdfView, and webView is never searched.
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

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id is toolbar_title while the field is toolbarTitle.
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

      // The root must itself be a FrameLayout; otherwise this cast throws even though every child
      // was found.
      return new ActivityViewContentBinding((FrameLayout) rootView, btnHide, frToolbar, frWebView,
          imgBack, pdfView, toolbar, toolbarTitle, webView);
    }
    // Only reached through a break. The stored id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
