/*
 * Typed holder for a FrameLayout-rooted row layout with three line layouts, four text columns, a
 * frame around the fourth column and an on/off button. bind resolves nine children by id in a
 * fixed order, takes frRoot from the root itself, then builds the holder. inflate feeds bind a
 * freshly inflated tree. Any absent id stops binding with an exception naming that id.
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

import com.vn.syderia.R;

public final class ViewBluetoothItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOnOff;

  @NonNull
  public final FrameLayout frCol3;

  /**
   * frRoot is the same object that getRoot() returns, not a separate child.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout line0;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final TextView tvCol0;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvCol2;

  @NonNull
  public final TextView tvCol3;

  private ViewBluetoothItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnOnOff,
      @NonNull FrameLayout frCol3, @NonNull FrameLayout frRoot, @NonNull LinearLayout line0,
      @NonNull LinearLayout line2, @NonNull LinearLayout lineTop, @NonNull TextView tvCol0,
      @NonNull TextView tvCol1, @NonNull TextView tvCol2, @NonNull TextView tvCol3) {
    this.rootView = rootView;
    this.btnOnOff = btnOnOff;
    this.frCol3 = frCol3;
    this.frRoot = frRoot;
    this.line0 = line0;
    this.line2 = line2;
    this.lineTop = lineTop;
    this.tvCol0 = tvCol0;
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
  public static ViewBluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the root stays unattached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, with attach off, and the view is added at most
    // once below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bluetooth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnOnOff;
      Button btnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOnOff == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. For example, if frCol3 and tvCol2 are both missing,
      // only frCol3 is named.
      id = R.id.frCol3;
      FrameLayout frCol3 = ViewBindings.findChildViewById(rootView, id);
      if (frCol3 == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing btnOnOff or frCol3 is reported first, and if
      // both exist, a root that is not a FrameLayout fails here with ClassCastException before
      // line0 is checked.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.line0;
      LinearLayout line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvCol0;
      TextView tvCol0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol0 == null) {
        break missingId;
      }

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

      id = R.id.tvCol3;
      TextView tvCol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Neighbours share types (four
      // TextViews, three LinearLayouts), so a swap would still compile but would bind the wrong
      // view.
      return new ViewBluetoothItemBinding((FrameLayout) rootView, btnOnOff, frCol3, frRoot, line0,
          line2, lineTop, tvCol0, tvCol1, tvCol2, tvCol3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
