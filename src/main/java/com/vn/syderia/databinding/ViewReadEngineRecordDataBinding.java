/*
 * Binds the view_read_engine_record_data layout: inflate creates the tree and passes its root to
 * bind, which finds six child views by id in a fixed order and only then builds the binding
 * through the private constructor. A missing view ends bind with an exception, so a returned
 * binding always holds all six widgets plus the root.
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

import com.vn.syderia.R;

public final class ViewReadEngineRecordDataBinding implements ViewBinding {
  /**
   * The inflated root, cast to FrameLayout in the constructor call at the end of bind and returned
   * by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveNone;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvDateTime;

  private ViewReadEngineRecordDataBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActiveNone, @NonNull Button btnBack, @NonNull Button btnRecord,
      @NonNull LinearLayout lnTitle, @NonNull RecyclerView lstView, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.btnActiveNone = btnActiveNone;
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.lnTitle = lnTitle;
    this.lstView = lstView;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is unattached and its root gets no
   * parent-generated layout params.
   */
  @NonNull
  public static ViewReadEngineRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView does it afterwards, so attachToParent true with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ViewReadEngineRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_engine_record_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call, so a root that is not a FrameLayout
   * passes all six lookups and then throws ClassCastException.
   */
  @NonNull
  public static ViewReadEngineRecordDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnActiveNone;
      Button btnActiveNone = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      return new ViewReadEngineRecordDataBinding((FrameLayout) rootView, btnActiveNone, btnBack,
          btnRecord, lnTitle, lstView, tvDateTime);
    }
    // For example, with both lnTitle and tvDateTime absent the block exits at lnTitle, so
    // getResourceName turns that id into its package:id/name form and only lnTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
