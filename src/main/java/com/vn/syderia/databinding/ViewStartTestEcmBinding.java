/*
 * Gives typed access to the view_start_test_ecm layout, a FrameLayout root holding a Button, a
 * Switch and four TextViews. inflate builds the layout and passes its root to bind, and bind can
 * also be called alone on a tree inflated elsewhere. Because bind resolves every child before
 * constructing, a returned instance never holds a null field.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewStartTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckStartEcm;

  /**
   * swSTSignal is typed as the platform android.widget.Switch, so the layout must declare that
   * class or a subclass under this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch swSTSignal;

  @NonNull
  public final TextView tvGNSignal;

  @NonNull
  public final TextView tvRoleSTSignal;

  @NonNull
  public final TextView tvSSSignal;

  @NonNull
  public final TextView tvSTSignal;

  private ViewStartTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckStartEcm,
      @NonNull Switch swSTSignal, @NonNull TextView tvGNSignal, @NonNull TextView tvRoleSTSignal,
      @NonNull TextView tvSSSignal, @NonNull TextView tvSTSignal) {
    this.rootView = rootView;
    this.btnCheckStartEcm = btnCheckStartEcm;
    this.swSTSignal = swSTSignal;
    this.tvGNSignal = tvGNSignal;
    this.tvRoleSTSignal = tvRoleSTSignal;
    this.tvSSSignal = tvSSSignal;
    this.tvSTSignal = tvSTSignal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. When attachToParent is true, the root is
   * added with addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ViewStartTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_start_test_ecm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the six children in field order. The first child that is absent stops the search and
   * is the only one named in the exception.
   */
  @NonNull
  public static ViewStartTestEcmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, which lets the code after this block name
    // the missing view.
    missingId: {
      id = R.id.btnCheckStartEcm;
      Button btnCheckStartEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStartEcm == null) {
        break missingId;
      }

      id = R.id.swSTSignal;
      Switch swSTSignal = ViewBindings.findChildViewById(rootView, id);
      if (swSTSignal == null) {
        break missingId;
      }

      id = R.id.tvGNSignal;
      TextView tvGNSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvGNSignal == null) {
        break missingId;
      }

      id = R.id.tvRoleSTSignal;
      TextView tvRoleSTSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSTSignal == null) {
        break missingId;
      }

      id = R.id.tvSSSignal;
      TextView tvSSSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSSSignal == null) {
        break missingId;
      }

      id = R.id.tvSTSignal;
      TextView tvSTSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSTSignal == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all six lookups have succeeded.
      return new ViewStartTestEcmBinding((FrameLayout) rootView, btnCheckStartEcm, swSTSignal,
          tvGNSignal, tvRoleSTSignal, tvSSSignal, tvSTSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
