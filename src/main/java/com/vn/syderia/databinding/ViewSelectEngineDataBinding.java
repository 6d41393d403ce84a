/*
 * Binds the view_select_engine_data layout, which has three buttons, a title row, a list, an info
 * text and two container layouts, to typed fields. Both inflate methods funnel into bind. Bind
 * checks the eight ids in a fixed order and either builds the object or throws naming the first id
 * it could not find. Callers attach adapters or listeners to the public fields after binding. The
 * root is available only through getRoot.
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

/**
 * Every public field is final and assigned once from bind's lookups. A binding therefore keeps
 * pointing at the views of the tree it was built from, even if that tree is later replaced.
 */
public final class ViewSelectEngineDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveAll;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * The arguments share types (three Buttons, three LinearLayouts), so swapping two of them at the
   * call in bind would still compile but would bind the wrong views.
   */
  private ViewSelectEngineDataBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveAll,
      @NonNull Button btnBack, @NonNull Button btnOK, @NonNull LinearLayout lnTitle,
      @NonNull RecyclerView lstView, @NonNull TextView tvInfo, @NonNull LinearLayout viewButton,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnActiveAll = btnActiveAll;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.lnTitle = lnTitle;
    this.lstView = lstView;
    this.tvInfo = tvInfo;
    this.viewButton = viewButton;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. The caller must
   * add it somewhere itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ViewSelectEngineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectEngineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked. Attaching is done on the next lines so
    // that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_select_engine_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, as long as its tree contains all eight ids and its root
   * is a FrameLayout.
   */
  @NonNull
  public static ViewSelectEngineDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnActiveAll;
      Button btnActiveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveAll == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // At this point every local is non-null. The root is cast rather than searched for, because
      // the lookups only cover views below it.
      return new ViewSelectEngineDataBinding((FrameLayout) rootView, btnActiveAll, btnBack, btnOK,
          lnTitle, lstView, tvInfo, viewButton, viewInfo);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
