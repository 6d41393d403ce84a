/*
 * Binds one inflated view_write_keyid_piaggio_item layout: an info image button, a card, an image,
 * title and content texts, and a FrameLayout named viewButton. It also exposes the root itself as
 * frRoot. The inflate overloads build the tree and delegate to bind, which resolves six children
 * by id and builds the holder only if all are found. The name and shape suggest a single list row,
 * but nothing here ties it to a particular list.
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

public final class ViewWriteKeyidPiaggioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up: bind fills it with the root view itself, so frRoot and getRoot always return
   * the same object.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * A FrameLayout here, so assigning a view of another type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout viewButton;

  private ViewWriteKeyidPiaggioItemBinding(@NonNull FrameLayout rootView,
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
  public static ViewWriteKeyidPiaggioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and no attaching, so it gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteKeyidPiaggioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_write_keyid_piaggio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteKeyidPiaggioItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id naming the missing view. The check order decides which
    // id is reported when more than one is absent.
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

      // This step has no id lookup and cannot break out of the block. A root that is not a
      // FrameLayout fails here with a ClassCastException.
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

      // Passes the root twice, once as the private root and once as frRoot, both as the same cast
      // object.
      return new ViewWriteKeyidPiaggioItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgView, tvContent, tvTitle, viewButton);
    }
    // Resolves the failed id to its full resource name, so the exception states exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
