/*
 * Binds the view_read_error_code_new_item layout: inflate creates the tree and passes its root to
 * bind. bind finds six child views by id, reuses the root as frRoot, and builds the binding
 * through the private constructor only when all are present. Failure to find a view ends bind with
 * an exception instead of a partial binding.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReadErrorCodeNewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with id btnInfo must be a FrameLayout or a subclass of
   * it; bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final FrameLayout btnInfo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvCol2;

  @NonNull
  public final TextView tvTypeCode;

  /**
   * Typed as plain View, so any widget class under id viewFirst is accepted.
   */
  @NonNull
  public final View viewFirst;

  private ViewReadErrorCodeNewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnInfo, @NonNull CardView cardView, @NonNull FrameLayout frRoot,
      @NonNull TextView tvCol1, @NonNull TextView tvCol2, @NonNull TextView tvTypeCode,
      @NonNull View viewFirst) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.tvCol1 = tvCol1;
    this.tvCol2 = tvCol2;
    this.tvTypeCode = tvTypeCode;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the tree detached.
   */
  @NonNull
  public static ViewReadErrorCodeNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, since the
   * inflater itself never attaches.
   */
  @NonNull
  public static ViewReadErrorCodeNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_error_code_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadErrorCodeNewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnInfo;
      FrameLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself is frRoot, and a non-FrameLayout root throws
      // ClassCastException here after btnInfo and cardView were found.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvCol1;
      TextView tvCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1 == null) {
        break missingId;
      }

      id = R.id.tvCol2;
      TextView tvCol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol2 == null) {
        break missingId;
      }

      id = R.id.tvTypeCode;
      TextView tvTypeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCode == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      return new ViewReadErrorCodeNewItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          tvCol1, tvCol2, tvTypeCode, viewFirst);
    }
    // For example, with tvCol2 and viewFirst both absent the block exits at tvCol2, so only tvCol2
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
