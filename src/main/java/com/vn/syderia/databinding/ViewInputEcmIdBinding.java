/*
 * Binds the view_input_ecm_id layout, which pairs a TextInputLayout and a TextInputEditText
 * (tlEcmID, edtEcmID) with three buttons, a RecyclerView, a TextView and a LinearLayout. inflate
 * builds the tree and passes its root to bind, which finds eight children by id and only then
 * builds the object, so every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ViewInputEcmIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGuide;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextInputEditText edtEcmID;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextInputLayout tlEcmID;

  @NonNull
  public final TextView tvText;

  /**
   * Looked up by the id view_input; the field name differs from the resource name, so a
   * missing-view message for it shows view_input, not viewInput.
   */
  @NonNull
  public final LinearLayout viewInput;

  private ViewInputEcmIdBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnGuide, @NonNull Button btnOK, @NonNull TextInputEditText edtEcmID,
      @NonNull RecyclerView lstView, @NonNull TextInputLayout tlEcmID, @NonNull TextView tvText,
      @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.btnOK = btnOK;
    this.edtEcmID = edtEcmID;
    this.lstView = lstView;
    this.tlEcmID = tlEcmID;
    this.tvText = tvText;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputEcmIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputEcmIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not parent, is returned and searched by bind,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_input_ecm_id, parent, false);
    // Callers passing true must pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputEcmIdBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the id of the first missing view, checked
    // in the order btnBack, btnGuide, btnOK, edtEcmID, lstView, tlEcmID, tvText, view_input.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      Button btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtEcmID;
      TextInputEditText edtEcmID = ViewBindings.findChildViewById(rootView, id);
      if (edtEcmID == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tlEcmID;
      TextInputLayout tlEcmID = ViewBindings.findChildViewById(rootView, id);
      if (tlEcmID == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_input;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ViewInputEcmIdBinding((FrameLayout) rootView, btnBack, btnGuide, btnOK, edtEcmID,
          lstView, tlEcmID, tvText, viewInput);
    }
    // For a layout missing both btnGuide and lstView, only btnGuide is reported, since its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
