/*
 * Binds the view_smart_tool_function_list layout. inflate loads it, and bind resolves six required
 * children by id, throwing a NullPointerException that names the first one absent. The root
 * FrameLayout is also stored as content, so content and getRoot() return the same object. The two
 * RecyclerViews and the SwipeRefreshLayout are handed out as found; this class sets no adapters,
 * layout managers or listeners on them.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSmartToolFunctionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bgContent;

  @NonNull
  public final FrameLayout bgGray;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout lnSubFunction;

  @NonNull
  public final RecyclerView lstMenuView;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewSmartToolFunctionListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bgContent, @NonNull FrameLayout bgGray, @NonNull FrameLayout content,
      @NonNull LinearLayout lnSubFunction, @NonNull RecyclerView lstMenuView,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgGray = bgGray;
    this.content = content;
    this.lnSubFunction = lnSubFunction;
    this.lstMenuView = lstMenuView;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartToolFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartToolFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching. The root is then added by the explicit addView below only when requested.
    View root = inflater.inflate(R.layout.view_smart_tool_function_list, parent, false);
    // A null parent combined with attachToParent true throws on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartToolFunctionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgContent;
      LinearLayout bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bgGray;
      FrameLayout bgGray = ViewBindings.findChildViewById(rootView, id);
      if (bgGray == null) {
        break missingId;
      }

      // content is the root cast, not a lookup, so id still holds R.id.bgGray. A root that is not
      // a FrameLayout throws ClassCastException here.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.lnSubFunction;
      LinearLayout lnSubFunction = ViewBindings.findChildViewById(rootView, id);
      if (lnSubFunction == null) {
        break missingId;
      }

      id = R.id.lstMenuView;
      RecyclerView lstMenuView = ViewBindings.findChildViewById(rootView, id);
      if (lstMenuView == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // The resource id is swipe_refresh_layout while the field is swipeRefreshLayout. Renaming
      // the id in the layout means changing this reference.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ViewSmartToolFunctionListBinding((FrameLayout) rootView, bgContent, bgGray,
          content, lnSubFunction, lstMenuView, lstView, swipeRefreshLayout);
    }
    // Only the first missing id in lookup order is reported. For example, a missing lstMenuView
    // ends the search before lstView is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
