/*
 * Gives typed access to the views of R.layout.view_graph_2: a LinearLayout, ImageButton and
 * TextView making up the add control, three more TextViews, a LinearLayout container, and the
 * FrameLayout root. Both inflate overloads delegate to bind, which collects every child by id
 * before constructing the object, so a returned binding has no null field. The root is returned by
 * getRoot and is also the flMainGraph field.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewGraph2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnAdd is a LinearLayout, and btnChangeX, btnChangeY and btnResize are TextViews, not Button
   * widgets, so code must use them through those types.
   */
  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final TextView btnChangeX;

  @NonNull
  public final TextView btnChangeY;

  @NonNull
  public final TextView btnResize;

  @NonNull
  public final FrameLayout flMainGraph;

  @NonNull
  public final ImageButton icBtnAdd;

  @NonNull
  public final LinearLayout lnViewCustomGraph;

  @NonNull
  public final TextView tvBtnAdd;

  private ViewGraph2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull TextView btnChangeX, @NonNull TextView btnChangeY, @NonNull TextView btnResize,
      @NonNull FrameLayout flMainGraph, @NonNull ImageButton icBtnAdd,
      @NonNull LinearLayout lnViewCustomGraph, @NonNull TextView tvBtnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChangeX = btnChangeX;
    this.btnChangeY = btnChangeY;
    this.btnResize = btnResize;
    this.flMainGraph = flMainGraph;
    this.icBtnAdd = icBtnAdd;
    this.lnViewCustomGraph = lnViewCustomGraph;
    this.tvBtnAdd = tvBtnAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraph2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraph2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_graph_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraph2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is overwritten before every lookup. If btnChangeY is the first absent view, the break
      // leaves id at R.id.btnChangeY and the message names that view.
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChangeX;
      TextView btnChangeX = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeX == null) {
        break missingId;
      }

      id = R.id.btnChangeY;
      TextView btnChangeY = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeY == null) {
        break missingId;
      }

      id = R.id.btnResize;
      TextView btnResize = ViewBindings.findChildViewById(rootView, id);
      if (btnResize == null) {
        break missingId;
      }

      // flMainGraph is the root cast, not a lookup, and comes after four lookups. Any one of those
      // that is missing is reported before a wrong root type would raise ClassCastException.
      FrameLayout flMainGraph = (FrameLayout) rootView;

      id = R.id.icBtnAdd;
      ImageButton icBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAdd == null) {
        break missingId;
      }

      id = R.id.lnViewCustomGraph;
      LinearLayout lnViewCustomGraph = ViewBindings.findChildViewById(rootView, id);
      if (lnViewCustomGraph == null) {
        break missingId;
      }

      id = R.id.tvBtnAdd;
      TextView tvBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAdd == null) {
        break missingId;
      }

      return new ViewGraph2Binding((FrameLayout) rootView, btnAdd, btnChangeX, btnChangeY, btnResize,
          flMainGraph, icBtnAdd, lnViewCustomGraph, tvBtnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
