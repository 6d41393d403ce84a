/*
 * Binds one view_remapping_file_item layout: an info button, card, image, title and content text
 * views, and a button container. The root is also exposed as frRoot. Inflate builds the layout and
 * calls bind, which checks children in order. Bind takes frRoot straight from the root instead of
 * searching for it. It throws as soon as a child is absent, naming it in the message. Since frRoot
 * and the value of getRoot() are one object, changes through either one show on the same view.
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

public final class ViewRemappingFileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as the root; bind takes it from rootView instead of finding it by ID.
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
   * Only bind calls this; rootView and frRoot arrive as the same view.
   */
  private ViewRemappingFileItemBinding(@NonNull FrameLayout rootView,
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
  public static ViewRemappingFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemappingFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; the inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.view_remapping_file_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemappingFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Id records each ID before its search, so a break leaves it at the first one missing; for
    // example, if tvContent is absent, btnInfo, cardView and imgView succeed and id ends as
    // R.id.tvContent.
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

      // No lookup or null check for frRoot, since the root itself fills it; a root that is not a
      // FrameLayout throws ClassCastException here, after btnInfo and cardView were already found.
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

      return new ViewRemappingFileItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgView, tvContent, tvTitle, viewButton);
    }
    // Names the missing child by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
