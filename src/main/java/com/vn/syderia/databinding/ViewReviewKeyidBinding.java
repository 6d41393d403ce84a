/*
 * Wraps the view_review_keyid layout: a FrameLayout root with an OK button, another button, a
 * Material TextInputEditText search field, a RecyclerView and an empty-data text. The inflate
 * overloads create the tree and pass its root to bind, and bind can also adopt a root inflated by
 * other means. bind finds all five children by id and throws a NullPointerException for the first
 * one it cannot find, so it never returns a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class ViewReviewKeyidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOther;

  /**
   * Typed as the Material TextInputEditText, so the layout's view with this id must be of that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvEmptyData;

  private ViewReviewKeyidBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
      @NonNull Button btnOther, @NonNull TextInputEditText edtSearch,
      @NonNull RecyclerView lstView, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.edtSearch = edtSearch;
    this.lstView = lstView;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewKeyidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewKeyidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached at most once, below.
    View root = inflater.inflate(R.layout.view_review_keyid, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewKeyidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each assignment to id happens before its lookup, so a break leaves id pointing at the view
    // just searched for.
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

      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // For example, a layout without tvEmptyData passes the first four checks, then breaks here
      // with id set to R.id.tvEmptyData.
      id = R.id.tvEmptyData;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      return new ViewReviewKeyidBinding((FrameLayout) rootView, btnOK, btnOther, edtSearch, lstView,
          tvEmptyData);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
