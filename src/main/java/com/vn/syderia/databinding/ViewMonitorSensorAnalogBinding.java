/*
 * Wraps the view_monitor_sensor_analog layout, which holds a Button, a LineChart from the charting
 * library and four TextViews, as final fields. Either inflate overload creates the tree and
 * delegates to bind, which finds the six children in declaration order. The binding is built only
 * when every child is present, so each field can be used without a null check.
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

public final class ViewMonitorSensorAnalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckAnalog;

  /**
   * The only field whose type comes from outside the Android framework; bind finds it like any
   * other view, so the layout must declare this id on a LineChart or a subclass, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final LineChart graphView;

  @NonNull
  public final TextView tvDescriptionTest;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvVolCurrent;

  /**
   * Parameter order mirrors the lookup order in bind. tvMax and tvMin are adjacent TextViews that
   * the compiler cannot tell apart if swapped.
   */
  private ViewMonitorSensorAnalogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckAnalog, @NonNull LineChart graphView,
      @NonNull TextView tvDescriptionTest, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvVolCurrent) {
    this.rootView = rootView;
    this.btnCheckAnalog = btnCheckAnalog;
    this.graphView = graphView;
    this.tvDescriptionTest = tvDescriptionTest;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvVolCurrent = tvVolCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonitorSensorAnalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorSensorAnalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the inflated layout; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.view_monitor_sensor_analog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorSensorAnalogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null result breaks out with id naming the failed view. If tvMin is missing,
    // id equals R.id.tvMin and tvVolCurrent is not searched.
    missingId: {
      id = R.id.btnCheckAnalog;
      Button btnCheckAnalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAnalog == null) {
        break missingId;
      }

      id = R.id.graphView;
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTest;
      TextView tvDescriptionTest = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTest == null) {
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

      id = R.id.tvVolCurrent;
      TextView tvVolCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVolCurrent == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a FrameLayout for the cast to
      // pass.
      return new ViewMonitorSensorAnalogBinding((FrameLayout) rootView, btnCheckAnalog, graphView,
          tvDescriptionTest, tvMax, tvMin, tvVolCurrent);
    }
    // Converts the leftover id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
