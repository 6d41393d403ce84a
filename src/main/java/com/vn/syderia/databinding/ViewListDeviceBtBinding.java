/*
 * Binds the device list screen layout, a FrameLayout root with two RecyclerViews, a
 * swipe-to-refresh container, a loading frame with its image, a connect label, a continue button
 * and two LinearLayout groups, to typed fields. inflate inflates the layout and then runs bind,
 * which also accepts a root inflated elsewhere. bind checks the nine children in a fixed order and
 * constructs the binding only if all exist, so no field is null. Three resource IDs use
 * underscores while their fields use camel case.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListDeviceBtBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinueWithOutConnect;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final LinearLayout lnSubFunction;

  @NonNull
  public final RecyclerView lstMenuView2;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * Private; only bind calls it once all nine views are found, with arguments in the same order as
   * the fields.
   */
  private ViewListDeviceBtBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContinueWithOutConnect, @NonNull ImageView imageLoading,
      @NonNull LinearLayout lnSubFunction, @NonNull RecyclerView lstMenuView2,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvConnect, @NonNull LinearLayout viewButton,
      @NonNull FrameLayout viewLoading) {
    this.rootView = rootView;
    this.btnContinueWithOutConnect = btnContinueWithOutConnect;
    this.imageLoading = imageLoading;
    this.lnSubFunction = lnSubFunction;
    this.lstMenuView2 = lstMenuView2;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConnect = tvConnect;
    this.viewButton = viewButton;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListDeviceBtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListDeviceBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done by addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_device_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDeviceBtBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // The first lookup that returns null breaks out with id naming that view, so a layout missing
    // several views reports only the earliest in this order.
    missingId: {
      id = R.id.btnContinueWithOutConnect;
      // findChildViewById searches below the root and is generic, so a view of another type under
      // this ID throws ClassCastException at the assignment rather than the missing-ID error.
      Button btnContinueWithOutConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithOutConnect == null) {
        break missingId;
      }

      // The ID is image_loading while the field is imageLoading, so a text search for one name
      // does not find the other.
      id = R.id.image_loading;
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
      // The two RecyclerViews are distinct views with separate IDs; finding one says nothing about
      // the other.
      RecyclerView lstMenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (lstMenuView2 == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // The ID is swipe_refresh_layout while the field is swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // view_loading is searched for below the root like the others, so it must be a descendant,
      // not the root frame itself.
      id = R.id.view_loading;
      FrameLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException here.
      return new ViewListDeviceBtBinding((FrameLayout) rootView, btnContinueWithOutConnect,
          imageLoading, lnSubFunction, lstMenuView2, lstView, swipeRefreshLayout, tvConnect,
          viewButton, viewLoading);
    }
    // Example: if every view up to lstMenuView2 is found but lstView is not, id is R.id.lstView
    // and the message ends with a name of the form package:id/lstView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
