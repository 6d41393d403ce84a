/*
 * Wraps the view_empty layout, whose FrameLayout root is its only reference, so inflate and bind
 * perform no child lookups.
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

public final class ViewEmptyBinding implements ViewBinding {
/**
 * Set once by the private constructor, which bind calls only after checking that the root is not
 * null.
 */
private final FrameLayout rootView;

private ViewEmptyBinding(@NonNull FrameLayout rootView) {
  this.rootView = rootView;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  View root = inflater.inflate(R.layout.view_empty, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewEmptyBinding bind(@NonNull View rootView) {
  // With no required children to find, the only validation is this explicit null check, whose
  // message is the parameter name.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // Throws ClassCastException if the layout root is not a FrameLayout.
  return new ViewEmptyBinding((FrameLayout) rootView);
}
}
