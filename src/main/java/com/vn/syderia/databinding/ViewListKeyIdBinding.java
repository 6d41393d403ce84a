/*
 * Binds the view_list_key_id layout, exposing two Buttons, btnOK and btnOther, and two
 * RecyclerViews, lstView and lstView2, under a FrameLayout root. Both inflate overloads end in
 * bind, which looks up the four IDs in order and builds the object only when all are found. A
 * missing view makes bind throw NullPointerException whose message holds the resource name of the
 * first absent ID.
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

public final class ViewListKeyIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final RecyclerView lstView2;

  private ViewListKeyIdBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull Button btnOther, @NonNull RecyclerView lstView, @NonNull RecyclerView lstView2) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.lstView = lstView;
    this.lstView2 = lstView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListKeyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListKeyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root is returned rather than the parent. Attaching
    // happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_key_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListKeyIdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's ID. If btnOK is found but
    // btnOther is not, the message names btnOther and neither list is searched.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.lstView2;
      RecyclerView lstView2 = ViewBindings.findChildViewById(rootView, id);
      if (lstView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ViewListKeyIdBinding((FrameLayout) rootView, btnOK, btnOther, lstView, lstView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
