/*
 * Binds one list item, the view_select_engine_data_item layout, to its info button, card, text
 * column and root frame. Bind looks up the three child ids in order and throws on the first one
 * missing. Bind treats the root itself as frRoot rather than searching for it. The inflate methods
 * create the item tree and then delegate to bind.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSelectEngineDataItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * looking up an id.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvCol1;

  /**
   * Receives the root twice, once as rootView and once as frRoot, so getRoot() and frRoot return
   * the same FrameLayout.
   */
  private ViewSelectEngineDataItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull CardView cardView, @NonNull FrameLayout frRoot,
      @NonNull TextView tvCol1) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.tvCol1 = tvCol1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectEngineDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectEngineDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_engine_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectEngineDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The three lookups run in the order btnInfo, cardView, tvCol1. Only the first missing one is
    // reported.
    missingId: {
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

      // No lookup or null check happens here, so a root that is not a FrameLayout fails with
      // ClassCastException before tvCol1 is searched.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvCol1;
      TextView tvCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1 == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, so frRoot and rootView end up as the
      // same reference.
      return new ViewSelectEngineDataItemBinding((FrameLayout) rootView, btnInfo, cardView, frRoot,
          tvCol1);
    }
    // id can only hold one of the three looked-up ids here, never frRoot's, since frRoot is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
