/*
 * Wraps the view_motorcycle_item layout. The root FrameLayout is exposed twice, through getRoot
 * and as frView, alongside a nested FrameLayout, an ImageView and a TextView. bind performs three
 * id lookups and fills frView directly from the root. inflate builds the tree and delegates to
 * bind.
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

public final class ViewMotorcycleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different object from frView and the
   * root.
   */
  @NonNull
  public final FrameLayout frIcon;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvTitle;

  private ViewMotorcycleItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frIcon,
      @NonNull FrameLayout frView, @NonNull ImageView imgView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frIcon = frIcon;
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
  public static ViewMotorcycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMotorcycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs because frView is
    // taken from it.
    View root = inflater.inflate(R.layout.view_motorcycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMotorcycleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frIcon;
      FrameLayout frIcon = ViewBindings.findChildViewById(rootView, id);
      if (frIcon == null) {
        break missingId;
      }

      // The root view itself serves as frView.
      FrameLayout frView = (FrameLayout) rootView;

      // frView involves no lookup and no id, so it can never be the view named in the error; after
      // frIcon, only imgView or tvTitle can fail.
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

      // frView and getRoot() return the same object, so layout changes made through one apply to
      // the other.
      return new ViewMotorcycleItemBinding((FrameLayout) rootView, frIcon, frView, imgView, tvTitle);
    }
    // id holds the last id tried, which is the one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
