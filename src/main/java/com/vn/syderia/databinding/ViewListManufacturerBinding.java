/*
 * Binds the view_list_manufacturer layout, whose FrameLayout root holds a RecyclerView and a
 * SwipeRefreshLayout. The inflate overloads create the layout and pass its root to bind. bind
 * finds both children by ID and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListManufacturerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewListManufacturerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; adding to parent
    // happens below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListManufacturerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it holding the ID that failed; lstView
    // is checked first, so it is the one named if both are absent.
    missingId: {
      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // This layout uses the underscored ID swipe_refresh_layout, unlike ViewListMotorBinding,
      // which looks up swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-FrameLayout root with all
      // children present fails here with ClassCastException.
      return new ViewListManufacturerBinding((FrameLayout) rootView, lstView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
