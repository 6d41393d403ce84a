/*
 * Binds the view_read_error_code_item layout: inflate builds the tree and gives its root to bind.
 * bind finds eight child views by id, uses the root itself as frRoot, and passes all of them with
 * the root to the private constructor. The constructor is reached only when every lookup
 * succeeded, so each field of a returned binding is set. Lookup order decides which id a failure
 * reports.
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

public final class ViewReadErrorCodeItemBinding implements ViewBinding {
  /**
   * Same object as frRoot, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Taken from the root by a cast, not from a child lookup, so it cannot be missing.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout line0;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lnCol1;

  @NonNull
  public final TextView tvCol0;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvCol2;

  /**
   * Receives the root twice, as rootView and frRoot, and stores both without checks; bind has
   * already ensured none is null.
   */
  private ViewReadErrorCodeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull FrameLayout frRoot, @NonNull LinearLayout line0,
      @NonNull LinearLayout lineBottom, @NonNull LinearLayout lineTop, @NonNull LinearLayout lnCol1,
      @NonNull TextView tvCol0, @NonNull TextView tvCol1, @NonNull TextView tvCol2) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.frRoot = frRoot;
    this.line0 = line0;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.lnCol1 = lnCol1;
    this.tvCol0 = tvCol0;
    this.tvCol1 = tvCol1;
    this.tvCol2 = tvCol2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is inflated detached and without parent-generated
   * layout params.
   */
  @NonNull
  public static ViewReadErrorCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation; joining it is a separate
   * addView, which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ViewReadErrorCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_error_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadErrorCodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // No id is set for this step, so if the cast fails with ClassCastException only btnInfo has
      // been checked so far.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.line0;
      LinearLayout line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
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

      return new ViewReadErrorCodeItemBinding((FrameLayout) rootView, btnInfo, frRoot, line0,
          lineBottom, lineTop, lnCol1, tvCol0, tvCol1, tvCol2);
    }
    // For example, with lineTop and tvCol2 both absent the block exits at lineTop, so only lineTop
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
