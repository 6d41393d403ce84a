/*
 * Binds the view_diagnose_advance_item layout: a FrameLayout root holding a card with an info
 * button, a status image, six text views and a padding view. inflate turns the layout resource
 * into a root view and hands it to bind. bind resolves the children one at a time and builds the
 * binding only once all ten lookups succeed, so callers never receive a partly filled instance.
 * The root itself is stored twice, as the private root and as frRoot.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

/**
 * Binding for view_diagnose_advance_item. It reads the same R.id constants as
 * ViewDiagnoseSmartItemBinding, so renaming one of these ids affects both bindings.
 */
public final class ViewDiagnoseAdvanceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Refers to the root view, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as a plain View, so any widget carrying the viewPadding id satisfies the lookup.
   */
  @NonNull
  public final View viewPadding;

  private ViewDiagnoseAdvanceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull CardView cardView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgStatus, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvUnit,
      @NonNull TextView tvValue, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.imgStatus = imgStatus;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.viewPadding = viewPadding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnoseAdvanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnoseAdvanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It only decides the addView call below,
    // which dereferences parent and so needs it non-null when true.
    View root = inflater.inflate(R.layout.view_diagnose_advance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnoseAdvanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id. A layout missing both
      // btnInfo and tvMax therefore reports only btnInfo.
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // frRoot comes from casting the root, because findChildViewById only searches descendants
      // and could not return the root by id.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through frRoot, and both are the same
      // reference.
      return new ViewDiagnoseAdvanceItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          imgStatus, tvMax, tvMin, tvName, tvStatus, tvUnit, tvValue, viewPadding);
    }
    // getResourceName turns the failed int id into its full resource name for the message; when
    // tvUnit is absent, the name ends in id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
