/*
 * Binds R.layout.activity_search_connect_v2 with the same five fields, types and lookup order as
 * the search-connect binding, so that layout must define frContent, frToolbar, imgBack, toolbar
 * and toolbar_title with compatible classes. inflate builds the tree, bind checks each child in
 * turn and throws NullPointerException naming the first missing ID.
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

import com.vn.syderia.R;

public final class ActivitySearchConnectV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Private, reached only from bind; frContent and frToolbar are both FrameLayouts, so swapping
   * them here would compile yet bind the wrong views.
   */
  private ActivitySearchConnectV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frContent, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConnectV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConnectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching happens next only if
    // requested, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_connect_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConnectV2Binding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to the failing ID; e.g.
    // without R.id.toolbar_title the first four succeed and the fifth breaks.
    missingId: {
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

      // The root passed in must be a FrameLayout, or this cast throws ClassCastException after the
      // lookups.
      return new ActivitySearchConnectV2Binding((FrameLayout) rootView, frContent, frToolbar,
          imgBack, toolbar, toolbarTitle);
    }
    // Resource name of the failing ID, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
