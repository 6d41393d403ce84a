/*
 * Binds the view_info_dynamic_item layout, a FrameLayout root containing a CardView, an ImageView,
 * two TextViews, an ImageButton and an inner FrameLayout. inflate builds the tree and passes its
 * root to bind, which looks up the children by id in declaration order and throws on the first one
 * missing. Unlike the other fields, frRoot needs no lookup because it is the root itself.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewInfoDynamicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, so the root is reachable both through getRoot and through this field.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewButton;

  private ViewInfoDynamicItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull CardView cardView, @NonNull FrameLayout frRoot, @NonNull ImageView imgView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull FrameLayout viewButton) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoDynamicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so no null check applies; a
      // non-FrameLayout root throws ClassCastException here, before the remaining lookups run, so
      // such a root reports that instead of any later missing id.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewButton;
      FrameLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ViewInfoDynamicItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgView, tvContent, tvTitle, viewButton);
    }
    // id holds the first failing id; for a layout missing only tvTitle, the checks for btnInfo,
    // cardView, imgView and tvContent pass and the message names id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
