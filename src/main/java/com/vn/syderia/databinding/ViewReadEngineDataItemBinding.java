/*
 * Inflates the view_read_engine_data_item layout and binds seven required views below its
 * FrameLayout root, plus the root itself as frRoot, into public final fields. The inflate
 * overloads create the tree and hand it to bind. bind resolves the ids in a fixed order and throws
 * a NullPointerException naming the first one that is absent. rootView and frRoot end up as the
 * same object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReadEngineDataItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as frRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lnCol1;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvCol2;

  @NonNull
  public final TextView tvCol3;

  private ViewReadEngineDataItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull FrameLayout frRoot, @NonNull LinearLayout lineBottom,
      @NonNull LinearLayout lineTop, @NonNull LinearLayout lnCol1, @NonNull TextView tvCol1,
      @NonNull TextView tvCol2, @NonNull TextView tvCol3) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.frRoot = frRoot;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.lnCol1 = lnCol1;
    this.tvCol1 = tvCol1;
    this.tvCol2 = tvCol2;
    this.tvCol3 = tvCol3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadEngineDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadEngineDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes layout params only. The view is added by hand
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_read_engine_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadEngineDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnInfo is looked up before the root is cast. If it is missing, the missing-id exception
      // is thrown even when the root is not a FrameLayout.
      id = R.id.btnInfo;
      ImageButton btnInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // This cast runs only after btnInfo has been found. A root of another type throws
      // ClassCastException here, ahead of the remaining six lookups.
      FrameLayout frRoot = (FrameLayout) rootView;

      // id records each lookup so the error names the right view. For example, if lineTop is
      // absent, btnInfo and lineBottom are found, id becomes R.id.lineTop, and the break skips
      // lnCol1 through tvCol3.
      id = R.id.lineBottom;
      LinearLayout lineBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lnCol1;
      LinearLayout lnCol1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnCol1 == null) {
        break missingId;
      }

      id = R.id.tvCol1;
      TextView tvCol1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCol1 == null) {
        break missingId;
      }

      id = R.id.tvCol2;
      TextView tvCol2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCol2 == null) {
        break missingId;
      }

      id = R.id.tvCol3;
      TextView tvCol3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCol3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ViewReadEngineDataItemBinding((FrameLayout) rootView, btnInfo, frRoot, lineBottom,
          lineTop, lnCol1, tvCol1, tvCol2, tvCol3);
    }
    // Only a break reaches this point, so id is the first missing view. Its numeric value is
    // turned into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
