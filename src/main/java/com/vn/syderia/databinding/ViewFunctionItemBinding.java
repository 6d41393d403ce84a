/*
 * Wraps one item built from R.layout.view_function_item, exposing a CardView, two FrameLayouts, an
 * ImageView, two LinearLayouts and a TextView. Both inflate overloads end in bind, which resolves
 * the children by id and throws if any is absent. The FrameLayout root is stored as rootView for
 * getRoot and is also published as frView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewFunctionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frBgViewOut;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnBgView;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvTitle;

  private ViewFunctionItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frBgViewOut, @NonNull FrameLayout frView, @NonNull ImageView imgView,
      @NonNull LinearLayout lnBgView, @NonNull LinearLayout lnContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
    this.lnContent = lnContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // Only the explicit addView attaches the root, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the order cardView, frBgViewOut, then the root cast, then the rest. id is
      // set before each lookup, so a break reports the first missing one.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frBgViewOut;
      FrameLayout frBgViewOut = ViewBindings.findChildViewById(rootView, id);
      if (frBgViewOut == null) {
        break missingId;
      }

      // The root cast sits after two lookups. A root that is not a FrameLayout but also lacks
      // cardView therefore fails with the missing-view NullPointerException, not a
      // ClassCastException.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnBgView;
      LinearLayout lnBgView = ViewBindings.findChildViewById(rootView, id);
      if (lnBgView == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewFunctionItemBinding((FrameLayout) rootView, cardView, frBgViewOut, frView,
          imgView, lnBgView, lnContent, tvTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
