/*
 * Binds a FrameLayout-rooted layout holding a FrameLayout with id btnShowMenuLeft and a
 * RecyclerView to typed fields. The inflate overloads inflate R.layout.view_menu_left_2 and pass
 * the root to bind. bind requires both children and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewMenuLeft2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnShowMenuLeft;

  @NonNull
  public final RecyclerView lstView;

  private ViewMenuLeft2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnShowMenuLeft, @NonNull RecyclerView lstView) {
    this.rootView = rootView;
    this.btnShowMenuLeft = btnShowMenuLeft;
    this.lstView = lstView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuLeft2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuLeft2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_left_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuLeft2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnShowMenuLeft is absent, lstView is never searched for and the message names
    // btnShowMenuLeft. If only lstView is absent, id has already moved on to R.id.lstView.
    missingId: {
      id = R.id.btnShowMenuLeft;
      FrameLayout btnShowMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenuLeft == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a FrameLayout, even though
      // both children were found.
      return new ViewMenuLeft2Binding((FrameLayout) rootView, btnShowMenuLeft, lstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
