/*
 * Binds R.layout.view_graph to seven typed fields: three Buttons, an MPAndroidChart LineChart and
 * three TextViews, with the FrameLayout root kept private behind getRoot. inflate creates the tree
 * and passes its root to bind. bind can also be called directly on an already-inflated view of
 * this layout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.vn.syderia.R;

public final class ViewGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnChangeX;

  @NonNull
  public final Button btnChangeY;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private ViewGraphBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnChangeX, @NonNull Button btnChangeY, @NonNull LineChart graphView,
      @NonNull TextView tvData, @NonNull TextView tvMax, @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeX = btnChangeX;
    this.btnChangeY = btnChangeY;
    this.graphView = graphView;
    this.tvData = tvData;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching, when asked, happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraphBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Checks go btnBack, btnChangeX, btnChangeY, graphView, tvData, tvMax, tvMin. id is set
      // ahead of each lookup, so a layout without tvMax, for example, exits with id equal to
      // R.id.tvMax.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeX;
      Button btnChangeX = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeX == null) {
        break missingId;
      }

      id = R.id.btnChangeY;
      Button btnChangeY = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeY == null) {
        break missingId;
      }

      id = R.id.graphView;
      // The found view is assigned to a LineChart variable, so a view with this id of another type
      // throws ClassCastException here rather than the missing-view exception.
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      return new ViewGraphBinding((FrameLayout) rootView, btnBack, btnChangeX, btnChangeY, graphView,
          tvData, tvMax, tvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
