/*
 * Binds the view_measure_gauge layout under a FrameLayout root. It exposes a Gauge from
 * de.nitri.gauge, an MPAndroidChart LineChart, and three parallel groups of capacity, generator
 * and quality views. Each group has a check Button, an ImageView, a value TextView and a state
 * TextView. It also exposes min, max and average TextViews. inflate creates the layout and
 * delegates to bind. bind finds all seventeen children by ID and throws a NullPointerException
 * naming the first one missing.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.vn.syderia.R;

import de.nitri.gauge.Gauge;

public final class ViewMeasureGaugeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckCapacity;

  @NonNull
  public final Button btnCheckGenerator;

  @NonNull
  public final Button btnCheckQuality;

  /**
   * A third-party view type; bind's lookup is generic, so the view found at this ID is cast to
   * Gauge when it is assigned.
   */
  @NonNull
  public final Gauge gaugeView;

  /**
   * An MPAndroidChart LineChart; like gaugeView, the assignment casts whatever view carries this
   * ID.
   */
  @NonNull
  public final LineChart graphView;

  /**
   * The three ImageViews are looked up in capacity, generator, quality order, the same order as
   * the three buttons before them.
   */
  @NonNull
  public final ImageView ivCapacity;

  @NonNull
  public final ImageView ivGenerator;

  @NonNull
  public final ImageView ivQuality;

  /**
   * tvAvg, tvMax and tvMin are required like every other field; if any of them is absent, bind
   * throws rather than returning a partial binding.
   */
  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityState;

  @NonNull
  public final TextView tvGenerator;

  @NonNull
  public final TextView tvGeneratorState;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvQualityState;

  private ViewMeasureGaugeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckCapacity, @NonNull Button btnCheckGenerator,
      @NonNull Button btnCheckQuality, @NonNull Gauge gaugeView, @NonNull LineChart graphView,
      @NonNull ImageView ivCapacity, @NonNull ImageView ivGenerator, @NonNull ImageView ivQuality,
      @NonNull TextView tvAvg, @NonNull TextView tvCapacity, @NonNull TextView tvCapacityState,
      @NonNull TextView tvGenerator, @NonNull TextView tvGeneratorState, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvQuality, @NonNull TextView tvQualityState) {
    this.rootView = rootView;
    this.btnCheckCapacity = btnCheckCapacity;
    this.btnCheckGenerator = btnCheckGenerator;
    this.btnCheckQuality = btnCheckQuality;
    this.gaugeView = gaugeView;
    this.graphView = graphView;
    this.ivCapacity = ivCapacity;
    this.ivGenerator = ivGenerator;
    this.ivQuality = ivQuality;
    this.tvAvg = tvAvg;
    this.tvCapacity = tvCapacity;
    this.tvCapacityState = tvCapacityState;
    this.tvGenerator = tvGenerator;
    this.tvGeneratorState = tvGeneratorState;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvQuality = tvQuality;
    this.tvQualityState = tvQualityState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeasureGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params; attaching is done by
    // the addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_measure_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureGaugeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seventeen searches, so after a break it names the
    // failing view; the order is buttons, gauge, chart, images, then text views.
    missingId: {
      id = R.id.btnCheckCapacity;
      Button btnCheckCapacity = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCapacity == null) {
        break missingId;
      }

      id = R.id.btnCheckGenerator;
      Button btnCheckGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckGenerator == null) {
        break missingId;
      }

      id = R.id.btnCheckQuality;
      Button btnCheckQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckQuality == null) {
        break missingId;
      }

      // Checked after all three buttons, so a layout missing both a button and the gauge reports
      // the button's ID.
      id = R.id.gaugeView;
      Gauge gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      // If this ID belongs to a view that is not a LineChart, the assignment throws
      // ClassCastException rather than breaking to the missing-ID error.
      id = R.id.graphView;
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.ivCapacity;
      ImageView ivCapacity = ViewBindings.findChildViewById(rootView, id);
      if (ivCapacity == null) {
        break missingId;
      }

      id = R.id.ivGenerator;
      ImageView ivGenerator = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerator == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.tvAvg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      // Each state TextView is checked right after its value TextView, in capacity, generator,
      // quality order.
      id = R.id.tvCapacityState;
      TextView tvCapacityState = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityState == null) {
        break missingId;
      }

      id = R.id.tvGenerator;
      TextView tvGenerator = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerator == null) {
        break missingId;
      }

      id = R.id.tvGeneratorState;
      TextView tvGeneratorState = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorState == null) {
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

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvQualityState;
      TextView tvQualityState = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityState == null) {
        break missingId;
      }

      // The root is cast here, only after every child was found, so a non-FrameLayout root that
      // holds all seventeen children fails at this point with ClassCastException.
      return new ViewMeasureGaugeBinding((FrameLayout) rootView, btnCheckCapacity,
          btnCheckGenerator, btnCheckQuality, gaugeView, graphView, ivCapacity, ivGenerator,
          ivQuality, tvAvg, tvCapacity, tvCapacityState, tvGenerator, tvGeneratorState, tvMax, tvMin,
          tvQuality, tvQualityState);
    }
    // getResourceName turns the ID left by the failed lookup into its resource name, and concat
    // appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
