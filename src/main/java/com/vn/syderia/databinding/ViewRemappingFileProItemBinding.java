/*
 * Binds the view_remapping_file_pro_item layout to typed fields. The fields are the same set as in
 * ViewRemappingFileItemBinding: an info button, card, image, title and content text views, a
 * button container, and frRoot as the root itself. Inflate builds the layout and passes it to
 * bind. Bind verifies each child in order and returns the binding only if all exist. The first
 * absent child causes an exception that names it. frRoot and getRoot() refer to the same
 * FrameLayout.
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

public final class ViewRemappingFileProItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Assigned from the root rather than looked up, so it equals getRoot().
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
   * Private; reached only from bind once every lookup succeeded, with the root passed as both
   * rootView and frRoot.
   */
  private ViewRemappingFileProItemBinding(@NonNull FrameLayout rootView,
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
  public static ViewRemappingFileProItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemappingFileProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and addView below does
    // so when asked.
    View root = inflater.inflate(R.layout.view_remapping_file_pro_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemappingFileProItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break leaves id at the first missing child; for
    // example, if tvTitle is missing, btnInfo, cardView, imgView and tvContent succeed, id ends as
    // R.id.tvTitle, and viewButton is not searched.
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

      // Taken from the root without a search, so it needs no null check; a root that is not a
      // FrameLayout throws ClassCastException here.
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

      return new ViewRemappingFileProItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgView, tvContent, tvTitle, viewButton);
    }
    // The message carries the resource name of the missing ID rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
