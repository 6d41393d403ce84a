/*
 * Exposes ten views of one inflated item layout as typed fields: a button, an image button,
 * several layout containers and three text columns. inflate builds the tree and passes its root to
 * bind. bind finds each child by id and constructs the binding only when all of them are present.
 * frRoot is not looked up, because it is the root view itself, so frRoot and getRoot() return the
 * same FrameLayout object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewActiveCheckingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCol3;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Same object as rootView, so changes made through either field apply to one view.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout line2;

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

  /**
   * Private; bind supplies every argument after its null checks, and passes the root twice, as
   * rootView and as frRoot.
   */
  private ViewActiveCheckingItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnCol3,
      @NonNull ImageButton btnInfo, @NonNull FrameLayout frRoot, @NonNull LinearLayout line2,
      @NonNull LinearLayout lineBottom, @NonNull LinearLayout lineTop,
      @NonNull LinearLayout lnCol1, @NonNull TextView tvCol1, @NonNull TextView tvCol2,
      @NonNull TextView tvCol3) {
    this.rootView = rootView;
    this.btnCol3 = btnCol3;
    this.btnInfo = btnInfo;
    this.frRoot = frRoot;
    this.line2 = line2;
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
  public static ViewActiveCheckingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item whose root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCheckingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.view_active_checking_item, parent, false);
    // Manual attachment; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCheckingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCol3, btnInfo, line2, lineBottom, lineTop, lnCol1, tvCol1, tvCol2, tvCol3;
    // the first null breaks out with id naming that view, so the message reports only the earliest
    // missing one.
    missingId: {
      id = R.id.btnCol3;
      Button btnCol3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCol3 == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by its own id;
      // it is taken by a cast instead, which throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lnCol1;
      LinearLayout lnCol1 = ViewBindings.findChildViewById(rootView, id);
      if (lnCol1 == null) {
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

      // Casting rootView again yields the same object as frRoot, so both the root and frRoot hold
      // one view.
      return new ViewActiveCheckingItemBinding((FrameLayout) rootView, btnCol3, btnInfo, frRoot,
          line2, lineBottom, lineTop, lnCol1, tvCol1, tvCol2, tvCol3);
    }
    // Reached only through a break; id holds the last id tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
