/*
 * Binds a list content item, a FrameLayout root with one title TextView, to typed fields; both
 * inflate methods end in bind, which throws if the title is missing.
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

public final class ViewListContentItemBinding implements ViewBinding {
  /**
   * Same object as frView; both fields point at the layout's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final TextView tvTitle;

  private ViewListContentItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frView = frView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_content_item, parent, false);
    // The inflater was told not to attach, so attaching happens only here and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListContentItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    missingId: {
      // The root is taken by cast instead of lookup because findChildViewById searches only below
      // the root; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewListContentItemBinding((FrameLayout) rootView, frView, tvTitle);
    }
    // Only tvTitle is looked up, so reaching this line means it is absent, and the message names
    // it in the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
