/*
 * Turns the view_video layout into typed references to its AdView banner, expandable list, plain
 * list and two swipe-refresh containers. inflate creates the tree and hands the root to bind. bind
 * looks the five children up by id in field order and builds the binding only when every one is
 * found; otherwise it throws, naming the first absent id. The binding holds no other state.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.vn.syderia.R;
import com.vn.syderia.view.AnimatedExpandableListView;

public final class ViewVideoBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AnimatedExpandableListView expList;

  @NonNull
  public final ListView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshExp;

  private ViewVideoBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AnimatedExpandableListView expList, @NonNull ListView lstView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshExp) {
    this.rootView = rootView;
    this.banner = banner;
    this.expList = expList;
    this.lstView = lstView;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshExp = swipeRefreshExp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set layout parameters; the manual addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction, and id then holds the lookup that failed, e.g.
    // R.id.swipe_refresh when banner, expList and lstView were found but that one was not.
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.expList;
      AnimatedExpandableListView expList = ViewBindings.findChildViewById(rootView, id);
      if (expList == null) {
        break missingId;
      }

      id = R.id.lstView;
      ListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // Resource ids in snake_case, such as swipe_refresh, map to camelCase fields.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_exp;
      SwipeRefreshLayout swipeRefreshExp = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshExp == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type fails the cast.
      return new ViewVideoBinding((FrameLayout) rootView, banner, expList, lstView, swipeRefresh,
          swipeRefreshExp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
