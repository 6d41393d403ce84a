/*
 * Binds the view_info_dynamic layout, whose root must be a FrameLayout containing a RecyclerView
 * with id lstView: inflate builds the tree and passes its root to bind, which finds the list and
 * stores both views in final fields.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewInfoDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstView;

  private ViewInfoDynamicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView lstView) {
    this.rootView = rootView;
    this.lstView = lstView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, reaches bind; attaching happens
    // just below when requested.
    View root = inflater.inflate(R.layout.view_info_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // Reached only if the list was found; the cast throws ClassCastException when the bound root
      // is not a FrameLayout.
      return new ViewInfoDynamicBinding((FrameLayout) rootView, lstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
