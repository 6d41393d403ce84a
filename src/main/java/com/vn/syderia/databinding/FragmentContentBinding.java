/*
 * Binds the fragment_content layout, whose root FrameLayout is its only bound view, exposed both
 * by getRoot and as frContent.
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

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContent;

  private FragmentContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContent) {
    this.rootView = rootView;
    this.frContent = frContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, attaching it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here: casting null succeeds, so without this check a
    // null root would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frContent is the root itself; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout frContent = (FrameLayout) rootView;

    return new FragmentContentBinding((FrameLayout) rootView, frContent);
  }
}
