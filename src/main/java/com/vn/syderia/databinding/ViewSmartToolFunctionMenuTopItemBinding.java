/*
 * Binds the view_smart_tool_function_menu_top_item layout, a FrameLayout root holding an ImageView
 * and a TextView. inflate creates the root and passes it to bind, which finds both children by id
 * and fails with a NullPointerException naming whichever is missing first. frView is not looked
 * up: it is the root cast to FrameLayout, so it is identical to getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSmartToolFunctionMenuTopItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvTitle;

  private ViewSmartToolFunctionMenuTopItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frView, @NonNull ImageView imgView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frView = frView;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartToolFunctionMenuTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartToolFunctionMenuTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new root rather than the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.view_smart_tool_function_menu_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartToolFunctionMenuTopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No id is recorded for frView because it is the root, not a child. A non-FrameLayout root
      // throws ClassCastException here.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSmartToolFunctionMenuTopItemBinding((FrameLayout) rootView, frView, imgView,
          tvTitle);
    }
    // Example: a layout with imgView but without tvTitle leaves id at R.id.tvTitle, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
