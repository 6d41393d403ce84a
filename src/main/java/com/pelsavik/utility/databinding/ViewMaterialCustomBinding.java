/*
 * Wraps the inflated view_material_custom layout so callers reach its text field, input layout and
 * clear view as typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which finds each child by id, casts the root to FrameLayout and builds the binding. A missing
 * child stops the lookups and throws with that child's resource name.
 */
package com.pelsavik.utility.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.R;

public final class ViewMaterialCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText tiEtView;

  @NonNull
  public final TextInputLayout tiLayout;

  @NonNull
  public final View vClear;

  /**
   * Holds the same object as rootView, so getRoot() and vRoot give one FrameLayout.
   */
  @NonNull
  public final FrameLayout vRoot;

  private ViewMaterialCustomBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText tiEtView, @NonNull TextInputLayout tiLayout, @NonNull View vClear,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.tiEtView = tiEtView;
    this.tiLayout = tiLayout;
    this.vClear = vClear;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters; adding the view is done by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.view_material_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor and leaves id
    // holding the view that was not found for the throw.
    missingId: {
      id = R.id.ti_et_view;
      TextInputEditText tiEtView = ViewBindings.findChildViewById(rootView, id);
      if (tiEtView == null) {
        break missingId;
      }

      id = R.id.ti_layout;
      TextInputLayout tiLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiLayout == null) {
        break missingId;
      }

      id = R.id.v_clear;
      View vClear = ViewBindings.findChildViewById(rootView, id);
      if (vClear == null) {
        break missingId;
      }

      // The root itself serves as vRoot, so no lookup is needed; a root that is not a FrameLayout
      // raises ClassCastException here.
      FrameLayout vRoot = (FrameLayout) rootView;

      return new ViewMaterialCustomBinding((FrameLayout) rootView, tiEtView, tiLayout, vClear,
          vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
