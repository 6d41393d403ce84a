/*
 * Binds the view_list_reset_odo layout: three Buttons, a title TextView, a RecyclerView and a
 * SwipeRefreshLayout under a FrameLayout root. The root is also exposed as content. inflate
 * creates the layout and hands the root to bind. bind checks the children in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListResetOdoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActiveNone;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  /**
   * Same object as rootView; bind sets it by casting the root, not by searching for an ID.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ViewListResetOdoBinding(@NonNull FrameLayout rootView, @NonNull Button btnActiveNone,
      @NonNull Button btnBack, @NonNull Button btnOK, @NonNull FrameLayout content,
      @NonNull RecyclerView lstView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActiveNone = btnActiveNone;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.content = content;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListResetOdoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListResetOdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the explicit addView below, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_list_reset_odo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListResetOdoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that, after a break, it names the view that was
    // missing; the buttons are checked before the list, the refresh layout and the title.
    missingId: {
      id = R.id.btnActiveNone;
      Button btnActiveNone = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNone == null) {
        break missingId;
      }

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

      // The cast sits between the button checks and the list check, so a non-FrameLayout root
      // throws ClassCastException only when all three buttons were found.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // Underscored ID, the same one the manufacturer and motorcycle list layouts use.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewListResetOdoBinding((FrameLayout) rootView, btnActiveNone, btnBack, btnOK,
          content, lstView, swipeRefreshLayout, tvTitle);
    }
    // getResourceName converts the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
