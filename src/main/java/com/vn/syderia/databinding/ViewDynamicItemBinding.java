/*
 * Binds the view_dynamic_item layout, whose top element is a LinearLayout rather than the
 * FrameLayout the other item bindings use. inflate creates the tree and passes its root to bind.
 * bind finds five children by ID, uses the root itself as frView, and constructs the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDynamicItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind rejects any other root type
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frBorder;

  /**
   * Refers to the same LinearLayout as rootView; there is no separate view with this ID lookup.
   */
  @NonNull
  public final LinearLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvTitle;

  private ViewDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frBorder,
      @NonNull LinearLayout frView, @NonNull ImageView imgView, @NonNull LinearLayout lnAds,
      @NonNull LinearLayout lnContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frBorder = frBorder;
    this.frView = frView;
    this.imgView = imgView;
    this.lnAds = lnAds;
    this.lnContent = lnContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-derived layout params without
    // attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frBorder;
      FrameLayout frBorder = ViewBindings.findChildViewById(rootView, id);
      if (frBorder == null) {
        break missingId;
      }
      // The root is reused as frView; this cast throws for a non-LinearLayout root, but only after
      // frBorder was found.
      LinearLayout frView = (LinearLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnAds;
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields are non-null.
      return new ViewDynamicItemBinding((LinearLayout) rootView, frBorder, frView, imgView, lnAds,
          lnContent, tvTitle);
    }
    // id holds the last ID tried, which is the one that failed, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
