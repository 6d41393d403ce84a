/*
 * Gives typed access to the view_reset_special_smartkey_item layout. Its FrameLayout root holds a
 * card, an image, two LinearLayouts, an outer background FrameLayout and three texts, including
 * separate tvDescription and tvDescriptionLand views. The inflate overloads build the tree and
 * delegate to bind, which resolves eight children by id one after another and uses the root itself
 * as frView. Binding is all or nothing: the first absent child throws a NullPointerException
 * naming it, so callers can use every field without null checks.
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

public final class ViewResetSpecialSmartkeyItemBinding implements ViewBinding {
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
  public final TextView tvDescription;

  /**
   * Required just like tvDescription, so a layout lacking either one fails in bind.
   */
  @NonNull
  public final TextView tvDescriptionLand;

  @NonNull
  public final TextView tvTitle;

  private ViewResetSpecialSmartkeyItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout frBgViewOut, @NonNull FrameLayout frView,
      @NonNull ImageView imgView, @NonNull LinearLayout lnBgView, @NonNull LinearLayout lnContent,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionLand,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
    this.lnContent = lnContent;
    this.tvDescription = tvDescription;
    this.tvDescriptionLand = tvDescriptionLand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResetSpecialSmartkeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetSpecialSmartkeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. The parent, if any, only provides layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.view_reset_special_smartkey_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetSpecialSmartkeyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The lookup order fixes which id is reported. If frBgViewOut and tvTitle are both absent,
    // frBgViewOut is named because its check runs first.
    missingId: {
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

      // frView is the root itself, so it needs no lookup and has no failure case. At this point id
      // still holds R.id.frBgViewOut.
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLand;
      TextView tvDescriptionLand = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout both here and earlier for frView. A root of another class
      // fails at that earlier cast with ClassCastException.
      return new ViewResetSpecialSmartkeyItemBinding((FrameLayout) rootView, cardView, frBgViewOut,
          frView, imgView, lnBgView, lnContent, tvDescription, tvDescriptionLand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
