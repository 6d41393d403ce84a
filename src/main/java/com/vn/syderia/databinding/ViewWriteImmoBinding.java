/*
 * Holds typed references into an inflated view_write_immo layout: two buttons, two text input
 * fields with their wrapping layouts, and a text view. Both inflate overloads build the view tree
 * and then hand it to bind. Code that already has the root can call bind directly. bind looks up
 * each child by id and calls the private constructor only when all seven are found.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ViewWriteImmoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextInputEditText edtImmoPrimary;

  @NonNull
  public final TextInputEditText edtImmoSecondary;

  @NonNull
  public final TextInputLayout layoutImmoPrimary;

  @NonNull
  public final TextInputLayout layoutImmoSecondary;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ViewWriteImmoBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull TextInputEditText edtImmoPrimary,
      @NonNull TextInputEditText edtImmoSecondary, @NonNull TextInputLayout layoutImmoPrimary,
      @NonNull TextInputLayout layoutImmoSecondary, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.edtImmoPrimary = edtImmoPrimary;
    this.edtImmoSecondary = edtImmoSecondary;
    this.layoutImmoPrimary = layoutImmoPrimary;
    this.layoutImmoSecondary = layoutImmoSecondary;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteImmoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the view gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteImmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here, and attaching is done by the next
    // step. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_write_immo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteImmoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view it was
    // seeking, so the message below names that view. Reaching the return inside means all seven
    // lookups succeeded. The order of the checks decides which id is reported when several views
    // are absent.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtImmoPrimary;
      TextInputEditText edtImmoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (edtImmoPrimary == null) {
        break missingId;
      }

      id = R.id.edtImmoSecondary;
      TextInputEditText edtImmoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (edtImmoSecondary == null) {
        break missingId;
      }

      id = R.id.layout_ImmoPrimary;
      TextInputLayout layoutImmoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmoPrimary == null) {
        break missingId;
      }

      id = R.id.layout_ImmoSecondary;
      TextInputLayout layoutImmoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmoSecondary == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ViewWriteImmoBinding((FrameLayout) rootView, btnBack, btnOK, edtImmoPrimary,
          edtImmoSecondary, layoutImmoPrimary, layoutImmoSecondary, tvText);
    }
    // getResourceName gives the id in its full package:type/entry form, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
