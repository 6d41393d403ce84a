/*
 * Binds the view_vss_test_ecm layout to a check button, up and down image buttons, the two frames
 * named for them, a Material Slider and two text views. inflate builds the tree and hands the root
 * to bind, which looks up the eight children by id in field order. bind returns a binding only
 * when all eight exist; otherwise it throws with the first missing id's name.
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

public final class ViewVssTestEcmBinding implements ViewBinding {
  /**
   * Root frame, held as given to bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckVss;

  @NonNull
  public final ImageButton btnDownVss;

  @NonNull
  public final ImageButton btnUpVss;

  @NonNull
  public final FrameLayout flButtonDownVssIdling;

  @NonNull
  public final FrameLayout flButtonUpVssIdling;

  /**
   * Material Components Slider rather than the platform SeekBar.
   */
  @NonNull
  public final Slider sliderVss;

  @NonNull
  public final TextView tvSliderVss;

  @NonNull
  public final TextView tvVss;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ViewVssTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckVss,
      @NonNull ImageButton btnDownVss, @NonNull ImageButton btnUpVss,
      @NonNull FrameLayout flButtonDownVssIdling, @NonNull FrameLayout flButtonUpVssIdling,
      @NonNull Slider sliderVss, @NonNull TextView tvSliderVss, @NonNull TextView tvVss) {
    this.rootView = rootView;
    this.btnCheckVss = btnCheckVss;
    this.btnDownVss = btnDownVss;
    this.btnUpVss = btnUpVss;
    this.flButtonDownVssIdling = flButtonDownVssIdling;
    this.flButtonUpVssIdling = flButtonUpVssIdling;
    this.sliderVss = sliderVss;
    this.tvSliderVss = tvSliderVss;
    this.tvVss = tvVss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVssTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVssTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout parameters; the manual addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_vss_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVssTestEcmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, e.g.
    // R.id.btnUpVss when btnCheckVss and btnDownVss were found but btnUpVss was not.
    missingId: {
      id = R.id.btnCheckVss;
      Button btnCheckVss = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVss == null) {
        break missingId;
      }

      id = R.id.btnDownVss;
      ImageButton btnDownVss = ViewBindings.findChildViewById(rootView, id);
      if (btnDownVss == null) {
        break missingId;
      }

      id = R.id.btnUpVss;
      ImageButton btnUpVss = ViewBindings.findChildViewById(rootView, id);
      if (btnUpVss == null) {
        break missingId;
      }

      id = R.id.flButtonDownVssIdling;
      FrameLayout flButtonDownVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownVssIdling == null) {
        break missingId;
      }

      id = R.id.flButtonUpVssIdling;
      FrameLayout flButtonUpVssIdling = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpVssIdling == null) {
        break missingId;
      }

      id = R.id.sliderVss;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException instead of being reported missing.
      Slider sliderVss = ViewBindings.findChildViewById(rootView, id);
      if (sliderVss == null) {
        break missingId;
      }

      id = R.id.tvSliderVss;
      TextView tvSliderVss = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderVss == null) {
        break missingId;
      }

      id = R.id.tvVss;
      TextView tvVss = ViewBindings.findChildViewById(rootView, id);
      if (tvVss == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ViewVssTestEcmBinding((FrameLayout) rootView, btnCheckVss, btnDownVss, btnUpVss,
          flButtonDownVssIdling, flButtonUpVssIdling, sliderVss, tvSliderVss, tvVss);
    }
    // getResourceName renders the id as a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
