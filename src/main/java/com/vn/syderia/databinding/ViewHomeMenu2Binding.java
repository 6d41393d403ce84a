/*
 * Binds the view_home_menu_2 layout, whose single required child is the RecyclerView lstView under
 * a FrameLayout root. inflate creates the hierarchy and calls bind, which builds the holder or
 * throws a NullPointerException naming lstView when it is absent.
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

public final class ViewHomeMenu2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstView;

  private ViewHomeMenu2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView lstView) {
    this.rootView = rootView;
    this.lstView = lstView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached every time; addView attaches it when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ViewHomeMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_menu_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ViewHomeMenu2Binding((FrameLayout) rootView, lstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
