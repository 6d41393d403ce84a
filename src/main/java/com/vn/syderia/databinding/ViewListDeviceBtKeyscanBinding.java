/*
 * Binds the key-scan device list layout, a FrameLayout root with a loading image, a LinearLayout,
 * a RecyclerView, a ListView and a swipe-to-refresh container, to typed fields. inflate inflates
 * the layout and hands the root to bind, which looks up the five children in order and throws on
 * the first missing one, so a built instance holds only non-null views.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListDeviceBtKeyscanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final LinearLayout lnSubFunction;

  @NonNull
  public final RecyclerView lstMenuView2;

  /**
   * Declared as ListView, while the field of the same name in ViewListDeviceBtBinding is a
   * RecyclerView, so code written against one binding's lstView does not compile against the
   * other.
   */
  @NonNull
  public final ListView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private ViewListDeviceBtKeyscanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageLoading, @NonNull LinearLayout lnSubFunction,
      @NonNull RecyclerView lstMenuView2, @NonNull ListView lstView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
    this.lnSubFunction = lnSubFunction;
    this.lstMenuView2 = lstMenuView2;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListDeviceBtKeyscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListDeviceBtKeyscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView does it next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_list_device_bt_keyscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDeviceBtKeyscanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // Any null lookup breaks out with id still naming that view; falling through to the return
    // means all five were found.
    missingId: {
      id = R.id.image_loading;
      // findChildViewById searches below the root and is generic, so a wrong view type under this
      // ID throws ClassCastException at the assignment.
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.lnSubFunction;
      LinearLayout lnSubFunction = ViewBindings.findChildViewById(rootView, id);
      if (lnSubFunction == null) {
        break missingId;
      }

      id = R.id.lstMenuView2;
      RecyclerView lstMenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (lstMenuView2 == null) {
        break missingId;
      }

      id = R.id.lstView;
      ListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // The ID is swipe_refresh_layout while the field is swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ViewListDeviceBtKeyscanBinding((FrameLayout) rootView, imageLoading, lnSubFunction,
          lstMenuView2, lstView, swipeRefreshLayout);
    }
    // Example: with the first three views present and lstView absent, id is R.id.lstView and the
    // message names it in the form package:id/lstView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
