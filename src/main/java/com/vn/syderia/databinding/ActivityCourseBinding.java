/*
 * Binds the activity_course layout to its FrameLayout top view and seven typed child views, among
 * them an AdView and a ViewSearchActionBar. Inflate creates the views and passes the top view to
 * bind. Bind finds each child by ID in a fixed order, builds the binding once all are found, and
 * throws a NullPointerException naming the first ID it cannot find.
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

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AdView, so the layout view with ID banner must be that class for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final AdView banner;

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

  /**
   * Only bind calls this, after checking each argument for null; nothing is checked again here.
   */
  private ActivityCourseBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull FrameLayout content, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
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
    // Returns the root reference unchanged, the same view bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's top view for bind; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    // Requires a non-null parent whenever this flag is true, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to its ID; if banner is
    // missing, no later lookup runs and the message names banner.
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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
      // A view with this ID of another class fails with ClassCastException at this assignment,
      // before the null check.
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      // All seven lookups have passed by this point; the root must be a FrameLayout or this cast
      // throws.
      return new ActivityCourseBinding((FrameLayout) rootView, banner, content, frToolbar, imgBack,
          toolbar, toolbarTitle, viewSearchActionBar);
    }
    // Converts the numeric ID into its package:id/name form so the message names the missing view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
