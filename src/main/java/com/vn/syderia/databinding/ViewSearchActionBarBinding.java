/*
 * Binds the view_search_action_bar layout: a FrameLayout root holding a back ImageView and a
 * search EditText. inflate builds the tree and passes it to bind. bind finds the two children by
 * id and takes the root itself as viewRoot. If a child is absent, bind stops with a
 * NullPointerException naming that id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSearchActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so the layout's btnBack view must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Bound from the id edt_search, which is written differently from this field name.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout viewRoot;

  private ViewSearchActionBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText edtSearch, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater. When it is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_search_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchActionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // viewRoot and rootView refer to the same FrameLayout, so only the two children can be
      // reported missing.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new ViewSearchActionBarBinding((FrameLayout) rootView, btnBack, edtSearch, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
