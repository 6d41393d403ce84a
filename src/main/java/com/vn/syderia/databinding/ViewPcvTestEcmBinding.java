/*
 * Binds the ECM test layout to typed fields: a FrameLayout root, a check Button, up and down
 * ImageButtons for CKP and Tps, four FrameLayouts named after those buttons, two Material sliders
 * with their label text views, an image and three more text views. Instances come only through the
 * inflate methods or bind. bind looks up all seventeen children and refuses to build the binding
 * if any one is missing. Nothing in this class reads or sets values or listeners; that is left to
 * whoever holds the binding.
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

public final class ViewPcvTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain Button, unlike the four ImageButtons that follow.
   */
  @NonNull
  public final Button btnCheckPcv;

  @NonNull
  public final ImageButton btnDownCKPPcv;

  @NonNull
  public final ImageButton btnDownTpsPcv;

  @NonNull
  public final ImageButton btnUpCKPPcv;

  @NonNull
  public final ImageButton btnUpTpsPcv;

  /**
   * Each of these FrameLayouts is looked up by its own id, so each needs an id in the layout
   * independent of the buttons.
   */
  @NonNull
  public final FrameLayout flButtonDownCKPPcv;

  @NonNull
  public final FrameLayout flButtonDownTpsPcv;

  @NonNull
  public final FrameLayout flButtonUpCKPPcv;

  @NonNull
  public final FrameLayout flButtonUpTpsPcv;

  @NonNull
  public final ImageView imPcv;

  /**
   * Material Slider components; both are required, so a layout without either one fails in bind.
   */
  @NonNull
  public final Slider sliderCKPPcv;

  @NonNull
  public final Slider sliderTpsPcv;

  @NonNull
  public final TextView tvPcv;

  @NonNull
  public final TextView tvRpmPcv;

  @NonNull
  public final TextView tvSliderCKPPcv;

  @NonNull
  public final TextView tvSliderTpsPcv;

  @NonNull
  public final TextView tvTpsPcv;

  /**
   * Several parameters share a type, so swapping two of them here or in the call in bind would
   * still compile and bind the wrong view to a field.
   */
  private ViewPcvTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckPcv,
      @NonNull ImageButton btnDownCKPPcv, @NonNull ImageButton btnDownTpsPcv,
      @NonNull ImageButton btnUpCKPPcv, @NonNull ImageButton btnUpTpsPcv,
      @NonNull FrameLayout flButtonDownCKPPcv, @NonNull FrameLayout flButtonDownTpsPcv,
      @NonNull FrameLayout flButtonUpCKPPcv, @NonNull FrameLayout flButtonUpTpsPcv,
      @NonNull ImageView imPcv, @NonNull Slider sliderCKPPcv, @NonNull Slider sliderTpsPcv,
      @NonNull TextView tvPcv, @NonNull TextView tvRpmPcv, @NonNull TextView tvSliderCKPPcv,
      @NonNull TextView tvSliderTpsPcv, @NonNull TextView tvTpsPcv) {
    this.rootView = rootView;
    this.btnCheckPcv = btnCheckPcv;
    this.btnDownCKPPcv = btnDownCKPPcv;
    this.btnDownTpsPcv = btnDownTpsPcv;
    this.btnUpCKPPcv = btnUpCKPPcv;
    this.btnUpTpsPcv = btnUpTpsPcv;
    this.flButtonDownCKPPcv = flButtonDownCKPPcv;
    this.flButtonDownTpsPcv = flButtonDownTpsPcv;
    this.flButtonUpCKPPcv = flButtonUpCKPPcv;
    this.flButtonUpTpsPcv = flButtonUpTpsPcv;
    this.imPcv = imPcv;
    this.sliderCKPPcv = sliderCKPPcv;
    this.sliderTpsPcv = sliderTpsPcv;
    this.tvPcv = tvPcv;
    this.tvRpmPcv = tvRpmPcv;
    this.tvSliderCKPPcv = tvSliderCKPPcv;
    this.tvSliderTpsPcv = tvSliderTpsPcv;
    this.tvTpsPcv = tvTpsPcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcvTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcvTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attachToRoot is false; this keeps the returned
    // root the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.view_pcv_test_ecm, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcvTestEcmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the id that failed, so
    // the code after it can name that view.
    missingId: {
      // Lookups run in field-name order, so when several ids are missing only the first in this
      // order is reported.
      id = R.id.btnCheckPcv;
      // findChildViewById returns null when no view below the root has the id, and its result is
      // cast to Button, so a different view class under this id throws ClassCastException.
      Button btnCheckPcv = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPcv == null) {
        break missingId;
      }

      id = R.id.btnDownCKPPcv;
      ImageButton btnDownCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPPcv == null) {
        break missingId;
      }

      id = R.id.btnDownTpsPcv;
      ImageButton btnDownTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownTpsPcv == null) {
        break missingId;
      }

      id = R.id.btnUpCKPPcv;
      ImageButton btnUpCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPPcv == null) {
        break missingId;
      }

      id = R.id.btnUpTpsPcv;
      ImageButton btnUpTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (btnUpTpsPcv == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPPcv;
      FrameLayout flButtonDownCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPPcv == null) {
        break missingId;
      }

      id = R.id.flButtonDownTpsPcv;
      FrameLayout flButtonDownTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownTpsPcv == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPPcv;
      FrameLayout flButtonUpCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPPcv == null) {
        break missingId;
      }

      id = R.id.flButtonUpTpsPcv;
      FrameLayout flButtonUpTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpTpsPcv == null) {
        break missingId;
      }

      id = R.id.imPcv;
      ImageView imPcv = ViewBindings.findChildViewById(rootView, id);
      if (imPcv == null) {
        break missingId;
      }

      // The layout must declare a Material Slider under this id, or the assignment throws
      // ClassCastException.
      id = R.id.sliderCKPPcv;
      Slider sliderCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPPcv == null) {
        break missingId;
      }

      id = R.id.sliderTpsPcv;
      Slider sliderTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (sliderTpsPcv == null) {
        break missingId;
      }

      id = R.id.tvPcv;
      TextView tvPcv = ViewBindings.findChildViewById(rootView, id);
      if (tvPcv == null) {
        break missingId;
      }

      id = R.id.tvRpmPcv;
      TextView tvRpmPcv = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmPcv == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPPcv;
      TextView tvSliderCKPPcv = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPPcv == null) {
        break missingId;
      }

      id = R.id.tvSliderTpsPcv;
      TextView tvSliderTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTpsPcv == null) {
        break missingId;
      }

      // The seventeenth and last check; passing it means every field can be filled.
      id = R.id.tvTpsPcv;
      TextView tvTpsPcv = ViewBindings.findChildViewById(rootView, id);
      if (tvTpsPcv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new ViewPcvTestEcmBinding((FrameLayout) rootView, btnCheckPcv, btnDownCKPPcv,
          btnDownTpsPcv, btnUpCKPPcv, btnUpTpsPcv, flButtonDownCKPPcv, flButtonDownTpsPcv,
          flButtonUpCKPPcv, flButtonUpTpsPcv, imPcv, sliderCKPPcv, sliderTpsPcv, tvPcv, tvRpmPcv,
          tvSliderCKPPcv, tvSliderTpsPcv, tvTpsPcv);
    }
    // If only sliderTpsPcv were absent, the first eleven lookups succeed, id is R.id.sliderTpsPcv
    // at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
