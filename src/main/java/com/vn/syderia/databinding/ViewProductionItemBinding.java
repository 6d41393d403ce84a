/*
 * Inflates the view_production_item layout and binds its FrameLayout root, together with three
 * required views below it (an ImageView, a LinearLayout and a TextView), into public final fields.
 * Both inflate overloads end in bind, which checks each id in order and throws as soon as one is
 * not found, naming that id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewProductionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvtitle;

  private ViewProductionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgView, @NonNull LinearLayout lnContent, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.lnContent = lnContent;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_production_item, parent, false);
    // parent was used above only for layout params, and the view is added to it here. A true flag
    // therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // After this cast, frRoot and rootView are the same object. If the root is not a
      // FrameLayout, the cast fails with ClassCastException before any child lookup.
      FrameLayout frRoot = (FrameLayout) rootView;

      // id tracks the lookup in progress. If imgView is missing, the break leaves id equal to
      // R.id.imgView and the thrown message names it.
      id = R.id.imgView;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      return new ViewProductionItemBinding((FrameLayout) rootView, frRoot, imgView, lnContent,
          tvtitle);
    }
    // Only a break reaches this point, so id is always the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
