/*
 * Binds one item of the view_modify_odo_r5f list layout, exposing its info button, card, image,
 * title and content labels, and a button container. inflate builds the item tree and passes it to
 * bind. bind looks each child up by id under the root, stops at the first one absent and throws
 * with its resource name. Unlike the other fields, frRoot is the root view itself, so it has no
 * lookup that can fail.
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

public final class ViewModifyOdoR5fItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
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

  /**
   * Private; bind fills every argument and passes the root twice, once as rootView and once as
   * frRoot.
   */
  private ViewModifyOdoR5fItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull CardView cardView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgView, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewButton) {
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
  public static ViewModifyOdoR5fItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyOdoR5fItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is handled by the addView below.
    View root = inflater.inflate(R.layout.view_modify_odo_r5f_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModifyOdoR5fItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order matters for the error report: if cardView and tvTitle are both missing, the exception
    // names cardView.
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

      // Taken as the root itself rather than found by id, so there is no null check and no id to
      // report. A root that is not a FrameLayout throws ClassCastException here.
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

      return new ViewModifyOdoR5fItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgView, tvContent, tvTitle, viewButton);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
