/*
 * Binds the activity_bluetooth_function layout to its FrameLayout top view and twenty typed child
 * views. Callers use one of the inflate methods or go straight to bind. Inflate builds the view
 * tree and hands its top view to bind. Bind looks up each child by ID in a fixed order and passes
 * them all to the private constructor. None of the lookups is optional: the first ID that is not
 * found stops binding with a NullPointerException naming that ID, so a binding object exists only
 * when every view was found.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.vn.syderia.R;

public final class ActivityBluetoothFunctionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, taken from the View given to bind and cast to FrameLayout;
   * getRoot hands back this same reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frCheckEcmId;

  @NonNull
  public final FrameLayout frDiagnostic;

  @NonNull
  public final FrameLayout frGuideBook;

  @NonNull
  public final FrameLayout frListDevice;

  @NonNull
  public final FrameLayout frListFunction;

  @NonNull
  public final FrameLayout frListManufacture;

  @NonNull
  public final FrameLayout frListMotorcycle;

  @NonNull
  public final FrameLayout frPopup;

  @NonNull
  public final FrameLayout frReadInput;

  @NonNull
  public final FrameLayout frReadOutput;

  @NonNull
  public final FrameLayout frToast;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frUnlockSteering;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final ScrollView scLogging;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLogging;

  @NonNull
  public final TextView tvPopupContent;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument;
   * the constructor itself checks nothing and only stores the references.
   */
  private ActivityBluetoothFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frCheckEcmId, @NonNull FrameLayout frDiagnostic,
      @NonNull FrameLayout frGuideBook, @NonNull FrameLayout frListDevice,
      @NonNull FrameLayout frListFunction, @NonNull FrameLayout frListManufacture,
      @NonNull FrameLayout frListMotorcycle, @NonNull FrameLayout frPopup,
      @NonNull FrameLayout frReadInput, @NonNull FrameLayout frReadOutput,
      @NonNull FrameLayout frToast, @NonNull FrameLayout frToolbar,
      @NonNull FrameLayout frUnlockSteering, @NonNull ImageView imgBack,
      @NonNull PhotoView imgView, @NonNull ScrollView scLogging, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvLogging,
      @NonNull TextView tvPopupContent) {
    this.rootView = rootView;
    this.frCheckEcmId = frCheckEcmId;
    this.frDiagnostic = frDiagnostic;
    this.frGuideBook = frGuideBook;
    this.frListDevice = frListDevice;
    this.frListFunction = frListFunction;
    this.frListManufacture = frListManufacture;
    this.frListMotorcycle = frListMotorcycle;
    this.frPopup = frPopup;
    this.frReadInput = frReadInput;
    this.frReadOutput = frReadOutput;
    this.frToast = frToast;
    this.frToolbar = frToolbar;
    this.frUnlockSteering = frUnlockSteering;
    this.imgBack = imgBack;
    this.imgView = imgView;
    this.scLogging = scLogging;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLogging = tvLogging;
    this.tvPopupContent = tvPopupContent;
  }

  /**
   * Returns the exact object bind received, not a copy, so changes made through it show up in the
   * live view tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container and attaches it
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityBluetoothFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own top view rather than the parent,
    // which is the view bind must receive; giving parent still lets the inflater build layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_bluetooth_function, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // sought, so control reaches the exception below only on failure; the success path returns
    // from inside the block.
    missingId: {
      id = R.id.fr_check_ecm_id;
      // The typed local forces a cast, so a view with this ID but of another class throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout frCheckEcmId = ViewBindings.findChildViewById(rootView, id);
      if (frCheckEcmId == null) {
        break missingId;
      }

      id = R.id.fr_diagnostic;
      FrameLayout frDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (frDiagnostic == null) {
        break missingId;
      }

      id = R.id.fr_guide_book;
      FrameLayout frGuideBook = ViewBindings.findChildViewById(rootView, id);
      if (frGuideBook == null) {
        break missingId;
      }

      id = R.id.frListDevice;
      FrameLayout frListDevice = ViewBindings.findChildViewById(rootView, id);
      if (frListDevice == null) {
        break missingId;
      }

      id = R.id.frListFunction;
      FrameLayout frListFunction = ViewBindings.findChildViewById(rootView, id);
      if (frListFunction == null) {
        break missingId;
      }

      id = R.id.frListManufacture;
      FrameLayout frListManufacture = ViewBindings.findChildViewById(rootView, id);
      if (frListManufacture == null) {
        break missingId;
      }

      id = R.id.frListMotorcycle;
      FrameLayout frListMotorcycle = ViewBindings.findChildViewById(rootView, id);
      if (frListMotorcycle == null) {
        break missingId;
      }

      id = R.id.fr_popup;
      FrameLayout frPopup = ViewBindings.findChildViewById(rootView, id);
      if (frPopup == null) {
        break missingId;
      }

      id = R.id.fr_read_input;
      FrameLayout frReadInput = ViewBindings.findChildViewById(rootView, id);
      if (frReadInput == null) {
        break missingId;
      }

      id = R.id.fr_read_output;
      FrameLayout frReadOutput = ViewBindings.findChildViewById(rootView, id);
      if (frReadOutput == null) {
        break missingId;
      }

      id = R.id.fr_toast;
      FrameLayout frToast = ViewBindings.findChildViewById(rootView, id);
      if (frToast == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.fr_unlock_steering;
      FrameLayout frUnlockSteering = ViewBindings.findChildViewById(rootView, id);
      if (frUnlockSteering == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgView;
      // Same rule as the other lookups, but the view must be a PhotoView, not just any ImageView,
      // or the assignment fails its cast.
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.scLogging;
      ScrollView scLogging = ViewBindings.findChildViewById(rootView, id);
      if (scLogging == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvLogging;
      TextView tvLogging = ViewBindings.findChildViewById(rootView, id);
      if (tvLogging == null) {
        break missingId;
      }

      id = R.id.tvPopupContent;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      // The cast runs only after all twenty children were found, so a root that is not a
      // FrameLayout fails late with ClassCastException.
      return new ActivityBluetoothFunctionBinding((FrameLayout) rootView, frCheckEcmId, frDiagnostic,
          frGuideBook, frListDevice, frListFunction, frListManufacture, frListMotorcycle, frPopup,
          frReadInput, frReadOutput, frToast, frToolbar, frUnlockSteering, imgBack, imgView,
          scLogging, toolbar, toolbarTitle, tvLogging, tvPopupContent);
    }
    // Example: if every view before fr_popup is found but fr_popup is absent, id equals
    // R.id.fr_popup and the name comes back in package:id/fr_popup form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it also escapes from both
    // inflate methods, which call bind last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
