/*
 * Binds the activity_list_video_new layout: inflate creates the view tree, and bind resolves eight
 * required descendants plus the root FrameLayout into public final fields. Lookups run in a fixed
 * order and stop at the first missing id, which the thrown exception reports by resource name;
 * otherwise a fully populated holder with no null field is returned.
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

public final class ActivityListVideoNewBinding implements ViewBinding {
  /**
   * Private root, reachable via getRoot; it is the object bind received, not a copy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AdView banner2;

  @NonNull
  public final FrameLayout content;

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

  private ActivityListVideoNewBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull FrameLayout content, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.content = content;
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
  public static ActivityListVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, which leaves the caller to add getRoot
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. attachToRoot is always false, so the
    // explicit addView below is the single place where attaching happens.
    View root = inflater.inflate(R.layout.activity_list_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListVideoNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break lands on the code after this block. Example: if content is missing, banner and
    // banner2 were already found, id equals R.id.content, and that is the id named in the
    // exception.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so an id bound to a view of a different class throws
      // ClassCastException at this assignment rather than yielding null.
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      AdView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.viewSearchActionBar;
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      // All eight lookups passed. Because rootView is cast to FrameLayout only here, a root of any
      // other class fails only after every child was found.
      return new ActivityListVideoNewBinding((FrameLayout) rootView, banner, banner2, content,
          frToolbar, imgBack, toolbar, toolbarTitle, viewSearchActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatch between this class and the layout shows up as a crash
    // at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
