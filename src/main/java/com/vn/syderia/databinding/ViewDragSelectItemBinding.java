/*
 * Holds typed references to one cell of the view_drag_select_item layout: a FrameLayout root, a
 * TextView, and a background view typed as a plain View. bind casts the root and looks up the two
 * child ids in order. It throws, naming the first one missing, or else builds the holder. inflate
 * always ends in bind.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDragSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as View, not a subclass, so only the View API is available without a cast.
   */
  @NonNull
  public final View vBackground;

  private ViewDragSelectItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull TextView tvText, @NonNull View vBackground) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.tvText = tvText;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drag_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragSelectItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Cast comes first, so a root that is not a FrameLayout throws ClassCastException before any
      // id is checked.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      // The id is in underscore form (v_background) while the field is vBackground. Renames in the
      // layout must track the id.
      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, R.id.v_background);
      if (vBackground == null) {
        break missingId;
      }

      // rootView and frRoot are the same instance here.
      return new ViewDragSelectItemBinding((FrameLayout) rootView, frRoot, tvText, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
