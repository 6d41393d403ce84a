/*
 * Binds the LED test layout, a FrameLayout root with a check button, up and down image buttons in
 * their own frames, two LED images, a slider and two text views, to typed fields. Instances come
 * from inflate, which inflates the layout and then calls bind, or from bind on a root the caller
 * already inflated. bind looks up all ten children in a fixed order and builds the object only
 * when every one is found, so callers can use each field without null checks. The binding holds no
 * state beyond these view references.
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

public final class ViewLedTestEcmBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckLed;

  @NonNull
  public final ImageButton btnDownCKPLed;

  @NonNull
  public final ImageButton btnUpCKPLed;

  @NonNull
  public final FrameLayout flButtonDownCKPLed;

  @NonNull
  public final FrameLayout flButtonUpCKPLed;

  @NonNull
  public final ImageView imLedFacos;

  @NonNull
  public final ImageView imLedStop;

  @NonNull
  public final Slider sliderCKPLed;

  @NonNull
  public final TextView tvRpmLed;

  @NonNull
  public final TextView tvSliderCKPLed;

  /**
   * Private; only bind calls it, after all ten views are found, and its arguments must stay in the
   * same order as the call in bind.
   */
  private ViewLedTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckLed,
      @NonNull ImageButton btnDownCKPLed, @NonNull ImageButton btnUpCKPLed,
      @NonNull FrameLayout flButtonDownCKPLed, @NonNull FrameLayout flButtonUpCKPLed,
      @NonNull ImageView imLedFacos, @NonNull ImageView imLedStop, @NonNull Slider sliderCKPLed,
      @NonNull TextView tvRpmLed, @NonNull TextView tvSliderCKPLed) {
    this.rootView = rootView;
    this.btnCheckLed = btnCheckLed;
    this.btnDownCKPLed = btnDownCKPLed;
    this.btnUpCKPLed = btnUpCKPLed;
    this.flButtonDownCKPLed = flButtonDownCKPLed;
    this.flButtonUpCKPLed = flButtonUpCKPLed;
    this.imLedFacos = imLedFacos;
    this.imLedStop = imLedStop;
    this.sliderCKPLed = sliderCKPLed;
    this.tvRpmLed = tvRpmLed;
    this.tvSliderCKPLed = tvSliderCKPLed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLedTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLedTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added with addView
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_led_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLedTestEcmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set; reaching the return inside means all ten views were found.
    missingId: {
      id = R.id.btnCheckLed;
      // findChildViewById searches below the root, not the root itself, and is generic, so a view
      // of another type under this ID throws ClassCastException at the assignment rather than the
      // missing-ID error.
      Button btnCheckLed = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLed == null) {
        break missingId;
      }

      id = R.id.btnDownCKPLed;
      ImageButton btnDownCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPLed == null) {
        break missingId;
      }

      id = R.id.btnUpCKPLed;
      ImageButton btnUpCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPLed == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPLed;
      FrameLayout flButtonDownCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPLed == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPLed;
      FrameLayout flButtonUpCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPLed == null) {
        break missingId;
      }

      id = R.id.imLedFacos;
      ImageView imLedFacos = ViewBindings.findChildViewById(rootView, id);
      if (imLedFacos == null) {
        break missingId;
      }

      id = R.id.imLedStop;
      ImageView imLedStop = ViewBindings.findChildViewById(rootView, id);
      if (imLedStop == null) {
        break missingId;
      }

      id = R.id.sliderCKPLed;
      // The Slider type comes from the Material Components library; the layout must hold that
      // exact class, or a subclass, under this ID.
      Slider sliderCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPLed == null) {
        break missingId;
      }

      id = R.id.tvRpmLed;
      TextView tvRpmLed = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmLed == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPLed;
      TextView tvSliderCKPLed = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPLed == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with any other root type fails here with
      // ClassCastException.
      return new ViewLedTestEcmBinding((FrameLayout) rootView, btnCheckLed, btnDownCKPLed,
          btnUpCKPLed, flButtonDownCKPLed, flButtonUpCKPLed, imLedFacos, imLedStop, sliderCKPLed,
          tvRpmLed, tvSliderCKPLed);
    }
    // Example: with btnCheckLed through imLedStop present but sliderCKPLed absent, the break
    // leaves id as R.id.sliderCKPLed, and the message carries its full resource name, of the form
    // package:id/sliderCKPLed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
