/*
 * Wraps one inflated layout and holds typed references to its eleven required child views, so
 * callers read fields instead of looking views up by id. The two inflate methods build the view
 * tree from the layout resource and hand its root to bind. bind finds every child and calls the
 * private constructor only once all of them are present. Callers that already hold an inflated
 * view can call bind directly. The root and every field are final, so they never change after
 * construction.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class View3phaseTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheck3PhaseEcm;

  @NonNull
  public final ImageView imIHU;

  @NonNull
  public final ImageView imIHV;

  @NonNull
  public final ImageView imIHW;

  @NonNull
  public final Switch swStart;

  @NonNull
  public final TextView tvAngle;

  @NonNull
  public final TextView tvIHU;

  @NonNull
  public final TextView tvIHV;

  @NonNull
  public final TextView tvIHW;

  @NonNull
  public final TextView tvStand;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private View3phaseTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheck3PhaseEcm,
      @NonNull ImageView imIHU, @NonNull ImageView imIHV, @NonNull ImageView imIHW,
      @NonNull Switch swStart, @NonNull TextView tvAngle, @NonNull TextView tvIHU,
      @NonNull TextView tvIHV, @NonNull TextView tvIHW, @NonNull TextView tvStand,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnCheck3PhaseEcm = btnCheck3PhaseEcm;
    this.imIHU = imIHU;
    this.imIHV = imIHV;
    this.imIHW = imIHW;
    this.swStart = swStart;
    this.tvAngle = tvAngle;
    this.tvIHU = tvIHU;
    this.tvIHV = tvIHV;
    this.tvIHW = tvIHW;
    this.tvStand = tvStand;
    this.tvStart = tvStart;
  }

  /**
   * Returns the same FrameLayout that bind received, the top of the tree that callers place on
   * screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static View3phaseTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View3phaseTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply LayoutParams,
    // while the call still returns the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_3phase_test_ecm, parent, false);
    // Attaching by hand keeps that root as the value passed to bind; passing true requires a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View3phaseTestEcmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup leaves the labeled block it
    // still identifies the missing view.
    int id;
    // Each lookup leaves this block on the first null, so views are checked in a fixed order and
    // only the first missing one is reported; for example, if imIHV and tvAngle are both absent,
    // the message names imIHV.
    missingId: {
      id = R.id.btnCheck3PhaseEcm;
      Button btnCheck3PhaseEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck3PhaseEcm == null) {
        break missingId;
      }

      id = R.id.imIHU;
      ImageView imIHU = ViewBindings.findChildViewById(rootView, id);
      if (imIHU == null) {
        break missingId;
      }

      id = R.id.imIHV;
      ImageView imIHV = ViewBindings.findChildViewById(rootView, id);
      if (imIHV == null) {
        break missingId;
      }

      id = R.id.imIHW;
      ImageView imIHW = ViewBindings.findChildViewById(rootView, id);
      if (imIHW == null) {
        break missingId;
      }

      id = R.id.swStart;
      Switch swStart = ViewBindings.findChildViewById(rootView, id);
      if (swStart == null) {
        break missingId;
      }

      id = R.id.tvAngle;
      TextView tvAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvAngle == null) {
        break missingId;
      }

      id = R.id.tvIHU;
      TextView tvIHU = ViewBindings.findChildViewById(rootView, id);
      if (tvIHU == null) {
        break missingId;
      }

      id = R.id.tvIHV;
      TextView tvIHV = ViewBindings.findChildViewById(rootView, id);
      if (tvIHV == null) {
        break missingId;
      }

      id = R.id.tvIHW;
      TextView tvIHW = ViewBindings.findChildViewById(rootView, id);
      if (tvIHW == null) {
        break missingId;
      }

      id = R.id.tvStand;
      TextView tvStand = ViewBindings.findChildViewById(rootView, id);
      if (tvStand == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a FrameLayout, otherwise a ClassCastException is thrown here.
      return new View3phaseTestEcmBinding((FrameLayout) rootView, btnCheck3PhaseEcm, imIHU, imIHV,
          imIHW, swStart, tvAngle, tvIHU, tvIHV, tvIHW, tvStand, tvStart);
    }
    // Turns the numeric id into its full resource name in the form package:id/name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, so a binding that is returned never carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
