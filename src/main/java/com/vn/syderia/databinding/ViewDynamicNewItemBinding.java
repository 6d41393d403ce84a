/*
 * Holds one inflated copy of the view_dynamic_new_item layout and exposes its required child views
 * as final fields, so callers can reach them without further lookups. Both inflate methods end in
 * bind, and bind can also be given a view that was inflated elsewhere. bind finds each child by id
 * in a fixed order and calls the private constructor only once every lookup has succeeded, so a
 * finished binding never holds a null field. If a child is missing, bind throws a
 * NullPointerException that names the missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDynamicNewItemBinding implements ViewBinding {
  /**
   * This root LinearLayout is the same object that frView holds, because bind passes the root view
   * for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * This field is not found by id: bind fills it with the root view itself, cast to LinearLayout.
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

  @NonNull
  public final FrameLayout viewInfo;

  private ViewDynamicNewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnInfo,
      @NonNull CardView cardView, @NonNull LinearLayout frView, @NonNull ImageView imgView,
      @NonNull LinearLayout lnAds, @NonNull LinearLayout lnContent, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewInfo) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frView = frView;
    this.imgView = imgView;
    this.lnAds = lnAds;
    this.lnContent = lnContent;
    this.tvTitle = tvTitle;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params, and the view
    // is added by hand below. If attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.view_dynamic_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicNewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast, like the one in the return below, throws ClassCastException if the layout root
      // is not a LinearLayout.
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

      id = R.id.viewInfo;
      FrameLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      return new ViewDynamicNewItemBinding((LinearLayout) rootView, btnInfo, cardView, frView,
          imgView, lnAds, lnContent, tvTitle, viewInfo);
    }
    // For example, if btnInfo is found but cardView is absent, id still holds R.id.cardView here,
    // and getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
