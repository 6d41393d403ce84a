/*
 * Maps one inflated layout onto seven required child views: three buttons, a RecyclerView, a
 * TextView and two LinearLayouts. inflate builds the view tree and hands its root to bind. bind
 * resolves each child by id in field order and constructs the binding only after all seven are
 * found. Otherwise it throws a NullPointerException that names the first missing id. The resulting
 * fields are final and always non-null.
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

public final class ViewAdjustCoValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGiam;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnTang;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Private; only bind creates instances, after each lookup has returned a view.
   */
  private ViewAdjustCoValueBinding(@NonNull FrameLayout rootView, @NonNull Button btnGiam,
      @NonNull Button btnInstall, @NonNull Button btnTang, @NonNull RecyclerView lstView,
      @NonNull TextView tvInfo, @NonNull LinearLayout viewButton, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnGiam = btnGiam;
    this.btnInstall = btnInstall;
    this.btnTang = btnTang;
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
  public static ViewAdjustCoValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached, with no LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustCoValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here; attachToRoot false keeps the inflated
    // root as the return value.
    View root = inflater.inflate(R.layout.view_adjust_co_value, parent, false);
    // Attaching is done by hand, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdjustCoValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btnGiam, btnInstall, btnTang, lstView, tvInfo, viewButton, viewInfo; for example,
    // if tvInfo and viewInfo are both absent, four lookups succeed, the fifth breaks out, and the
    // message names tvInfo.
    missingId: {
      id = R.id.btnGiam;
      Button btnGiam = ViewBindings.findChildViewById(rootView, id);
      if (btnGiam == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnTang;
      Button btnTang = ViewBindings.findChildViewById(rootView, id);
      if (btnTang == null) {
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

      // Requires the root to be a FrameLayout; the cast throws ClassCastException otherwise.
      return new ViewAdjustCoValueBinding((FrameLayout) rootView, btnGiam, btnInstall, btnTang,
          lstView, tvInfo, viewButton, viewInfo);
    }
    // The id is converted to its resource name, so the error points at the view's name in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
