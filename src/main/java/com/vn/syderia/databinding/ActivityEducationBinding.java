/*
 * Holds direct references to the education layout's toolbar views and its LinearLayout content
 * area, with a FrameLayout root. The inflate overloads build R.layout.activity_education and pass
 * the tree to bind, while bind can also wrap a tree inflated elsewhere. bind checks the five ids
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityEducationBinding implements ViewBinding {
  /**
   * Must be a FrameLayout at the top of the layout, because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to R.id.toolbar_title, a different spelling from the field name.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ActivityEducationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnContent, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lnContent = lnContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false means inflate returns the layout root itself and not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_education, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because the id is assigned before each lookup, a break leaves it naming the missing view. If
    // frToolbar is absent, the report names frToolbar even when later views are also missing.
    missingId: {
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

      return new ActivityEducationBinding((FrameLayout) rootView, frToolbar, imgBack, lnContent,
          toolbar, toolbarTitle);
    }
    // Turns the integer id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
