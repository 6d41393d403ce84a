/*
 * Binds the view_dynamic_list layout: a FrameLayout root holding a swipe-to-refresh list, an info
 * area with text, and a row of three buttons. The inflate overloads build the tree and call bind.
 * bind resolves eight children by ID and uses the root itself as content. It constructs the
 * binding only after every lookup succeeds; otherwise it throws a NullPointerException with the
 * first missing ID's resource name.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDynamicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveNone;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  /**
   * Same object as rootView: bind fills it by casting the root, so content and getRoot() return
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * RecyclerView found under the ID lstView; the layout's view at that ID must be a RecyclerView
   * or subclass.
   */
  @NonNull
  public final RecyclerView lstView;

  /**
   * Filled from the resource ID swipe_refresh_layout; the field name drops the underscores.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  private ViewDynamicListBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveNone,
      @NonNull Button btnBack, @NonNull Button btnOK, @NonNull FrameLayout content,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvInfo, @NonNull LinearLayout viewButton, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnActiveNone = btnActiveNone;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.content = content;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvInfo = tvInfo;
    this.viewButton = viewButton;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent can supply layout params and
    // addView alone decides attachment. attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.view_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, so among several missing views only the first checked is
    // named.
    missingId: {
      id = R.id.btnActiveNone;
      Button btnActiveNone = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }
      // The root doubles as content; a root that is not a FrameLayout throws ClassCastException
      // here, after the three button lookups succeeded.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views, so every @NonNull field holds a
      // real view.
      return new ViewDynamicListBinding((FrameLayout) rootView, btnActiveNone, btnBack, btnOK,
          content, lstView, swipeRefreshLayout, tvInfo, viewButton, viewInfo);
    }
    // Converts the stored ID into its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
