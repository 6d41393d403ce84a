/*
 * Holds typed references to the seven required children of the view_can_test_ecm layout: two line
 * charts, two custom text views, a switch and two text views. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind fetches each child by id in a fixed order and
 * builds the holder only when every one is found. The fields are final, so a holder keeps pointing
 * at the tree it was bound to, and a different tree needs a new call to bind.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.R;

public final class ViewCanTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart graphView1;

  @NonNull
  public final LineChart graphView2;

  @NonNull
  public final CustomMaterialTextView selectShow1;

  @NonNull
  public final CustomMaterialTextView selectShow2;

  @NonNull
  public final Switch swPower;

  @NonNull
  public final TextView tvSelectItem1;

  @NonNull
  public final TextView tvSelectItem2;

  private ViewCanTestEcmBinding(@NonNull FrameLayout rootView, @NonNull LineChart graphView1,
      @NonNull LineChart graphView2, @NonNull CustomMaterialTextView selectShow1,
      @NonNull CustomMaterialTextView selectShow2, @NonNull Switch swPower,
      @NonNull TextView tvSelectItem1, @NonNull TextView tvSelectItem2) {
    this.rootView = rootView;
    this.graphView1 = graphView1;
    this.graphView2 = graphView2;
    this.selectShow1 = selectShow1;
    this.selectShow2 = selectShow2;
    this.swPower = swPower;
    this.tvSelectItem1 = tvSelectItem1;
    this.tvSelectItem2 = tvSelectItem2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCanTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCanTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by addView
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_can_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCanTestEcmBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup writes its id into id before testing it, so when a view is missing the code
    // after the block can report exactly which one. The first missing view in this order wins:
    // with graphView1 present and graphView2 absent, the message names graphView2 and none of the
    // later ids are checked.
    missingId: {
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

      id = R.id.swPower;
      Switch swPower = ViewBindings.findChildViewById(rootView, id);
      if (swPower == null) {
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

      // Reached only when all seven lookups returned non-null; the cast requires the layout's root
      // to be a FrameLayout.
      return new ViewCanTestEcmBinding((FrameLayout) rootView, graphView1, graphView2, selectShow1,
          selectShow2, swPower, tvSelectItem1, tvSelectItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
