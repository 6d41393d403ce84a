/*
 * Binds the view_smart_tool_function_item layout to typed fields. inflate loads the layout and
 * hands the root to bind, which looks up ten required children by id and passes them to the
 * private constructor. The root FrameLayout is also stored as frView, so frView and getRoot() are
 * the same object. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so it never returns a partly filled binding.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSmartToolFunctionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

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
  public final LinearLayout lnFirst;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLand;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewInfo;

  /**
   * Private, so every instance comes from bind, which has already checked each of these views for
   * null.
   */
  private ViewSmartToolFunctionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull CardView cardView, @NonNull FrameLayout frBgViewOut,
      @NonNull FrameLayout frView, @NonNull ImageView imgView, @NonNull LinearLayout lnBgView,
      @NonNull LinearLayout lnFirst, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionLand, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewInfo) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
    this.lnFirst = lnFirst;
    this.tvDescription = tvDescription;
    this.tvDescriptionLand = tvDescriptionLand;
    this.tvTitle = tvTitle;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's own layout params are not applied, and the view is not
   * attached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewSmartToolFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartToolFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the new root itself, which bind needs; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.view_smart_tool_function_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartToolFunctionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnInfo;
      // findChildViewById searches below the root and returns null when no view has this id. A
      // view with this id but of another type fails the implicit cast with ClassCastException
      // instead.
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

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

      // frView is the root itself, taken by cast rather than by lookup, so id is not updated. A
      // root that is not a FrameLayout throws ClassCastException here.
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

      id = R.id.lnFirst;
      LinearLayout lnFirst = ViewBindings.findChildViewById(rootView, id);
      if (lnFirst == null) {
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

      id = R.id.viewInfo;
      FrameLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ViewSmartToolFunctionItemBinding((FrameLayout) rootView, btnInfo, cardView,
          frBgViewOut, frView, imgView, lnBgView, lnFirst, tvDescription, tvDescriptionLand,
          tvTitle, viewInfo);
    }
    // getResourceName gives a "package:type/entry" name, e.g. "com.vn.syderia:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lnFirst is missing and every earlier view exists, id is R.id.lnFirst and the
    // message names that entry. tvDescription and the views after it are never checked, so only
    // the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
