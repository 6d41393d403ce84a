/*
 * Binds the activity_list_content layout to typed fields for two ad banners, a content frame, a
 * toolbar and a search bar. inflate builds the tree from that layout and hands its root to bind.
 * bind finds eight required views by id and takes frRoot from the root by cast. A missing view
 * stops bind with a NullPointerException naming the first absent id. A complete set goes to the
 * private constructor, and getRoot returns the same FrameLayout as frRoot.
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
import com.vn.syderia.R;
import com.vn.syderia.view.ViewSearchActionBar;

public final class ActivityListContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AdView banner2;

  @NonNull
  public final FrameLayout frContent;

  /**
   * Same object as rootView; it is not a child found by id.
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
   * Only bind calls this, so all arguments are known to be non-null.
   */
  private ActivityListContentBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull FrameLayout frContent, @NonNull FrameLayout frRoot,
      @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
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
  public static ActivityListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false yields layout params matching the parent while leaving
    // the root unattached.
    View root = inflater.inflate(R.layout.activity_list_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching, since addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the view that could not be
    // found.
    missingId: {
      // The lookup order fixes which id is named when more than one is missing. For example,
      // banner2 is reported before frToolbar.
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

      id = R.id.frContent;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      // The root is cast here rather than searched, because findChildViewById does not match the
      // root's own id. This step never assigns id, and a non-FrameLayout root throws
      // ClassCastException here.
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

      // rootView and frRoot receive the same instance.
      return new ActivityListContentBinding((FrameLayout) rootView, banner, banner2, frContent,
          frRoot, frToolbar, imgBack, toolbar, toolbarTitle, viewSearchActionBar);
    }
    // Resolves the failed id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
