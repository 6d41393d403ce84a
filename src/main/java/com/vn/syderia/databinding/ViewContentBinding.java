/*
 * Binds a layout made of a single FrameLayout, which serves both as the root and as the content
 * container. inflate builds the layout and hands its root to bind. bind does no child lookups; it
 * only checks the root for null and casts it.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vn.syderia.R;

public final class ViewContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, so adding views to it adds them directly under the root.
   */
  @NonNull
  public final FrameLayout frContent;

  private ViewContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContent) {
    this.rootView = rootView;
    this.frContent = frContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this check is the only explicit validation, and its
    // message names the parameter rather than an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frContent = (FrameLayout) rootView;

    return new ViewContentBinding((FrameLayout) rootView, frContent);
  }
}
