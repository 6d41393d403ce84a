/*
 * Wraps the views of the activity_view_pdf layout. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. Bind looks up five required children by id and
 * stores them, with the root, in final fields. Callers reach the root FrameLayout through getRoot
 * and the children through the public fields, so code using this class depends on every one of
 * those ids being present in the layout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityViewPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every view
   * argument has been found non-null.
   */
  private ActivityViewPdfBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout frContent, @NonNull final FrameLayout frToolbar,
      @NonNull final ImageView imgBack, @NonNull final Toolbar toolbar,
      @NonNull final TextView toolbarTitle) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPdfBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPdfBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand afterward, so a parent, when
    // given, only supplies layout parameters; passing true for attachToParent with a null parent
    // fails at addView.
    final View root = inflater.inflate(R.layout.activity_view_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPdfBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.frContent;
      final FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      final FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      final ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type raises
      // ClassCastException here even when every child was found.
      return new ActivityViewPdfBinding((FrameLayout) rootView, frContent, frToolbar, imgBack,
          toolbar, toolbarTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
