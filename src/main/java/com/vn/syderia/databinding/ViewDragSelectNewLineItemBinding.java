/*
 * Holds typed references to one row of the view_drag_select_new_line_item layout: a FrameLayout
 * root, also exposed as frRoot, and a LinearLayout named lnContent. bind casts the root and looks
 * up lnContent. If lnContent is missing it throws with that id's resource name. inflate always
 * finishes through bind.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDragSelectNewLineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView, filled by casting the root.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout lnContent;

  private ViewDragSelectNewLineItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frRoot, @NonNull LinearLayout lnContent) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.lnContent = lnContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragSelectNewLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragSelectNewLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_drag_select_new_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragSelectNewLineItemBinding bind(@NonNull View rootView) {
    // Cast happens before the lookup, so a non-FrameLayout root throws ClassCastException rather
    // than the missing-view error.
    FrameLayout frRoot = (FrameLayout) rootView;

    // With one required child, a plain if replaces the labeled-block pattern used by bindings that
    // check several ids.
    int id = R.id.lnContent;
    LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
    if (lnContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and frRoot are passed as the same object.
    return new ViewDragSelectNewLineItemBinding((FrameLayout) rootView, frRoot, lnContent);
  }
}
