/*
 * Holds typed references into an inflated view_write_keyid layout: back and OK buttons, two text
 * input fields with their wrapping layouts, a text view and a LinearLayout named viewButton. The
 * inflate overloads create the view tree and delegate to bind. bind resolves each child by id in a
 * fixed order and builds the holder only after all eight lookups succeed. Callers holding an
 * already inflated root may call bind themselves.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ViewWriteKeyidBinding implements ViewBinding {
  /**
   * The top of the view tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextInputEditText edtImmoID;

  @NonNull
  public final TextInputEditText edtKeyID;

  @NonNull
  public final TextInputLayout layoutImmoID;

  @NonNull
  public final TextInputLayout layoutKeyID;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as LinearLayout, so if the view carrying this id in the layout is a different widget,
   * the assignment in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout viewButton;

  /**
   * Reachable only from bind, after every view has been checked for null.
   */
  private ViewWriteKeyidBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull TextInputEditText edtImmoID,
      @NonNull TextInputEditText edtKeyID, @NonNull TextInputLayout layoutImmoID,
      @NonNull TextInputLayout layoutKeyID, @NonNull TextView tvText,
      @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.edtImmoID = edtImmoID;
    this.edtKeyID = edtKeyID;
    this.layoutImmoID = layoutImmoID;
    this.layoutKeyID = layoutKeyID;
    this.tvText = tvText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteKeyidBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching. The returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteKeyidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters. Attaching happens separately below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_write_keyid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteKeyidBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each missing view exits this block early with id set to the view that was not found. The
    // check order fixes which id is reported if several are missing.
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

      id = R.id.edtImmoID;
      TextInputEditText edtImmoID = ViewBindings.findChildViewById(rootView, id);
      if (edtImmoID == null) {
        break missingId;
      }

      id = R.id.edtKeyID;
      TextInputEditText edtKeyID = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyID == null) {
        break missingId;
      }

      id = R.id.layout_ImmoID;
      TextInputLayout layoutImmoID = ViewBindings.findChildViewById(rootView, id);
      if (layoutImmoID == null) {
        break missingId;
      }

      id = R.id.layout_KeyID;
      TextInputLayout layoutKeyID = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyID == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a FrameLayout; otherwise a
      // ClassCastException is thrown here.
      return new ViewWriteKeyidBinding((FrameLayout) rootView, btnBack, btnOK, edtImmoID, edtKeyID,
          layoutImmoID, layoutKeyID, tvText, viewButton);
    }
    // Converts the numeric id into its resource name so the exception message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
