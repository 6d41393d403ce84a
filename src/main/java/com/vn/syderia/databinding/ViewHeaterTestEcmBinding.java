/*
 * Wraps the view_heater_test_ecm layout, exposing as typed fields its check button, the up and
 * down image buttons with their frame containers, a slider, an image and three text views. inflate
 * creates the hierarchy from the layout resource and passes it to bind, which resolves each of the
 * ten children beneath the root in a fixed order. Any absent child stops construction with a
 * NullPointerException that names its resource, so a holder never carries a null field. The root,
 * reachable through getRoot, must be a FrameLayout because bind casts it.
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

public final class ViewHeaterTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckHeater;

  @NonNull
  public final ImageButton btnDownCKPHeater;

  @NonNull
  public final ImageButton btnUpCKPHeater;

  @NonNull
  public final FrameLayout flButtonDownCKPHeater;

  @NonNull
  public final FrameLayout flButtonUpCKPHeater;

  @NonNull
  public final ImageView imHeater;

  /**
   * Material Components slider. The view with id sliderCKPHeater in the layout must be this class
   * for bind to succeed.
   */
  @NonNull
  public final Slider sliderCKPHeater;

  @NonNull
  public final TextView tvHeater;

  @NonNull
  public final TextView tvRpmHeater;

  @NonNull
  public final TextView tvSliderCKPHeater;

  private ViewHeaterTestEcmBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckHeater, @NonNull ImageButton btnDownCKPHeater,
      @NonNull ImageButton btnUpCKPHeater, @NonNull FrameLayout flButtonDownCKPHeater,
      @NonNull FrameLayout flButtonUpCKPHeater, @NonNull ImageView imHeater,
      @NonNull Slider sliderCKPHeater, @NonNull TextView tvHeater, @NonNull TextView tvRpmHeater,
      @NonNull TextView tvSliderCKPHeater) {
    this.rootView = rootView;
    this.btnCheckHeater = btnCheckHeater;
    this.btnDownCKPHeater = btnDownCKPHeater;
    this.btnUpCKPHeater = btnUpCKPHeater;
    this.flButtonDownCKPHeater = flButtonDownCKPHeater;
    this.flButtonUpCKPHeater = flButtonUpCKPHeater;
    this.imHeater = imHeater;
    this.sliderCKPHeater = sliderCKPHeater;
    this.tvHeater = tvHeater;
    this.tvRpmHeater = tvRpmHeater;
    this.tvSliderCKPHeater = tvSliderCKPHeater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so nothing is attached and no container layout params are
   * applied.
   */
  @NonNull
  public static ViewHeaterTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater in every case and calls addView itself only when attachToParent
   * is set. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ViewHeaterTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_heater_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten required children under rootView and inflates nothing. It can therefore wrap
   * a hierarchy inflated elsewhere, as long as that hierarchy holds every id.
   */
  @NonNull
  public static ViewHeaterTestEcmBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCheckHeater;
      Button btnCheckHeater = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckHeater == null) {
        break missingId;
      }

      id = R.id.btnDownCKPHeater;
      ImageButton btnDownCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPHeater == null) {
        break missingId;
      }

      id = R.id.btnUpCKPHeater;
      ImageButton btnUpCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPHeater == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPHeater;
      FrameLayout flButtonDownCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPHeater == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPHeater;
      FrameLayout flButtonUpCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPHeater == null) {
        break missingId;
      }

      id = R.id.imHeater;
      ImageView imHeater = ViewBindings.findChildViewById(rootView, id);
      if (imHeater == null) {
        break missingId;
      }

      id = R.id.sliderCKPHeater;
      // findChildViewById infers its return type from this variable. A view with this id that is
      // not a Slider throws ClassCastException at the assignment instead of breaking out.
      Slider sliderCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPHeater == null) {
        break missingId;
      }

      id = R.id.tvHeater;
      TextView tvHeater = ViewBindings.findChildViewById(rootView, id);
      if (tvHeater == null) {
        break missingId;
      }

      id = R.id.tvRpmHeater;
      TextView tvRpmHeater = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmHeater == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPHeater;
      TextView tvSliderCKPHeater = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPHeater == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast here, so a root that is not
      // a FrameLayout raises ClassCastException rather than the missing-view error.
      return new ViewHeaterTestEcmBinding((FrameLayout) rootView, btnCheckHeater, btnDownCKPHeater,
          btnUpCKPHeater, flButtonDownCKPHeater, flButtonUpCKPHeater, imHeater, sliderCKPHeater,
          tvHeater, tvRpmHeater, tvSliderCKPHeater);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // a missing flButtonUpCKPHeater is the one reported even if imHeater is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
