/*
 * Binds the view_smartkey_test_scu layout, a FrameLayout root holding three Buttons, eleven
 * ImageViews, one Switch and eight TextViews. inflate loads the layout and passes the root to
 * bind. bind resolves all twenty-three children by id, in the order the fields are declared, and
 * hands them to the private constructor. Because every child is required, bind either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first missing
 * id. The class keeps no other state and registers no listeners.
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

public final class ViewSmartkeyTestScuBinding implements ViewBinding {
  /**
   * Unlike the function bindings, no public field points at the root, so getRoot() is the only way
   * to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckScu;

  @NonNull
  public final Button btnStartScu;

  @NonNull
  public final Button btnWaken;

  @NonNull
  public final ImageView imCoilA;

  @NonNull
  public final ImageView imCoilD;

  @NonNull
  public final ImageView imECMID;

  @NonNull
  public final ImageView imLedAlarm;

  @NonNull
  public final ImageView imLedLeft;

  @NonNull
  public final ImageView imLedOK;

  @NonNull
  public final ImageView imLedRight;

  @NonNull
  public final ImageView imLedSmartkey;

  @NonNull
  public final ImageView imStartSignal;

  @NonNull
  public final ImageView imVanA;

  @NonNull
  public final ImageView imVanD;

  /**
   * Typed as the platform android.widget.Switch. A layout view with this id of another class fails
   * the cast in bind.
   */
  @NonNull
  public final Switch swKey;

  @NonNull
  public final TextView tvCoil;

  @NonNull
  public final TextView tvECMID;

  @NonNull
  public final TextView tvLed;

  @NonNull
  public final TextView tvLedAlarm;

  @NonNull
  public final TextView tvLedOK;

  @NonNull
  public final TextView tvLedSmartkey;

  @NonNull
  public final TextView tvStartSignal;

  @NonNull
  public final TextView tvVan;

  /**
   * Argument order must match the call in bind exactly. Many neighbours share a type, so swapping
   * two ImageViews or two TextViews would still compile but wire the wrong view to a field.
   */
  private ViewSmartkeyTestScuBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckScu,
      @NonNull Button btnStartScu, @NonNull Button btnWaken, @NonNull ImageView imCoilA,
      @NonNull ImageView imCoilD, @NonNull ImageView imECMID, @NonNull ImageView imLedAlarm,
      @NonNull ImageView imLedLeft, @NonNull ImageView imLedOK, @NonNull ImageView imLedRight,
      @NonNull ImageView imLedSmartkey, @NonNull ImageView imStartSignal,
      @NonNull ImageView imVanA, @NonNull ImageView imVanD, @NonNull Switch swKey,
      @NonNull TextView tvCoil, @NonNull TextView tvECMID, @NonNull TextView tvLed,
      @NonNull TextView tvLedAlarm, @NonNull TextView tvLedOK, @NonNull TextView tvLedSmartkey,
      @NonNull TextView tvStartSignal, @NonNull TextView tvVan) {
    this.rootView = rootView;
    this.btnCheckScu = btnCheckScu;
    this.btnStartScu = btnStartScu;
    this.btnWaken = btnWaken;
    this.imCoilA = imCoilA;
    this.imCoilD = imCoilD;
    this.imECMID = imECMID;
    this.imLedAlarm = imLedAlarm;
    this.imLedLeft = imLedLeft;
    this.imLedOK = imLedOK;
    this.imLedRight = imLedRight;
    this.imLedSmartkey = imLedSmartkey;
    this.imStartSignal = imStartSignal;
    this.imVanA = imVanA;
    this.imVanD = imVanD;
    this.swKey = swKey;
    this.tvCoil = tvCoil;
    this.tvECMID = tvECMID;
    this.tvLed = tvLed;
    this.tvLedAlarm = tvLedAlarm;
    this.tvLedOK = tvLedOK;
    this.tvLedSmartkey = tvLedSmartkey;
    this.tvStartSignal = tvStartSignal;
    this.tvVan = tvVan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root with no parent, so the XML root's layout params are not applied until it is
   * added to a container.
   */
  @NonNull
  public static ViewSmartkeyTestScuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartkeyTestScuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself; with true it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_smartkey_test_scu, parent, false);
    // A true attachToParent with a null parent throws on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartkeyTestScuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and goes to the throw, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.btnCheckScu;
      // Which missing view gets reported depends on this sequence. Reordering the lookups changes
      // the error message, not the binding that is returned on success.
      Button btnCheckScu = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckScu == null) {
        break missingId;
      }

      id = R.id.btnStartScu;
      Button btnStartScu = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScu == null) {
        break missingId;
      }

      id = R.id.btnWaken;
      Button btnWaken = ViewBindings.findChildViewById(rootView, id);
      if (btnWaken == null) {
        break missingId;
      }

      id = R.id.imCoilA;
      ImageView imCoilA = ViewBindings.findChildViewById(rootView, id);
      if (imCoilA == null) {
        break missingId;
      }

      id = R.id.imCoilD;
      ImageView imCoilD = ViewBindings.findChildViewById(rootView, id);
      if (imCoilD == null) {
        break missingId;
      }

      id = R.id.imECMID;
      ImageView imECMID = ViewBindings.findChildViewById(rootView, id);
      if (imECMID == null) {
        break missingId;
      }

      id = R.id.imLedAlarm;
      ImageView imLedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imLedAlarm == null) {
        break missingId;
      }

      id = R.id.imLedLeft;
      ImageView imLedLeft = ViewBindings.findChildViewById(rootView, id);
      if (imLedLeft == null) {
        break missingId;
      }

      id = R.id.imLedOK;
      ImageView imLedOK = ViewBindings.findChildViewById(rootView, id);
      if (imLedOK == null) {
        break missingId;
      }

      id = R.id.imLedRight;
      ImageView imLedRight = ViewBindings.findChildViewById(rootView, id);
      if (imLedRight == null) {
        break missingId;
      }

      id = R.id.imLedSmartkey;
      ImageView imLedSmartkey = ViewBindings.findChildViewById(rootView, id);
      if (imLedSmartkey == null) {
        break missingId;
      }

      id = R.id.imStartSignal;
      ImageView imStartSignal = ViewBindings.findChildViewById(rootView, id);
      if (imStartSignal == null) {
        break missingId;
      }

      id = R.id.imVanA;
      ImageView imVanA = ViewBindings.findChildViewById(rootView, id);
      if (imVanA == null) {
        break missingId;
      }

      id = R.id.imVanD;
      ImageView imVanD = ViewBindings.findChildViewById(rootView, id);
      if (imVanD == null) {
        break missingId;
      }

      id = R.id.swKey;
      // A view with this id that is not a Switch is found but fails the implicit cast with
      // ClassCastException, not the missing-view error below.
      Switch swKey = ViewBindings.findChildViewById(rootView, id);
      if (swKey == null) {
        break missingId;
      }

      id = R.id.tvCoil;
      TextView tvCoil = ViewBindings.findChildViewById(rootView, id);
      if (tvCoil == null) {
        break missingId;
      }

      id = R.id.tvECMID;
      TextView tvECMID = ViewBindings.findChildViewById(rootView, id);
      if (tvECMID == null) {
        break missingId;
      }

      id = R.id.tvLed;
      TextView tvLed = ViewBindings.findChildViewById(rootView, id);
      if (tvLed == null) {
        break missingId;
      }

      id = R.id.tvLedAlarm;
      TextView tvLedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLedAlarm == null) {
        break missingId;
      }

      id = R.id.tvLedOK;
      TextView tvLedOK = ViewBindings.findChildViewById(rootView, id);
      if (tvLedOK == null) {
        break missingId;
      }

      id = R.id.tvLedSmartkey;
      TextView tvLedSmartkey = ViewBindings.findChildViewById(rootView, id);
      if (tvLedSmartkey == null) {
        break missingId;
      }

      id = R.id.tvStartSignal;
      TextView tvStartSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSignal == null) {
        break missingId;
      }

      id = R.id.tvVan;
      TextView tvVan = ViewBindings.findChildViewById(rootView, id);
      if (tvVan == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null. The root is cast here, so a
      // root that is not a FrameLayout throws ClassCastException only after every child was found.
      return new ViewSmartkeyTestScuBinding((FrameLayout) rootView, btnCheckScu, btnStartScu,
          btnWaken, imCoilA, imCoilD, imECMID, imLedAlarm, imLedLeft, imLedOK, imLedRight,
          imLedSmartkey, imStartSignal, imVanA, imVanD, swKey, tvCoil, tvECMID, tvLed, tvLedAlarm,
          tvLedOK, tvLedSmartkey, tvStartSignal, tvVan);
    }
    // Example: if tvLedOK is missing and everything before it exists, id is R.id.tvLedOK and the
    // message ends with that entry name. tvLedSmartkey, tvStartSignal and tvVan are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
