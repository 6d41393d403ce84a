/*
 * Binds the view_in_out_vcc layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up ten Button children by resource id and only then calls the private
 * constructor. A tree inflated elsewhere can go straight to bind. Every lookup happens once, when
 * the binding is built, and the fields never change afterwards.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewInOutVccBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to FrameLayout
   * so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn12vOff;

  @NonNull
  public final Button btn12vOn;

  @NonNull
  public final Button btn3vOff;

  @NonNull
  public final Button btn3vOn;

  @NonNull
  public final Button btn5vOff;

  @NonNull
  public final Button btn5vOn;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCheckInput;

  @NonNull
  public final Button btnOutputOff;

  @NonNull
  public final Button btnOutputOn;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the ten button fields can
   * hold null.
   */
  private ViewInOutVccBinding(@NonNull FrameLayout rootView, @NonNull Button btn12vOff,
      @NonNull Button btn12vOn, @NonNull Button btn3vOff, @NonNull Button btn3vOn,
      @NonNull Button btn5vOff, @NonNull Button btn5vOn, @NonNull Button btnBack,
      @NonNull Button btnCheckInput, @NonNull Button btnOutputOff, @NonNull Button btnOutputOn) {
    this.rootView = rootView;
    this.btn12vOff = btn12vOff;
    this.btn12vOn = btn12vOn;
    this.btn3vOff = btn3vOff;
    this.btn3vOn = btn3vOn;
    this.btn5vOff = btn5vOff;
    this.btn5vOn = btn5vOn;
    this.btnBack = btnBack;
    this.btnCheckInput = btnCheckInput;
    this.btnOutputOff = btnOutputOff;
    this.btnOutputOn = btnOutputOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInOutVccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment, so the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInOutVccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but forcing attachToRoot false lets the inflater derive layout params from
    // parent while still returning the inflated view itself, not parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.view_in_out_vcc, parent, false);
    // Attaching is done by hand instead; a true flag with a null parent fails on addView, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInOutVccBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the first missing view in the order checked.
    missingId: {
      id = R.id.btn12vOff;
      Button btn12vOff = ViewBindings.findChildViewById(rootView, id);
      if (btn12vOff == null) {
        break missingId;
      }

      id = R.id.btn12vOn;
      Button btn12vOn = ViewBindings.findChildViewById(rootView, id);
      if (btn12vOn == null) {
        break missingId;
      }

      id = R.id.btn3vOff;
      Button btn3vOff = ViewBindings.findChildViewById(rootView, id);
      if (btn3vOff == null) {
        break missingId;
      }

      id = R.id.btn3vOn;
      Button btn3vOn = ViewBindings.findChildViewById(rootView, id);
      if (btn3vOn == null) {
        break missingId;
      }

      id = R.id.btn5vOff;
      Button btn5vOff = ViewBindings.findChildViewById(rootView, id);
      if (btn5vOff == null) {
        break missingId;
      }

      id = R.id.btn5vOn;
      Button btn5vOn = ViewBindings.findChildViewById(rootView, id);
      if (btn5vOn == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckInput;
      Button btnCheckInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInput == null) {
        break missingId;
      }

      id = R.id.btnOutputOff;
      Button btnOutputOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputOff == null) {
        break missingId;
      }

      id = R.id.btnOutputOn;
      Button btnOutputOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputOn == null) {
        break missingId;
      }

      return new ViewInOutVccBinding((FrameLayout) rootView, btn12vOff, btn12vOn, btn3vOff, btn3vOn,
          btn5vOff, btn5vOn, btnBack, btnCheckInput, btnOutputOff, btnOutputOn);
    }
    // This local may share the label's name because Java keeps labels and variables apart. A
    // layout lacking only btnBack yields a message ending in id/btnBack, the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
