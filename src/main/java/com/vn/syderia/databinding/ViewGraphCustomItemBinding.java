/*
 * Binds one item from R.layout.view_graph_custom_item: a LineChart plus three TextViews, under a
 * FrameLayout root that only getRoot returns. inflate builds the tree and defers to bind. bind
 * resolves the four children by id, throws on the first one absent, and otherwise hands them to
 * the private constructor.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.vn.syderia.R;

public final class ViewGraphCustomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  private ViewGraphCustomItemBinding(@NonNull FrameLayout rootView, @NonNull LineChart graphView,
      @NonNull TextView tvData, @NonNull TextView tvMax, @NonNull TextView tvMin) {
    this.rootView = rootView;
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
  public static ViewGraphCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGraphCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent only shapes its layout params. The addView call
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_graph_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGraphCustomItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // With graphView and tvData present but tvMax absent, id ends at R.id.tvMax when the block
      // breaks, so the message names tvMax and tvMin is never checked.
      id = R.id.graphView;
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

      // The root is cast to FrameLayout only here, after all four lookups succeed.
      return new ViewGraphCustomItemBinding((FrameLayout) rootView, graphView, tvData, tvMax, tvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
