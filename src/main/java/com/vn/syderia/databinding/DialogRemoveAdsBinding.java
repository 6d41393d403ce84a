/*
 * Binds the dialog_remove_ads layout to typed view fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind resolves twelve required children by id in a fixed
 * order, stopping at the first one absent and throwing with its resource name. Unlike the other
 * bindings in this package, no public field aliases the root, and the root is cast only when the
 * object is built, after every lookup has succeeded.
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

public final class DialogRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActive;

  /**
   * A FrameLayout rather than a Button. Click handling is set on it as on any View.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final Button btnMonthly;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnSupport;

  @NonNull
  public final Button btnYearly;

  @NonNull
  public final TextInputEditText edtActiveCode;

  /**
   * tilActiveCode is the Material container for an input, found under its own id separately from
   * edtActiveCode. The layout must therefore provide both ids, or bind throws.
   */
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

  private DialogRemoveAdsBinding(@NonNull FrameLayout rootView, @NonNull Button btnActive,
      @NonNull FrameLayout btnClose, @NonNull Button btnMonthly, @NonNull Button btnRestore,
      @NonNull Button btnSupport, @NonNull Button btnYearly,
      @NonNull TextInputEditText edtActiveCode, @NonNull TextInputLayout tilActiveCode,
      @NonNull TextView tvNote, @NonNull TextView tvOr, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnClose = btnClose;
    this.btnMonthly = btnMonthly;
    this.btnRestore = btnRestore;
    this.btnSupport = btnSupport;
    this.btnYearly = btnYearly;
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
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and left as is by break. For example, if the six
    // buttons and edtActiveCode are found but tilActiveCode is not, id is R.id.tilActiveCode and
    // tvNote onward is never searched.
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

      id = R.id.btnMonthly;
      Button btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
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

      id = R.id.btnYearly;
      Button btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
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

      // The only cast of the root happens here, after all twelve children are found. A missing
      // child is therefore reported before a wrong root class could raise ClassCastException.
      return new DialogRemoveAdsBinding((FrameLayout) rootView, btnActive, btnClose, btnMonthly,
          btnRestore, btnSupport, btnYearly, edtActiveCode, tilActiveCode, tvNote, tvOr, tvText,
          tvTitle);
    }
    // Runs only after a break. getResourceName turns the stored id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
