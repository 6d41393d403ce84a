/*
 * Connects the activity_garage_map layout to typed fields for its map container, map, toolbar and
 * back button. inflate creates the tree and passes its root to bind, which looks up six required
 * views by id. bind calls the private constructor only when all six are found; otherwise it throws
 * a NullPointerException naming the first missing id. getRoot returns the top FrameLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.vn.syderia.R;

public final class ActivityGarageMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frMapView;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Only a reference is kept here. The binding forwards no lifecycle calls to the MapView, so the
   * code that uses it has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, so each argument is a view that was actually found in the tree.
   */
  private ActivityGarageMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frMapView, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull MapView mapView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frMapView = frMapView;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the false flag keeps the inflater from attaching
    // the root.
    View root = inflater.inflate(R.layout.activity_garage_map, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is invoked on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarageMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      // Lookups run in this order, so if frMapView and mapView are both missing, the error names
      // frMapView.
      id = R.id.frMapView;
      FrameLayout frMapView = ViewBindings.findChildViewById(rootView, id);
      if (frMapView == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityGarageMapBinding((FrameLayout) rootView, frMapView, frToolbar, imgBack,
          mapView, toolbar, toolbarTitle);
    }
    // Builds the message from the resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
