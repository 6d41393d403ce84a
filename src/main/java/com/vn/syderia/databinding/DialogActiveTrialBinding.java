/*
 * Binds the dialog_active_trial layout, a FrameLayout root holding five buttons, edtActiveCode
 * inside tilActiveCode, and the tvNote, tvOr, tvText and tvTitle texts. The inflate overloads
 * build the tree from the resource and pass its root to bind, which resolves all eleven children
 * by id and hands them to the private constructor. Unlike the other dialog bindings, there is no
 * field aliasing the root here, so the root is reached only through getRoot.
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

public final class DialogActiveTrialBinding implements ViewBinding {
  /**
   * The dialog's top FrameLayout, filled only by the cast at the constructor call in bind and
   * returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnPurchase;

  /**
   * One of five Buttons bind requires; any missing one makes bind throw rather than leave the
   * field null.
   */
  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final TextInputEditText edtActiveCode;

  @NonNull
  public final TextInputLayout tilActiveCode;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogActiveTrialBinding(@NonNull FrameLayout rootView, @NonNull Button btnActive,
      @NonNull FrameLayout btnClose, @NonNull Button btnPurchase, @NonNull Button btnRestore,
      @NonNull Button btnSupport, @NonNull TextInputEditText edtActiveCode,
      @NonNull TextInputLayout tilActiveCode, @NonNull TextView tvNote, @NonNull TextView tvOr,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.btnRestore = btnRestore;
    this.btnSupport = btnSupport;
    this.edtActiveCode = edtActiveCode;
    this.tilActiveCode = tilActiveCode;
    this.tvNote = tvNote;
    this.tvOr = tvOr;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent is false and no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching done separately below; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_active_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveTrialBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names the first missing view;
    // if both tvOr and tvTitle were absent, the message would name tvOr, which is checked first.
    missingId: {
      id = R.id.btnActive;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.edtActiveCode;
      TextInputEditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      id = R.id.tilActiveCode;
      TextInputLayout tilActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tilActiveCode == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; since no earlier
      // step casts it, a wrong root type only shows up after all eleven lookups succeed.
      return new DialogActiveTrialBinding((FrameLayout) rootView, btnActive, btnClose, btnPurchase,
          btnRestore, btnSupport, edtActiveCode, tilActiveCode, tvNote, tvOr, tvText, tvTitle);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
