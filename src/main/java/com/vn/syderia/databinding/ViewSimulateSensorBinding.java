/*
 * Binds the view_simulate_sensor layout to typed fields. These are a gauge, a value slider and a
 * time slider, each with up/down image buttons in frame holders and a value text, plus run and
 * pause controls, two setting rows, a current-value text and a button row. Both inflate methods
 * create the tree and delegate to bind. Bind searches the nineteen child ids in a fixed order,
 * building the binding only when all exist and otherwise throwing with the first missing id. The
 * pairs btnUp/btnUpTime, flButtonUp/flButtonUpTime, slider/sliderTime and tvSlider/tvSliderTime
 * are independent fields with separate ids.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.vn.syderia.R;

import de.nitri.gauge.Gauge;

public final class ViewSimulateSensorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnDownTime;

  @NonNull
  public final Button btnPause;

  /**
   * Declared as ImageView, not Button, so the view behind this id may be any ImageView. Click
   * handling relies on View.setOnClickListener, which ImageView inherits.
   */
  @NonNull
  public final ImageView btnRun;

  @NonNull
  public final ImageButton btnUp;

  @NonNull
  public final ImageButton btnUpTime;

  @NonNull
  public final FrameLayout flButtonDown;

  @NonNull
  public final FrameLayout flButtonDownTime;

  @NonNull
  public final FrameLayout flButtonUp;

  @NonNull
  public final FrameLayout flButtonUpTime;

  /**
   * The Gauge class comes from the de.nitri.gauge library. The view with this id must be that
   * class for the lookup to return a usable Gauge.
   */
  @NonNull
  public final Gauge gaugeView;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final LinearLayout lnSettingTime;

  /**
   * slider and sliderTime are two separate Material Sliders. Changing one never touches the other
   * unless caller code links them.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final Slider sliderTime;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSlider;

  @NonNull
  public final TextView tvSliderTime;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Twenty parameters in field order, and many share a type, for instance four ImageButtons, four
   * FrameLayouts and three TextViews. Swapping two same-typed arguments in bind would compile yet
   * misbind views, such as btnUp landing in btnUpTime.
   */
  private ViewSimulateSensorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnDown, @NonNull ImageButton btnDownTime, @NonNull Button btnPause,
      @NonNull ImageView btnRun, @NonNull ImageButton btnUp, @NonNull ImageButton btnUpTime,
      @NonNull FrameLayout flButtonDown, @NonNull FrameLayout flButtonDownTime,
      @NonNull FrameLayout flButtonUp, @NonNull FrameLayout flButtonUpTime,
      @NonNull Gauge gaugeView, @NonNull LinearLayout lnSetting,
      @NonNull LinearLayout lnSettingTime, @NonNull Slider slider, @NonNull Slider sliderTime,
      @NonNull TextView tvCurrent, @NonNull TextView tvSlider, @NonNull TextView tvSliderTime,
      @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnDownTime = btnDownTime;
    this.btnPause = btnPause;
    this.btnRun = btnRun;
    this.btnUp = btnUp;
    this.btnUpTime = btnUpTime;
    this.flButtonDown = flButtonDown;
    this.flButtonDownTime = flButtonDownTime;
    this.flButtonUp = flButtonUp;
    this.flButtonUpTime = flButtonUpTime;
    this.gaugeView = gaugeView;
    this.lnSetting = lnSetting;
    this.lnSettingTime = lnSettingTime;
    this.slider = slider;
    this.sliderTime = sliderTime;
    this.tvCurrent = tvCurrent;
    this.tvSlider = tvSlider;
    this.tvSliderTime = tvSliderTime;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() into a container or window itself.
   */
  @NonNull
  public static ViewSimulateSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, because
   * inflation itself never attaches.
   */
  @NonNull
  public static ViewSimulateSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simulate_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all nineteen ids exist below rootView and rootView is a FrameLayout.
   * There is no partial binding with null fields.
   */
  @NonNull
  public static ViewSimulateSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id set to the failed lookup. Lookups after the failure are never run.
    missingId: {
      id = R.id.btnDown;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnDownTime;
      ImageButton btnDownTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDownTime == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnRun;
      ImageView btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.btnUp;
      ImageButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btnUpTime;
      ImageButton btnUpTime = ViewBindings.findChildViewById(rootView, id);
      if (btnUpTime == null) {
        break missingId;
      }

      id = R.id.flButtonDown;
      FrameLayout flButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDown == null) {
        break missingId;
      }

      id = R.id.flButtonDownTime;
      FrameLayout flButtonDownTime = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownTime == null) {
        break missingId;
      }

      id = R.id.flButtonUp;
      FrameLayout flButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUp == null) {
        break missingId;
      }

      id = R.id.flButtonUpTime;
      FrameLayout flButtonUpTime = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpTime == null) {
        break missingId;
      }

      // A view with this id that is not a Gauge is not caught by the null check, since the generic
      // return type does not check the class.
      id = R.id.gaugeView;
      Gauge gaugeView = ViewBindings.findChildViewById(rootView, id);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.lnSetting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      id = R.id.lnSettingTime;
      LinearLayout lnSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (lnSettingTime == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderTime;
      Slider sliderTime = ViewBindings.findChildViewById(rootView, id);
      if (sliderTime == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvSlider;
      TextView tvSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvSlider == null) {
        break missingId;
      }

      id = R.id.tvSliderTime;
      TextView tvSliderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTime == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Every argument here has passed its null check. The only remaining failure is the
      // FrameLayout cast of the root.
      return new ViewSimulateSensorBinding((FrameLayout) rootView, btnDown, btnDownTime, btnPause,
          btnRun, btnUp, btnUpTime, flButtonDown, flButtonDownTime, flButtonUp, flButtonUpTime,
          gaugeView, lnSetting, lnSettingTime, slider, sliderTime, tvCurrent, tvSlider,
          tvSliderTime, viewButton);
    }
    // Converts the numeric id into its resource name. For example, a missing sliderTime produces a
    // message ending in its id/sliderTime entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
