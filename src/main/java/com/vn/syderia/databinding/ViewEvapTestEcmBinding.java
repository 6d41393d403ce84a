/*
 * Wraps the view_evap_test_ecm layout, keeping one typed, non-null reference to each of its
 * seventeen required child views. Instances come only from bind, either called on an existing view
 * tree or reached through inflate, which builds the tree and then passes its root to bind. bind
 * looks the children up in a fixed order and throws at the first one that is absent, so any
 * binding it returns has every field set. The root must also be a FrameLayout, because bind casts
 * it only after all lookups succeed.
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

public final class ViewEvapTestEcmBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to FrameLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckEvap;

  @NonNull
  public final ImageButton btnDownCKPEvap;

  @NonNull
  public final ImageButton btnDownTpsEvap;

  @NonNull
  public final ImageButton btnUpCKPEvap;

  @NonNull
  public final ImageButton btnUpTpsEvap;

  @NonNull
  public final FrameLayout flButtonDownCKPEvap;

  @NonNull
  public final FrameLayout flButtonDownTpsEvap;

  @NonNull
  public final FrameLayout flButtonUpCKPEvap;

  @NonNull
  public final FrameLayout flButtonUpTpsEvap;

  @NonNull
  public final ImageView imEvap;

  @NonNull
  public final Slider sliderCKPEvap;

  @NonNull
  public final Slider sliderTpsEvap;

  @NonNull
  public final TextView tvEvap;

  @NonNull
  public final TextView tvRpmEvap;

  @NonNull
  public final TextView tvSliderCKPEvap;

  @NonNull
  public final TextView tvSliderTpsEvap;

  @NonNull
  public final TextView tvTpsEvap;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every lookup returned
   * non-null, which is what backs the NonNull marks on the fields.
   */
  private ViewEvapTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckEvap,
      @NonNull ImageButton btnDownCKPEvap, @NonNull ImageButton btnDownTpsEvap,
      @NonNull ImageButton btnUpCKPEvap, @NonNull ImageButton btnUpTpsEvap,
      @NonNull FrameLayout flButtonDownCKPEvap, @NonNull FrameLayout flButtonDownTpsEvap,
      @NonNull FrameLayout flButtonUpCKPEvap, @NonNull FrameLayout flButtonUpTpsEvap,
      @NonNull ImageView imEvap, @NonNull Slider sliderCKPEvap, @NonNull Slider sliderTpsEvap,
      @NonNull TextView tvEvap, @NonNull TextView tvRpmEvap, @NonNull TextView tvSliderCKPEvap,
      @NonNull TextView tvSliderTpsEvap, @NonNull TextView tvTpsEvap) {
    this.rootView = rootView;
    this.btnCheckEvap = btnCheckEvap;
    this.btnDownCKPEvap = btnDownCKPEvap;
    this.btnDownTpsEvap = btnDownTpsEvap;
    this.btnUpCKPEvap = btnUpCKPEvap;
    this.btnUpTpsEvap = btnUpTpsEvap;
    this.flButtonDownCKPEvap = flButtonDownCKPEvap;
    this.flButtonDownTpsEvap = flButtonDownTpsEvap;
    this.flButtonUpCKPEvap = flButtonUpCKPEvap;
    this.flButtonUpTpsEvap = flButtonUpTpsEvap;
    this.imEvap = imEvap;
    this.sliderCKPEvap = sliderCKPEvap;
    this.sliderTpsEvap = sliderTpsEvap;
    this.tvEvap = tvEvap;
    this.tvRpmEvap = tvRpmEvap;
    this.tvSliderCKPEvap = tvSliderCKPEvap;
    this.tvSliderTpsEvap = tvSliderTpsEvap;
    this.tvTpsEvap = tvTpsEvap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvapTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null and only shapes the root's layout params during inflation.
   */
  @NonNull
  public static ViewEvapTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested: with true the inflater would return parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.view_evap_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id under rootView in field order and returns a binding only if all are
   * found. For example, if every view but tvRpmEvap is present, the checks run through tvEvap,
   * stop at tvRpmEvap with id still holding R.id.tvRpmEvap, and the message ends with that
   * resource's name in package:id/tvRpmEvap form. A root that holds every view but is not a
   * FrameLayout passes all checks and then fails the final cast with ClassCastException.
   */
  @NonNull
  public static ViewEvapTestEcmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCheckEvap;
      // findChildViewById searches below rootView and yields null when the id is absent; if a view
      // with that id exists but is not a Button, the typed assignment throws ClassCastException
      // instead.
      Button btnCheckEvap = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEvap == null) {
        break missingId;
      }

      id = R.id.btnDownCKPEvap;
      ImageButton btnDownCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPEvap == null) {
        break missingId;
      }

      id = R.id.btnDownTpsEvap;
      ImageButton btnDownTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (btnDownTpsEvap == null) {
        break missingId;
      }

      id = R.id.btnUpCKPEvap;
      ImageButton btnUpCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPEvap == null) {
        break missingId;
      }

      id = R.id.btnUpTpsEvap;
      ImageButton btnUpTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (btnUpTpsEvap == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPEvap;
      FrameLayout flButtonDownCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPEvap == null) {
        break missingId;
      }

      id = R.id.flButtonDownTpsEvap;
      FrameLayout flButtonDownTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownTpsEvap == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPEvap;
      FrameLayout flButtonUpCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPEvap == null) {
        break missingId;
      }

      id = R.id.flButtonUpTpsEvap;
      FrameLayout flButtonUpTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpTpsEvap == null) {
        break missingId;
      }

      id = R.id.imEvap;
      ImageView imEvap = ViewBindings.findChildViewById(rootView, id);
      if (imEvap == null) {
        break missingId;
      }

      id = R.id.sliderCKPEvap;
      Slider sliderCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPEvap == null) {
        break missingId;
      }

      id = R.id.sliderTpsEvap;
      Slider sliderTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (sliderTpsEvap == null) {
        break missingId;
      }

      id = R.id.tvEvap;
      TextView tvEvap = ViewBindings.findChildViewById(rootView, id);
      if (tvEvap == null) {
        break missingId;
      }

      id = R.id.tvRpmEvap;
      TextView tvRpmEvap = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmEvap == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPEvap;
      TextView tvSliderCKPEvap = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPEvap == null) {
        break missingId;
      }

      id = R.id.tvSliderTpsEvap;
      TextView tvSliderTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTpsEvap == null) {
        break missingId;
      }

      id = R.id.tvTpsEvap;
      TextView tvTpsEvap = ViewBindings.findChildViewById(rootView, id);
      if (tvTpsEvap == null) {
        break missingId;
      }

      // All seventeen locals are non-null at this point, so the cast of rootView is the only step
      // left that can fail.
      return new ViewEvapTestEcmBinding((FrameLayout) rootView, btnCheckEvap, btnDownCKPEvap,
          btnDownTpsEvap, btnUpCKPEvap, btnUpTpsEvap, flButtonDownCKPEvap, flButtonDownTpsEvap,
          flButtonUpCKPEvap, flButtonUpTpsEvap, imEvap, sliderCKPEvap, sliderTpsEvap, tvEvap,
          tvRpmEvap, tvSliderCKPEvap, tvSliderTpsEvap, tvTpsEvap);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // the integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
