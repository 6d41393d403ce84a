/*
 * Binds the view_read_in_out_put layout: inflate produces the tree and passes its root to bind,
 * which finds six child views by id in declaration order and constructs the binding only when all
 * are present. The root is cast to FrameLayout in that final constructor call, and the private
 * constructor has no other caller.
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

public final class ViewReadInOutPutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the six public fields are descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveAll;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final TextView tvNoError;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Stores the views bind already found non-null; no checks are repeated here.
   */
  private ViewReadInOutPutBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveAll,
      @NonNull Button btnRefresh, @NonNull LinearLayout lnContent, @NonNull LinearLayout lnTitle,
      @NonNull TextView tvNoError, @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnActiveAll = btnActiveAll;
    this.btnRefresh = btnRefresh;
    this.lnContent = lnContent;
    this.lnTitle = lnTitle;
    this.tvNoError = tvNoError;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ViewReadInOutPutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; addView does it afterwards, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ViewReadInOutPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_in_out_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at the end, so a root that is not a FrameLayout passes every lookup and
   * then throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewReadInOutPutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnActiveAll;
      Button btnActiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAll == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.tvNoError;
      TextView tvNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvNoError == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      return new ViewReadInOutPutBinding((FrameLayout) rootView, btnActiveAll, btnRefresh, lnContent,
          lnTitle, tvNoError, viewButton);
    }
    // For example, with lnContent and tvNoError both absent the block exits at lnContent, so only
    // lnContent is named, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
