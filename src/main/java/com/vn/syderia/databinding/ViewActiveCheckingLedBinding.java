/*
 * Binds an inflated layout to four required children: a back button, an OK button, a RecyclerView
 * and a LinearLayout, all under a FrameLayout root. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind looks up each child by id and either returns a fully
 * populated binding or throws a NullPointerException that names the first id it could not find.
 * The binding keeps no state beyond these final references.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewActiveCheckingLedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final LinearLayout viewButton;

  /**
   * Reachable only from bind, which passes the root plus each child it has found.
   */
  private ViewActiveCheckingLedBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull RecyclerView lstView, @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.lstView = lstView;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveCheckingLedBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCheckingLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; attaching, when asked, is
    // done below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_active_checking_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCheckingLedBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btnBack, btnOK, lstView, viewButton; for example, with only viewButton
    // missing, three lookups succeed and the fourth breaks out with id set to viewButton's id.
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

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type makes this cast throw.
      return new ViewActiveCheckingLedBinding((FrameLayout) rootView, btnBack, btnOK, lstView,
          viewButton);
    }
    // The id is turned into its resource name so the exception text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
