/*
 * Gives typed access to one inflated item layout: a button, a CardView, an image, a text column
 * and the root FrameLayout. inflate builds the tree and passes it to bind. bind finds each child
 * by id and throws on the first one that is missing. frRoot is the root itself rather than a
 * looked-up child, so frRoot and getRoot() refer to one object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewActiveCheckingNewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; it is filled in by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvCol1;

  /**
   * Private; bind passes rootView both as the root and as frRoot.
   */
  private ViewActiveCheckingNewItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnActive,
      @NonNull CardView cardView, @NonNull FrameLayout frRoot, @NonNull ImageView imgView,
      @NonNull TextView tvCol1) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.tvCol1 = tvCol1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveCheckingNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item whose root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveCheckingNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item root, which is what bind expects.
    View root = inflater.inflate(R.layout.view_active_checking_new_item, parent, false);
    // Attaching is done manually; true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveCheckingNewItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btnActive, cardView, imgView, tvCol1; a missing cardView, for example,
    // stops the lookups before imgView is searched.
    missingId: {
      id = R.id.btnActive;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is not among its own children as seen by findChildViewById, so it is cast here,
      // which throws ClassCastException unless the root is a FrameLayout.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvCol1;
      TextView tvCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the first two arguments are the same root
      // object.
      return new ViewActiveCheckingNewItemBinding((FrameLayout) rootView, btnActive, cardView,
          frRoot, imgView, tvCol1);
    }
    // id still holds the lookup that failed, so the name in the message is that view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
