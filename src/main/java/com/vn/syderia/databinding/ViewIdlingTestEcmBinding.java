/*
 * Binds the 27 child views of view_idling_test_ecm, a FrameLayout-rooted layout of buttons,
 * sliders, a switch and text fields, to typed non-null fields. inflate builds the tree and passes
 * its root to bind. bind fetches each child by id in field order, throws naming the first id it
 * cannot find, and otherwise passes all of them to the private constructor in one call. Most
 * controls form three parallel sets keyed by the name parts Ckp, Sensor and Vss. Each set has a
 * down and an up ImageButton, two FrameLayouts named for those buttons, a Slider, and a TextView
 * named after the slider.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.vn.syderia.R;

public final class ViewIdlingTestEcmBinding implements ViewBinding {
  /**
   * Outer container, handed out by getRoot; bind's cast makes a layout with any other root type
   * fail.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout's only plain Button, outside the three Ckp, Sensor and Vss sets.
   */
  @NonNull
  public final Button btnCheckIdling;

  /**
   * The six down and up ImageButtons start here, one pair per set. Each has a FrameLayout field of
   * matching name that is looked up by its own id, so the button and its frame are separate
   * objects.
   */
  @NonNull
  public final ImageButton btnDownCkpIdling;

  @NonNull
  public final ImageButton btnDownSensorIdling;

  @NonNull
  public final ImageButton btnDownVssIdling;

  @NonNull
  public final ImageButton btnUpCkpIdling;

  @NonNull
  public final ImageButton btnUpSensorIdling;

  @NonNull
  public final ImageButton btnUpVssIdling;

  /**
   * The six FrameLayouts named after the down and up buttons; they are typed only as FrameLayout,
   * so nothing here ties each one to its button beyond the shared name.
   */
  @NonNull
  public final FrameLayout flButtonDownCkpIdling;

  @NonNull
  public final FrameLayout flButtonDownSensorIdling;

  @NonNull
  public final FrameLayout flButtonDownVssIdling;

  @NonNull
  public final FrameLayout flButtonUpCkpIdling;

  @NonNull
  public final FrameLayout flButtonUpSensorIdling;

  @NonNull
  public final FrameLayout flButtonUpVssIdling;

  @NonNull
  public final ImageView imIdling;

  /**
   * The three sliders are Material Components Slider views, whose values are floats; the tvSlider
   * TextViews below carry the same Ckp, Sensor and Vss keys.
   */
  @NonNull
  public final Slider sliderCkpIdling;

  @NonNull
  public final Slider sliderSensorIdling;

  @NonNull
  public final Slider sliderVssIdling;

  /**
   * Typed as the platform android.widget.Switch, so the view under swIdling's id must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch swIdling;

  /**
   * The nine TextViews start here. Three of them, the tvSlider ones, pair by name with the
   * sliders; the other six have no like-named control in this binding.
   */
  @NonNull
  public final TextView tvEctIdling;

  @NonNull
  public final TextView tvIdling;

  @NonNull
  public final TextView tvO2Idling;

  @NonNull
  public final TextView tvRpmIdling;

  @NonNull
  public final TextView tvSliderCkpIdling;

  @NonNull
  public final TextView tvSliderSensorIdling;

  @NonNull
  public final TextView tvSliderVssIdling;

  @NonNull
  public final TextView tvTpsIdling;

  @NonNull
  public final TextView tvVssIdling;

  /**
   * Takes all 28 views by position. The nine TextView, six ImageButton and six FrameLayout
   * parameters each run back to back, so a swap within one type compiles, and only the argument
   * order in bind keeps each field on the right view.
   */
  private ViewIdlingTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckIdling,
      @NonNull ImageButton btnDownCkpIdling, @NonNull ImageButton btnDownSensorIdling,
      @NonNull ImageButton btnDownVssIdling, @NonNull ImageButton btnUpCkpIdling,
      @NonNull ImageButton btnUpSensorIdling, @NonNull ImageButton btnUpVssIdling,
      @NonNull FrameLayout flButtonDownCkpIdling, @NonNull FrameLayout flButtonDownSensorIdling,
      @NonNull FrameLayout flButtonDownVssIdling, @NonNull FrameLayout flButtonUpCkpIdling,
      @NonNull FrameLayout flButtonUpSensorIdling, @NonNull FrameLayout flButtonUpVssIdling,
      @NonNull ImageView imIdling, @NonNull Slider sliderCkpIdling,
      @NonNull Slider sliderSensorIdling, @NonNull Slider sliderVssIdling, @NonNull Switch swIdling,
      @NonNull TextView tvEctIdling, @NonNull TextView tvIdling, @NonNull TextView tvO2Idling,
      @NonNull TextView tvRpmIdling, @NonNull TextView tvSliderCkpIdling,
      @NonNull TextView tvSliderSensorIdling, @NonNull TextView tvSliderVssIdling,
      @NonNull TextView tvTpsIdling, @NonNull TextView tvVssIdling) {
    this.rootView = rootView;
    this.btnCheckIdling = btnCheckIdling;
    this.btnDownCkpIdling = btnDownCkpIdling;
    this.btnDownSensorIdling = btnDownSensorIdling;
    this.btnDownVssIdling = btnDownVssIdling;
    this.btnUpCkpIdling = btnUpCkpIdling;
    this.btnUpSensorIdling = btnUpSensorIdling;
    this.btnUpVssIdling = btnUpVssIdling;
    this.flButtonDownCkpIdling = flButtonDownCkpIdling;
    this.flButtonDownSensorIdling = flButtonDownSensorIdling;
    this.flButtonDownVssIdling = flButtonDownVssIdling;
    this.flButtonUpCkpIdling = flButtonUpCkpIdling;
    this.flButtonUpSensorIdling = flButtonUpSensorIdling;
    this.flButtonUpVssIdling = flButtonUpVssIdling;
    this.imIdling = imIdling;
    this.sliderCkpIdling = sliderCkpIdling;
    this.sliderSensorIdling = sliderSensorIdling;
    this.sliderVssIdling = sliderVssIdling;
    this.swIdling = swIdling;
    this.tvEctIdling = tvEctIdling;
    this.tvIdling = tvIdling;
    this.tvO2Idling = tvO2Idling;
    this.tvRpmIdling = tvRpmIdling;
    this.tvSliderCkpIdling = tvSliderCkpIdling;
    this.tvSliderSensorIdling = tvSliderSensorIdling;
    this.tvSliderVssIdling = tvSliderVssIdling;
    this.tvTpsIdling = tvTpsIdling;
    this.tvVssIdling = tvVssIdling;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdlingTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: without a parent, the root's layout_ attributes cannot become layout
    // params, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdlingTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching happens through the explicit addView
    // below. Asking to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_idling_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewIdlingTestEcmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks to the code after this labelled block, which reads id to report the
    // failed lookup. The return at the end of the block is the only way out without an exception.
    missingId: {
      id = R.id.btnCheckIdling;
      Button btnCheckIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIdling == null) {
        break missingId;
      }

      // The ImageButton lookups follow the single Button in field order, so a layout missing both
      // btnCheckIdling and btnDownCkpIdling reports btnCheckIdling.
      id = R.id.btnDownCkpIdling;
      ImageButton btnDownCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCkpIdling == null) {
        break missingId;
      }

      id = R.id.btnDownSensorIdling;
      ImageButton btnDownSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnDownSensorIdling == null) {
        break missingId;
      }

      id = R.id.btnDownVssIdling;
      ImageButton btnDownVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnDownVssIdling == null) {
        break missingId;
      }

      id = R.id.btnUpCkpIdling;
      ImageButton btnUpCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCkpIdling == null) {
        break missingId;
      }

      id = R.id.btnUpSensorIdling;
      ImageButton btnUpSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnUpSensorIdling == null) {
        break missingId;
      }

      id = R.id.btnUpVssIdling;
      ImageButton btnUpVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (btnUpVssIdling == null) {
        break missingId;
      }

      // The FrameLayout lookups come after all six ImageButtons, so if btnUpVssIdling and
      // flButtonUpVssIdling are both absent, the message names the button.
      id = R.id.flButtonDownCkpIdling;
      FrameLayout flButtonDownCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCkpIdling == null) {
        break missingId;
      }

      id = R.id.flButtonDownSensorIdling;
      FrameLayout flButtonDownSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownSensorIdling == null) {
        break missingId;
      }

      id = R.id.flButtonDownVssIdling;
      FrameLayout flButtonDownVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownVssIdling == null) {
        break missingId;
      }

      id = R.id.flButtonUpCkpIdling;
      FrameLayout flButtonUpCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCkpIdling == null) {
        break missingId;
      }

      id = R.id.flButtonUpSensorIdling;
      FrameLayout flButtonUpSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpSensorIdling == null) {
        break missingId;
      }

      id = R.id.flButtonUpVssIdling;
      FrameLayout flButtonUpVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpVssIdling == null) {
        break missingId;
      }

      id = R.id.imIdling;
      ImageView imIdling = ViewBindings.findChildViewById(rootView, id);
      if (imIdling == null) {
        break missingId;
      }

      // The declared type of each local decides the cast applied to findChildViewById's generic
      // result. A view of another class under sliderCkpIdling's id throws ClassCastException here
      // instead of the missing-view exception.
      id = R.id.sliderCkpIdling;
      Slider sliderCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (sliderCkpIdling == null) {
        break missingId;
      }

      id = R.id.sliderSensorIdling;
      Slider sliderSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (sliderSensorIdling == null) {
        break missingId;
      }

      id = R.id.sliderVssIdling;
      Slider sliderVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (sliderVssIdling == null) {
        break missingId;
      }

      // The same implicit cast applies to the Switch: a view of another class with this id fails
      // here, before any later lookups run.
      id = R.id.swIdling;
      Switch swIdling = ViewBindings.findChildViewById(rootView, id);
      if (swIdling == null) {
        break missingId;
      }

      // The nine TextView lookups close the sequence; any earlier failure means none of them runs.
      id = R.id.tvEctIdling;
      TextView tvEctIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvEctIdling == null) {
        break missingId;
      }

      id = R.id.tvIdling;
      TextView tvIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvIdling == null) {
        break missingId;
      }

      id = R.id.tvO2Idling;
      TextView tvO2Idling = ViewBindings.findChildViewById(rootView, id);
      if (tvO2Idling == null) {
        break missingId;
      }

      id = R.id.tvRpmIdling;
      TextView tvRpmIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmIdling == null) {
        break missingId;
      }

      id = R.id.tvSliderCkpIdling;
      TextView tvSliderCkpIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCkpIdling == null) {
        break missingId;
      }

      id = R.id.tvSliderSensorIdling;
      TextView tvSliderSensorIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSensorIdling == null) {
        break missingId;
      }

      id = R.id.tvSliderVssIdling;
      TextView tvSliderVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderVssIdling == null) {
        break missingId;
      }

      id = R.id.tvTpsIdling;
      TextView tvTpsIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvTpsIdling == null) {
        break missingId;
      }

      id = R.id.tvVssIdling;
      TextView tvVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvVssIdling == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The argument order here must match the
      // constructor's parameter order, so adding a view means changing the field, the parameter,
      // the assignment, the lookup and this call together.
      return new ViewIdlingTestEcmBinding((FrameLayout) rootView, btnCheckIdling, btnDownCkpIdling,
          btnDownSensorIdling, btnDownVssIdling, btnUpCkpIdling, btnUpSensorIdling, btnUpVssIdling,
          flButtonDownCkpIdling, flButtonDownSensorIdling, flButtonDownVssIdling,
          flButtonUpCkpIdling, flButtonUpSensorIdling, flButtonUpVssIdling, imIdling,
          sliderCkpIdling, sliderSensorIdling, sliderVssIdling, swIdling, tvEctIdling,
          tvIdling, tvO2Idling, tvRpmIdling, tvSliderCkpIdling, tvSliderSensorIdling,
          tvSliderVssIdling, tvTpsIdling, tvVssIdling);
    }
    // Only a break reaches this line. id was set to an R.id constant before every lookup, so
    // getResourceName resolves a real resource name and the message shows its package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
