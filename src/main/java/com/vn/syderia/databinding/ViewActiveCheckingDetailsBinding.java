/*
 * Binds one inflated layout to typed fields for its four required children: a back button, an OK
 * button, a RecyclerView and a LinearLayout. inflate creates the tree and forwards its root to
 * bind. bind resolves each child by id in declaration order and throws on the first one that is
 * absent. Nothing is stored until every lookup has succeeded, so a returned binding never has null
 * fields.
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

public final class ViewActiveCheckingDetailsBinding implements ViewBinding {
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
   * Only bind calls this, after every view has been found.
   */
  private ViewActiveCheckingDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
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
  public static ViewActiveCheckingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCheckingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only to build LayoutParams; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.view_active_checking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCheckingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the error path, with id
    // naming the view that was not found; for example, a layout without lstView fails after
    // btnBack and btnOK were found, and the message names lstView.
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

      // The root is cast rather than looked up, so a non-FrameLayout root makes this line throw
      // ClassCastException.
      return new ViewActiveCheckingDetailsBinding((FrameLayout) rootView, btnBack, btnOK, lstView,
          viewButton);
    }
    // Builds the message from the resource name, so it reads as the view's id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
