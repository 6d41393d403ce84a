/*
 * Gives typed access to the seventeen required child views of the view_exair_test_ecm layout. The
 * inflate overloads create the view tree and pass its root to bind, while bind can also wrap a
 * tree that already exists. bind resolves every child before building the binding, so callers
 * either get a fully populated object or an exception naming the first child that could not be
 * found. The references are captured once and are not refreshed afterwards.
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

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views found at bind time even if the tree is later changed.
 */
public final class ViewExairTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckExair;

  @NonNull
  public final ImageButton btnDownCKPExair;

  @NonNull
  public final ImageButton btnDownTpsExair;

  @NonNull
  public final ImageButton btnUpCKPExair;

  @NonNull
  public final ImageButton btnUpTpsExair;

  @NonNull
  public final FrameLayout flButtonDownCKPExair;

  @NonNull
  public final FrameLayout flButtonDownTpsExair;

  @NonNull
  public final FrameLayout flButtonUpCKPExair;

  @NonNull
  public final FrameLayout flButtonUpTpsExair;

  @NonNull
  public final ImageView imExair;

  @NonNull
  public final Slider sliderCKPExair;

  @NonNull
  public final Slider sliderTpsExair;

  @NonNull
  public final TextView tvExair;

  @NonNull
  public final TextView tvRpmExair;

  @NonNull
  public final TextView tvSliderCKPExair;

  @NonNull
  public final TextView tvSliderTpsExair;

  @NonNull
  public final TextView tvTpsExair;

  private ViewExairTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckExair,
      @NonNull ImageButton btnDownCKPExair, @NonNull ImageButton btnDownTpsExair,
      @NonNull ImageButton btnUpCKPExair, @NonNull ImageButton btnUpTpsExair,
      @NonNull FrameLayout flButtonDownCKPExair, @NonNull FrameLayout flButtonDownTpsExair,
      @NonNull FrameLayout flButtonUpCKPExair, @NonNull FrameLayout flButtonUpTpsExair,
      @NonNull ImageView imExair, @NonNull Slider sliderCKPExair, @NonNull Slider sliderTpsExair,
      @NonNull TextView tvExair, @NonNull TextView tvRpmExair, @NonNull TextView tvSliderCKPExair,
      @NonNull TextView tvSliderTpsExair, @NonNull TextView tvTpsExair) {
    this.rootView = rootView;
    this.btnCheckExair = btnCheckExair;
    this.btnDownCKPExair = btnDownCKPExair;
    this.btnDownTpsExair = btnDownTpsExair;
    this.btnUpCKPExair = btnUpCKPExair;
    this.btnUpTpsExair = btnUpTpsExair;
    this.flButtonDownCKPExair = flButtonDownCKPExair;
    this.flButtonDownTpsExair = flButtonDownTpsExair;
    this.flButtonUpCKPExair = flButtonUpCKPExair;
    this.flButtonUpTpsExair = flButtonUpTpsExair;
    this.imExair = imExair;
    this.sliderCKPExair = sliderCKPExair;
    this.sliderTpsExair = sliderTpsExair;
    this.tvExair = tvExair;
    this.tvRpmExair = tvRpmExair;
    this.tvSliderCKPExair = tvSliderCKPExair;
    this.tvSliderTpsExair = tvSliderTpsExair;
    this.tvTpsExair = tvTpsExair;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout params
   * built from a container; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static ViewExairTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExairTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_exair_test_ecm, parent, false);
    // A true flag with a null parent makes the addView call below throw NullPointerException, so
    // the two arguments must agree.
    if (attachToParent) {
      // Appends the root as parent's last child; the root keeps the layout params it received
      // during inflation.
      parent.addView(root);
    }
    // A child missing from the freshly inflated tree surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first failure is reported. For example, if both
   * imExair and tvExair are missing, the check for imExair breaks out first, so the message names
   * imExair and says nothing of tvExair. Fixing one missing id can therefore expose the next one
   * on the following run.
   */
  @NonNull
  public static ViewExairTestEcmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still identifies the view
      // that was just missing.
      id = R.id.btnCheckExair;
      Button btnCheckExair = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckExair == null) {
        break missingId;
      }

      id = R.id.btnDownCKPExair;
      ImageButton btnDownCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPExair == null) {
        break missingId;
      }

      id = R.id.btnDownTpsExair;
      ImageButton btnDownTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (btnDownTpsExair == null) {
        break missingId;
      }

      id = R.id.btnUpCKPExair;
      ImageButton btnUpCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPExair == null) {
        break missingId;
      }

      id = R.id.btnUpTpsExair;
      ImageButton btnUpTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (btnUpTpsExair == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPExair;
      FrameLayout flButtonDownCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPExair == null) {
        break missingId;
      }

      id = R.id.flButtonDownTpsExair;
      FrameLayout flButtonDownTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownTpsExair == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPExair;
      FrameLayout flButtonUpCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPExair == null) {
        break missingId;
      }

      id = R.id.flButtonUpTpsExair;
      FrameLayout flButtonUpTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpTpsExair == null) {
        break missingId;
      }

      id = R.id.imExair;
      ImageView imExair = ViewBindings.findChildViewById(rootView, id);
      if (imExair == null) {
        break missingId;
      }

      id = R.id.sliderCKPExair;
      Slider sliderCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPExair == null) {
        break missingId;
      }

      id = R.id.sliderTpsExair;
      Slider sliderTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (sliderTpsExair == null) {
        break missingId;
      }

      id = R.id.tvExair;
      TextView tvExair = ViewBindings.findChildViewById(rootView, id);
      if (tvExair == null) {
        break missingId;
      }

      id = R.id.tvRpmExair;
      TextView tvRpmExair = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmExair == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPExair;
      TextView tvSliderCKPExair = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPExair == null) {
        break missingId;
      }

      id = R.id.tvSliderTpsExair;
      TextView tvSliderTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTpsExair == null) {
        break missingId;
      }

      id = R.id.tvTpsExair;
      TextView tvTpsExair = ViewBindings.findChildViewById(rootView, id);
      if (tvTpsExair == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen children were found, so a missing child is
      // reported before a root of the wrong type would be.
      return new ViewExairTestEcmBinding((FrameLayout) rootView, btnCheckExair, btnDownCKPExair,
          btnDownTpsExair, btnUpCKPExair, btnUpTpsExair, flButtonDownCKPExair, flButtonDownTpsExair,
          flButtonUpCKPExair, flButtonUpTpsExair, imExair, sliderCKPExair, sliderTpsExair, tvExair,
          tvRpmExair, tvSliderCKPExair, tvSliderTpsExair, tvTpsExair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked NullPointerException, so code that wants to
    // recover from a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
