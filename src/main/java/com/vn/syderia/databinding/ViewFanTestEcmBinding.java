/*
 * Binds the view_fan_test_ecm layout, holding typed references to its eleven required children.
 * Inflating goes through inflate, which builds the tree and then calls bind on its root; bind can
 * also be used on a tree built elsewhere. bind resolves each child in turn and throws at the first
 * one missing, so a returned binding never has an empty field. The root is expected to be a
 * FrameLayout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.vn.syderia.R;

public final class ViewFanTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckFanEcm;

  @NonNull
  public final ImageButton btnDownECTTestEcm;

  @NonNull
  public final ImageButton btnUpECTTestEcm;

  @NonNull
  public final FrameLayout flButtonDownSensorTestEcm;

  @NonNull
  public final FrameLayout flButtonUpSensorTestEcm;

  @NonNull
  public final ImageView imFan;

  @NonNull
  public final Slider sliderECTTestEcm;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvECT;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvSliderECTTestEcm;

  /**
   * Only bind calls this, after each of the eleven lookups has succeeded.
   */
  private ViewFanTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckFanEcm,
      @NonNull ImageButton btnDownECTTestEcm, @NonNull ImageButton btnUpECTTestEcm,
      @NonNull FrameLayout flButtonDownSensorTestEcm, @NonNull FrameLayout flButtonUpSensorTestEcm,
      @NonNull ImageView imFan, @NonNull Slider sliderECTTestEcm, @NonNull TextView tvAngle,
      @NonNull TextView tvECT, @NonNull TextView tvFan, @NonNull TextView tvSliderECTTestEcm) {
    this.rootView = rootView;
    this.btnCheckFanEcm = btnCheckFanEcm;
    this.btnDownECTTestEcm = btnDownECTTestEcm;
    this.btnUpECTTestEcm = btnUpECTTestEcm;
    this.flButtonDownSensorTestEcm = flButtonDownSensorTestEcm;
    this.flButtonUpSensorTestEcm = flButtonUpSensorTestEcm;
    this.imFan = imFan;
    this.sliderECTTestEcm = sliderECTTestEcm;
    this.tvAngle = tvAngle;
    this.tvECT = tvECT;
    this.tvFan = tvFan;
    this.tvSliderECTTestEcm = tvSliderECTTestEcm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFanTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false so that it returns the layout's root rather than parent;
   * attaching, when asked for, is done by addView afterwards, and that call needs a non-null
   * parent.
   */
  @NonNull
  public static ViewFanTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fan_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks tvAngle, the first seven lookups succeed, the check for
   * tvAngle breaks out with id holding R.id.tvAngle, and the message ends with the resource name
   * of tvAngle; tvECT and the views after it are never searched.
   */
  @NonNull
  public static ViewFanTestEcmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any failed check jumps past the return to the error code below, carrying the id of the
    // failed lookup; the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.btnCheckFanEcm;
      Button btnCheckFanEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckFanEcm == null) {
        break missingId;
      }

      id = R.id.btnDownECTTestEcm;
      ImageButton btnDownECTTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownECTTestEcm == null) {
        break missingId;
      }

      id = R.id.btnUpECTTestEcm;
      ImageButton btnUpECTTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnUpECTTestEcm == null) {
        break missingId;
      }

      id = R.id.flButtonDownSensorTestEcm;
      FrameLayout flButtonDownSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownSensorTestEcm == null) {
        break missingId;
      }

      id = R.id.flButtonUpSensorTestEcm;
      FrameLayout flButtonUpSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpSensorTestEcm == null) {
        break missingId;
      }

      id = R.id.imFan;
      ImageView imFan = ViewBindings.findChildViewById(rootView, id);
      if (imFan == null) {
        break missingId;
      }

      id = R.id.sliderECTTestEcm;
      // The view with this id must be a Slider; another view type there throws ClassCastException
      // at this assignment rather than the missing-view exception.
      Slider sliderECTTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (sliderECTTestEcm == null) {
        break missingId;
      }

      id = R.id.tvAngle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tvECT;
      TextView tvECT = ViewBindings.findChildViewById(rootView, id);
      if (tvECT == null) {
        break missingId;
      }

      id = R.id.tvFan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tvSliderECTTestEcm;
      TextView tvSliderECTTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderECTTestEcm == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a missing child is reported before a
      // non-FrameLayout root is.
      return new ViewFanTestEcmBinding((FrameLayout) rootView, btnCheckFanEcm, btnDownECTTestEcm,
          btnUpECTTestEcm, flButtonDownSensorTestEcm, flButtonUpSensorTestEcm, imFan,
          sliderECTTestEcm, tvAngle, tvECT, tvFan, tvSliderECTTestEcm);
    }
    // Only reachable by a break, when id holds the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
