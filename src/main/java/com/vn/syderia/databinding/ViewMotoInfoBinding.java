/*
 * Wraps the view_moto_info layout: two Buttons, a RecyclerView, a TextView and two LinearLayouts,
 * held as final fields. Inflating goes through inflate, then bind. bind resolves each child by id
 * and builds the binding only when all six exist; otherwise it throws with the first absent id.
 * The binding holds references only and does not wire listeners or adapters.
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

public final class ViewMotoInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  /**
   * No adapter is set here; whoever uses the binding must attach one before the list shows
   * content.
   */
  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvInfo;

  /**
   * The assignment in bind requires the element with this id, and with viewInfo's id, to be a
   * LinearLayout or a subclass, or it throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  private ViewMotoInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull RecyclerView lstView, @NonNull TextView tvInfo,
      @NonNull LinearLayout viewButton, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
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

  @NonNull
  public static ViewMotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view equal to the layout root; the parent is only used for layout
    // parameters and the optional addView.
    View root = inflater.inflate(R.layout.view_moto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If lstView is absent, id holds R.id.lstView and tvInfo,
    // viewButton and viewInfo are not checked.
    missingId: {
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

      // Requires the root to be a FrameLayout; otherwise the cast fails.
      return new ViewMotoInfoBinding((FrameLayout) rootView, btnBack, btnOK, lstView, tvInfo,
          viewButton, viewInfo);
    }
    // Names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
