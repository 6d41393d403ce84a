/*
 * Binds the view_sensor_test_ecm layout to typed fields. These are a check button, up and down
 * image buttons with their frame holders, a slider with its value text, and five value texts named
 * tvVolEct, tvVolIat, tvVolMap, tvVolO2 and tvVolTps. Both inflate methods create the tree and
 * delegate to bind. Bind searches the twelve ids in a fixed order and constructs the binding only
 * if all are present. Otherwise it throws, naming the first id it failed to find. Callers then
 * wire listeners and update text through the public fields.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.vn.syderia.R;

public final class ViewSensorTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckSensorEcm;

  @NonNull
  public final ImageButton btnDownSensorTestEcm;

  @NonNull
  public final ImageButton btnUpSensorTestEcm;

  /**
   * Each up/down ImageButton has its own FrameLayout field, and both are found by separate ids. A
   * layout with the button but no frame still fails to bind.
   */
  @NonNull
  public final FrameLayout flButtonDownSensorTestEcm;

  @NonNull
  public final FrameLayout flButtonUpSensorTestEcm;

  /**
   * Typed as the Material Components Slider, so the view with this id must be that class or a
   * subclass for the lookup's generic return to match.
   */
  @NonNull
  public final Slider sliderSensorTestEcm;

  @NonNull
  public final TextView tvSliderSensorTestEcm;

  /**
   * The five tvVol fields are all TextViews with no shared container field, so each must keep its
   * own id in the layout.
   */
  @NonNull
  public final TextView tvVolEct;

  @NonNull
  public final TextView tvVolIat;

  @NonNull
  public final TextView tvVolMap;

  @NonNull
  public final TextView tvVolO2;

  @NonNull
  public final TextView tvVolTps;

  /**
   * Seven of the twelve arguments are TextView or FrameLayout. Reordering parameters of the same
   * type would compile but silently bind, for example, tvVolMap to the O2 text view.
   */
  private ViewSensorTestEcmBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckSensorEcm, @NonNull ImageButton btnDownSensorTestEcm,
      @NonNull ImageButton btnUpSensorTestEcm, @NonNull FrameLayout flButtonDownSensorTestEcm,
      @NonNull FrameLayout flButtonUpSensorTestEcm, @NonNull Slider sliderSensorTestEcm,
      @NonNull TextView tvSliderSensorTestEcm, @NonNull TextView tvVolEct,
      @NonNull TextView tvVolIat, @NonNull TextView tvVolMap, @NonNull TextView tvVolO2,
      @NonNull TextView tvVolTps) {
    this.rootView = rootView;
    this.btnCheckSensorEcm = btnCheckSensorEcm;
    this.btnDownSensorTestEcm = btnDownSensorTestEcm;
    this.btnUpSensorTestEcm = btnUpSensorTestEcm;
    this.flButtonDownSensorTestEcm = flButtonDownSensorTestEcm;
    this.flButtonUpSensorTestEcm = flButtonUpSensorTestEcm;
    this.sliderSensorTestEcm = sliderSensorTestEcm;
    this.tvSliderSensorTestEcm = tvSliderSensorTestEcm;
    this.tvVolEct = tvVolEct;
    this.tvVolIat = tvVolIat;
    this.tvVolMap = tvVolMap;
    this.tvVolO2 = tvVolO2;
    this.tvVolTps = tvVolTps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The returned root has no parent-derived
   * layout params until the caller adds it to a container.
   */
  @NonNull
  public static ViewSensorTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSensorTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToRoot stays false so the next lines can
    // add the view explicitly and bind still gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_sensor_test_ecm, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, so callers must
    // supply both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree has all twelve ids and whose root is a FrameLayout, so a layout
   * included under a different root type cannot be bound this way.
   */
  @NonNull
  public static ViewSensorTestEcmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookup order sets which id is reported. If both tvVolIat and tvVolTps are missing, the
    // message names tvVolIat, because it is searched first.
    missingId: {
      id = R.id.btnCheckSensorEcm;
      Button btnCheckSensorEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSensorEcm == null) {
        break missingId;
      }

      id = R.id.btnDownSensorTestEcm;
      ImageButton btnDownSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownSensorTestEcm == null) {
        break missingId;
      }

      id = R.id.btnUpSensorTestEcm;
      ImageButton btnUpSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnUpSensorTestEcm == null) {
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

      id = R.id.sliderSensorTestEcm;
      Slider sliderSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (sliderSensorTestEcm == null) {
        break missingId;
      }

      id = R.id.tvSliderSensorTestEcm;
      TextView tvSliderSensorTestEcm = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSensorTestEcm == null) {
        break missingId;
      }

      id = R.id.tvVolEct;
      TextView tvVolEct = ViewBindings.findChildViewById(rootView, id);
      if (tvVolEct == null) {
        break missingId;
      }

      id = R.id.tvVolIat;
      TextView tvVolIat = ViewBindings.findChildViewById(rootView, id);
      if (tvVolIat == null) {
        break missingId;
      }

      id = R.id.tvVolMap;
      TextView tvVolMap = ViewBindings.findChildViewById(rootView, id);
      if (tvVolMap == null) {
        break missingId;
      }

      id = R.id.tvVolO2;
      TextView tvVolO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVolO2 == null) {
        break missingId;
      }

      id = R.id.tvVolTps;
      TextView tvVolTps = ViewBindings.findChildViewById(rootView, id);
      if (tvVolTps == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list, and that list is the only thing
      // tying each view to its field.
      return new ViewSensorTestEcmBinding((FrameLayout) rootView, btnCheckSensorEcm,
          btnDownSensorTestEcm, btnUpSensorTestEcm, flButtonDownSensorTestEcm,
          flButtonUpSensorTestEcm, sliderSensorTestEcm, tvSliderSensorTestEcm, tvVolEct, tvVolIat,
          tvVolMap, tvVolO2, tvVolTps);
    }
    // id keeps the value assigned just before the failed lookup, so this name always matches the
    // null result that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
