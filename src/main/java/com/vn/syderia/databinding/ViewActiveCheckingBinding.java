/*
 * Holds typed references to the three required children of one inflated layout: two buttons and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewActiveCheckingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RecyclerView lstView;

  private ViewActiveCheckingBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull RecyclerView lstView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.lstView = lstView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root is not
    // part of any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout root itself; a true flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_active_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCheckingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnBack, btnOK, lstView in that order; the first null leaves the block with id
    // still set to that view's id.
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

      // The root is not searched for by id but cast, so the layout must have a FrameLayout at its
      // top.
      return new ViewActiveCheckingBinding((FrameLayout) rootView, btnBack, btnOK, lstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
