/*
 * Binds the view_document_item layout, a FrameLayout root holding an image and a title. inflate
 * produces the root and passes it to bind. bind takes the root as frView, then requires imgView
 * and tvTitle, and throws a NullPointerException naming the first of them that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDocumentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvTitle;

  private ViewDocumentItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frView,
      @NonNull ImageView imgView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frView = frView;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A requested attachment goes through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken by cast because the lookup helper only searches children. A non-FrameLayout root
      // throws ClassCastException here, before the id checks.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as frView.
      return new ViewDocumentItemBinding((FrameLayout) rootView, frView, imgView, tvTitle);
    }
    // id carries the failed lookup, for example R.id.tvTitle when the image exists but the title
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
