/*
 * Binds a FrameLayout-rooted layout with one LineChart and its controls and labels to typed final
 * fields. The inflate overloads inflate R.layout.view_measure_graph and pass the root to bind.
 * bind looks up each of the ten required children in a fixed order, throws on the first one
 * absent, and otherwise builds the instance through the private constructor.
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
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.R;

public final class ViewMeasureGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChangeX;

  @NonNull
  public final ImageView btnChangeY;

  @NonNull
  public final Button btnGain;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final CustomMaterialTextView selectShow;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSelectItem;

  /**
   * Private, so every instance comes from bind with all ten children already found non-null.
   */
  private ViewMeasureGraphBinding(@NonNull FrameLayout rootView, @NonNull TextView btnChangeX,
      @NonNull ImageView btnChangeY, @NonNull Button btnGain, @NonNull ImageView btnPause,
      @NonNull ImageView btnSelect, @NonNull LineChart graphView,
      @NonNull CustomMaterialTextView selectShow, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvSelectItem) {
    this.rootView = rootView;
    this.btnChangeX = btnChangeX;
    this.btnChangeY = btnChangeY;
    this.btnGain = btnGain;
    this.btnPause = btnPause;
    this.btnSelect = btnSelect;
    this.graphView = graphView;
    this.selectShow = selectShow;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ViewMeasureGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and attaching is done
    // below so that bind gets the inflated root.
    View root = inflater.inflate(R.layout.view_measure_graph, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. Later
    // views are never searched for.
    missingId: {
      id = R.id.btnChangeX;
      TextView btnChangeX = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeX == null) {
        break missingId;
      }

      id = R.id.btnChangeY;
      ImageView btnChangeY = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeY == null) {
        break missingId;
      }

      id = R.id.btnGain;
      Button btnGain = ViewBindings.findChildViewById(rootView, id);
      if (btnGain == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.graphView;
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.selectShow;
      CustomMaterialTextView selectShow = ViewBindings.findChildViewById(rootView, id);
      if (selectShow == null) {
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

      id = R.id.tvSelectItem;
      TextView tvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; casting rootView throws ClassCastException if
      // the root is not a FrameLayout.
      return new ViewMeasureGraphBinding((FrameLayout) rootView, btnChangeX, btnChangeY, btnGain,
          btnPause, btnSelect, graphView, selectShow, tvMax, tvMin, tvSelectItem);
    }
    // If btnPause is missing, the lookups stop there and id still holds R.id.btnPause, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
