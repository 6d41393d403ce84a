/*
 * Binds the view_list_function layout to typed fields, so callers reach its FrameLayout root, the
 * LinearLayout lnContent, the RecyclerView lstView and the TextView tvVersionInfo without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, and bind is the only
 * caller of the private constructor, so every instance holds all three child views. If a child is
 * missing, bind throws rather than returning a partly filled object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvVersionInfo;

  private ViewListFunctionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lnContent,
      @NonNull RecyclerView lstView, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.lnContent = lnContent;
    this.lstView = lstView;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it, and attaching
    // is left to the next step. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_list_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, with lnContent present and lstView absent, the message names lstView
    // and tvVersionInfo is never looked up.
    missingId: {
      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ViewListFunctionBinding((FrameLayout) rootView, lnContent, lstView,
          tvVersionInfo);
    }
    // Gives a name such as "com.vn.syderia:id/lstView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
