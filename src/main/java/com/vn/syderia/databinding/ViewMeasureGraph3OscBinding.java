/*
 * Binds a FrameLayout-rooted layout that holds two LineChart views and two parallel sets of
 * controls and labels (suffixes 1 and 2) to typed fields, so callers reach each child without
 * repeated lookups. Either inflate overload inflates R.layout.view_measure_graph_3_osc and hands
 * the root to bind. bind resolves every required child by id in a fixed order and builds the
 * instance through the private constructor. bind can also be called directly on a view inflated
 * elsewhere. All references are final and set at construction, so an instance stays tied to one
 * view tree.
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

public final class ViewMeasureGraph3OscBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed through getRoot rather than as a public field.
   */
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
  public final ImageView btnSelect1;

  @NonNull
  public final ImageView btnSelect2;

  @NonNull
  public final LineChart graphView1;

  @NonNull
  public final LineChart graphView2;

  @NonNull
  public final CustomMaterialTextView selectShow1;

  @NonNull
  public final CustomMaterialTextView selectShow2;

  @NonNull
  public final TextView tvMax1;

  @NonNull
  public final TextView tvMax2;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvSelectItem1;

  @NonNull
  public final TextView tvSelectItem2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null in the root's tree.
   */
  private ViewMeasureGraph3OscBinding(@NonNull FrameLayout rootView, @NonNull TextView btnChangeX,
      @NonNull ImageView btnChangeY, @NonNull Button btnGain, @NonNull ImageView btnPause,
      @NonNull ImageView btnSelect1, @NonNull ImageView btnSelect2, @NonNull LineChart graphView1,
      @NonNull LineChart graphView2, @NonNull CustomMaterialTextView selectShow1,
      @NonNull CustomMaterialTextView selectShow2, @NonNull TextView tvMax1, @NonNull TextView tvMax2,
      @NonNull TextView tvMin1, @NonNull TextView tvMin2, @NonNull TextView tvSelectItem1,
      @NonNull TextView tvSelectItem2) {
    this.rootView = rootView;
    this.btnChangeX = btnChangeX;
    this.btnChangeY = btnChangeY;
    this.btnGain = btnGain;
    this.btnPause = btnPause;
    this.btnSelect1 = btnSelect1;
    this.btnSelect2 = btnSelect2;
    this.graphView1 = graphView1;
    this.graphView2 = graphView2;
    this.selectShow1 = selectShow1;
    this.selectShow2 = selectShow2;
    this.tvMax1 = tvMax1;
    this.tvMax2 = tvMax2;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvSelectItem1 = tvSelectItem1;
    this.tvSelectItem2 = tvSelectItem2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's XML layout params are not applied; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewMeasureGraph3OscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeasureGraph3OscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and adds the view below by hand, so the parent only supplies
    // layout params and bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_measure_graph_3_osc, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeasureGraph3OscBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was absent. Lookups run top to bottom, and the first missing view stops the rest.
    missingId: {
      id = R.id.btnChangeX;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.btnSelect1;
      ImageView btnSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect1 == null) {
        break missingId;
      }

      id = R.id.btnSelect2;
      ImageView btnSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect2 == null) {
        break missingId;
      }

      id = R.id.graphView1;
      LineChart graphView1 = ViewBindings.findChildViewById(rootView, id);
      if (graphView1 == null) {
        break missingId;
      }

      id = R.id.graphView2;
      LineChart graphView2 = ViewBindings.findChildViewById(rootView, id);
      if (graphView2 == null) {
        break missingId;
      }

      id = R.id.selectShow1;
      CustomMaterialTextView selectShow1 = ViewBindings.findChildViewById(rootView, id);
      if (selectShow1 == null) {
        break missingId;
      }

      id = R.id.selectShow2;
      CustomMaterialTextView selectShow2 = ViewBindings.findChildViewById(rootView, id);
      if (selectShow2 == null) {
        break missingId;
      }

      id = R.id.tvMax1;
      TextView tvMax1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMax1 == null) {
        break missingId;
      }

      id = R.id.tvMax2;
      TextView tvMax2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMax2 == null) {
        break missingId;
      }

      id = R.id.tvMin1;
      TextView tvMin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1 == null) {
        break missingId;
      }

      id = R.id.tvMin2;
      TextView tvMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2 == null) {
        break missingId;
      }

      id = R.id.tvSelectItem1;
      TextView tvSelectItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem1 == null) {
        break missingId;
      }

      id = R.id.tvSelectItem2;
      TextView tvSelectItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast of rootView to FrameLayout throws
      // ClassCastException if the bound view has another type.
      return new ViewMeasureGraph3OscBinding((FrameLayout) rootView, btnChangeX, btnChangeY, btnGain,
          btnPause, btnSelect1, btnSelect2, graphView1, graphView2, selectShow1, selectShow2,
          tvMax1, tvMax2, tvMin1, tvMin2, tvSelectItem1, tvSelectItem2);
    }
    // Turns the id left by the failed lookup into its full resource name. For example, if every
    // view up to tvMin1 is found but tvMin2 is absent, id still holds R.id.tvMin2 and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
