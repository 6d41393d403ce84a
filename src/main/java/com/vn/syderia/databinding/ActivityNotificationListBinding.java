/*
 * Maps the activity_notification_list layout onto a holder with its root FrameLayout and eight
 * required descendant views. Either inflate overload creates the tree and calls bind. bind
 * resolves the ids one after another; it throws with the name of the first absent id or returns a
 * holder whose final fields are all non-null.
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

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnContent2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNotificationGeneral;

  @NonNull
  public final TextView tvNotificationPrivate;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private ActivityNotificationListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnContent2, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvNotificationGeneral, @NonNull TextView tvNotificationPrivate) {
    this.rootView = rootView;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lnContent = lnContent;
    this.lnContent2 = lnContent2;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNotificationGeneral = tvNotificationGeneral;
    this.tvNotificationPrivate = tvNotificationPrivate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    // parent must be non-null when this flag is true. Attaching comes before bind, so a bind
    // failure leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks to the error path with id still naming the failed lookup. Example:
    // if lnContent2 is missing, frToolbar, imgBack and lnContent were found first, and
    // R.id.lnContent2 ends up in the message.
    missingId: {
      id = R.id.frToolbar;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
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

      id = R.id.lnContent2;
      LinearLayout lnContent2 = ViewBindings.findChildViewById(rootView, id);
      if (lnContent2 == null) {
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

      id = R.id.tvNotificationGeneral;
      TextView tvNotificationGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationGeneral == null) {
        break missingId;
      }

      id = R.id.tvNotificationPrivate;
      TextView tvNotificationPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPrivate == null) {
        break missingId;
      }

      // All eight views were found; the FrameLayout cast of rootView throws ClassCastException for
      // any other root class.
      return new ActivityNotificationListBinding((FrameLayout) rootView, frToolbar, imgBack,
          lnContent, lnContent2, toolbar, toolbarTitle, tvNotificationGeneral,
          tvNotificationPrivate);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
