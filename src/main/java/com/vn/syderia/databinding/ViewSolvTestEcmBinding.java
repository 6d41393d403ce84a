/*
 * Holds typed references to the views of the view_solv_test_ecm layout: a FrameLayout root with
 * one Button, four ImageButtons, four FrameLayouts, one ImageView, two Material Sliders and six
 * TextViews. An instance comes either from inflate, which builds the layout and passes its root to
 * bind, or from bind called directly on a tree inflated elsewhere. bind looks up every view before
 * the constructor runs, so a built instance has no null field. If the layout lacks any of the ids,
 * bind throws instead of returning.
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

public final class ViewSolvTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckSolv;

  @NonNull
  public final ImageButton btnDownCKPSolv;

  @NonNull
  public final ImageButton btnDownEctSolv;

  @NonNull
  public final ImageButton btnUpCKPSolv;

  @NonNull
  public final ImageButton btnUpEctSolv;

  @NonNull
  public final FrameLayout flButtonDownCKPSolv;

  @NonNull
  public final FrameLayout flButtonDownEctSolv;

  @NonNull
  public final FrameLayout flButtonUpCKPSolv;

  @NonNull
  public final FrameLayout flButtonUpEctSolv;

  @NonNull
  public final ImageView imSolv;

  /**
   * Both slider fields are typed as the Material Slider class, so a layout that declares another
   * view class under these ids fails in bind with a ClassCastException.
   */
  @NonNull
  public final Slider sliderCKPSolv;

  @NonNull
  public final Slider sliderEctSolv;

  @NonNull
  public final TextView tvEctSolv;

  @NonNull
  public final TextView tvRpmSolv;

  @NonNull
  public final TextView tvSliderCKPSolv;

  @NonNull
  public final TextView tvSliderEctSolv;

  @NonNull
  public final TextView tvSolv;

  @NonNull
  public final TextView tvTpsSolv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ViewSolvTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckSolv,
      @NonNull ImageButton btnDownCKPSolv, @NonNull ImageButton btnDownEctSolv,
      @NonNull ImageButton btnUpCKPSolv, @NonNull ImageButton btnUpEctSolv,
      @NonNull FrameLayout flButtonDownCKPSolv, @NonNull FrameLayout flButtonDownEctSolv,
      @NonNull FrameLayout flButtonUpCKPSolv, @NonNull FrameLayout flButtonUpEctSolv,
      @NonNull ImageView imSolv, @NonNull Slider sliderCKPSolv, @NonNull Slider sliderEctSolv,
      @NonNull TextView tvEctSolv, @NonNull TextView tvRpmSolv, @NonNull TextView tvSliderCKPSolv,
      @NonNull TextView tvSliderEctSolv, @NonNull TextView tvSolv, @NonNull TextView tvTpsSolv) {
    this.rootView = rootView;
    this.btnCheckSolv = btnCheckSolv;
    this.btnDownCKPSolv = btnDownCKPSolv;
    this.btnDownEctSolv = btnDownEctSolv;
    this.btnUpCKPSolv = btnUpCKPSolv;
    this.btnUpEctSolv = btnUpEctSolv;
    this.flButtonDownCKPSolv = flButtonDownCKPSolv;
    this.flButtonDownEctSolv = flButtonDownEctSolv;
    this.flButtonUpCKPSolv = flButtonUpCKPSolv;
    this.flButtonUpEctSolv = flButtonUpEctSolv;
    this.imSolv = imSolv;
    this.sliderCKPSolv = sliderCKPSolv;
    this.sliderEctSolv = sliderEctSolv;
    this.tvEctSolv = tvEctSolv;
    this.tvRpmSolv = tvRpmSolv;
    this.tvSliderCKPSolv = tvSliderCKPSolv;
    this.tvSliderEctSolv = tvSliderEctSolv;
    this.tvSolv = tvSolv;
    this.tvTpsSolv = tvTpsSolv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build LayoutParams from; the caller must supply params when adding the root to a container.
   */
  @NonNull
  public static ViewSolvTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only so that the root's layout attributes become
   * LayoutParams suited to it, and attachToRoot is always false. When attachToParent is true,
   * addView attaches the root afterwards, and parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewSolvTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_solv_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the root is already inside parent by the
    // time the exception leaves this method.
    return bind(root);
  }

  /**
   * Fetches all eighteen children by id in a fixed order and builds the binding only when every
   * one is found. rootView must itself be a FrameLayout, but that cast is checked last, after
   * every lookup has succeeded.
   */
  @NonNull
  public static ViewSolvTestEcmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // just failed. Only that first missing id is reported, even if later ones are absent too.
    missingId: {
      id = R.id.btnCheckSolv;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to the local's declared type on assignment, so a view of another class under this id
      // throws ClassCastException here and does not take the break.
      Button btnCheckSolv = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSolv == null) {
        break missingId;
      }

      id = R.id.btnDownCKPSolv;
      ImageButton btnDownCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownCKPSolv == null) {
        break missingId;
      }

      id = R.id.btnDownEctSolv;
      ImageButton btnDownEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownEctSolv == null) {
        break missingId;
      }

      id = R.id.btnUpCKPSolv;
      ImageButton btnUpCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (btnUpCKPSolv == null) {
        break missingId;
      }

      id = R.id.btnUpEctSolv;
      ImageButton btnUpEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (btnUpEctSolv == null) {
        break missingId;
      }

      id = R.id.flButtonDownCKPSolv;
      FrameLayout flButtonDownCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownCKPSolv == null) {
        break missingId;
      }

      id = R.id.flButtonDownEctSolv;
      FrameLayout flButtonDownEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonDownEctSolv == null) {
        break missingId;
      }

      id = R.id.flButtonUpCKPSolv;
      FrameLayout flButtonUpCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpCKPSolv == null) {
        break missingId;
      }

      id = R.id.flButtonUpEctSolv;
      FrameLayout flButtonUpEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (flButtonUpEctSolv == null) {
        break missingId;
      }

      id = R.id.imSolv;
      ImageView imSolv = ViewBindings.findChildViewById(rootView, id);
      if (imSolv == null) {
        break missingId;
      }

      id = R.id.sliderCKPSolv;
      Slider sliderCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (sliderCKPSolv == null) {
        break missingId;
      }

      id = R.id.sliderEctSolv;
      Slider sliderEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (sliderEctSolv == null) {
        break missingId;
      }

      id = R.id.tvEctSolv;
      TextView tvEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvEctSolv == null) {
        break missingId;
      }

      id = R.id.tvRpmSolv;
      TextView tvRpmSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmSolv == null) {
        break missingId;
      }

      id = R.id.tvSliderCKPSolv;
      TextView tvSliderCKPSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderCKPSolv == null) {
        break missingId;
      }

      id = R.id.tvSliderEctSolv;
      TextView tvSliderEctSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderEctSolv == null) {
        break missingId;
      }

      id = R.id.tvSolv;
      TextView tvSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvSolv == null) {
        break missingId;
      }

      id = R.id.tvTpsSolv;
      TextView tvTpsSolv = ViewBindings.findChildViewById(rootView, id);
      if (tvTpsSolv == null) {
        break missingId;
      }

      return new ViewSolvTestEcmBinding((FrameLayout) rootView, btnCheckSolv, btnDownCKPSolv,
          btnDownEctSolv, btnUpCKPSolv, btnUpEctSolv, flButtonDownCKPSolv, flButtonDownEctSolv,
          flButtonUpCKPSolv, flButtonUpEctSolv, imSolv, sliderCKPSolv, sliderEctSolv, tvEctSolv,
          tvRpmSolv, tvSliderCKPSolv, tvSliderEctSolv, tvSolv, tvTpsSolv);
    }
    // Turns the numeric id into its full resource name for the message. For example, if tvTpsSolv
    // were the first absent view, this yields com.vn.syderia:id/tvTpsSolv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partial binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
