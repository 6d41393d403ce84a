/*
 * Inflates the view_read_engine_data layout and resolves eight required views below its
 * FrameLayout root into public final fields: three Buttons, three LinearLayouts, a RecyclerView
 * and a TextView. Both inflate overloads end in bind, which walks the ids in a fixed order. At the
 * first one not found, bind throws a NullPointerException carrying that id's resource name, so no
 * field of a returned binding is null.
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

public final class ViewReadEngineDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. No other field refers to the root itself.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  private ViewReadEngineDataBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActiveNone, @NonNull Button btnBack, @NonNull Button btnRecord,
      @NonNull LinearLayout lnTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvInfo,
      @NonNull LinearLayout viewButton, @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnActiveNone = btnActiveNone;
    this.btnBack = btnBack;
    this.btnRecord = btnRecord;
    this.lnTitle = lnTitle;
    this.recyclerView = recyclerView;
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
  public static ViewReadEngineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadEngineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only, because attachToRoot is false here.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.view_read_engine_data, parent, false);
    // attachToParent true with a null parent would call addView on null, so callers pair the flag
    // with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadEngineDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being looked up. For example, if recyclerView is missing after the
      // three buttons and lnTitle are found, id is R.id.recyclerView when the break exits, and the
      // message names it.
      id = R.id.btnActiveNone;
      Button btnActiveNone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView makes this cast throw ClassCastException
      // instead of the missing-id error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails after all eight
      // lookups pass.
      return new ViewReadEngineDataBinding((FrameLayout) rootView, btnActiveNone, btnBack, btnRecord,
          lnTitle, recyclerView, tvInfo, viewButton, viewInfo);
    }
    // The id of the failed lookup is converted to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
