/*
 * Binds the view_main_item layout, exposing eleven views besides the root: an info ImageButton, a
 * CardView, an ImageView, two LinearLayouts, three TextViews and three FrameLayouts. One of those
 * FrameLayouts, frView, is the root itself. inflate creates the layout and passes the root to
 * bind. bind looks up every other child by ID in field order and casts the root for frView. The
 * first child not found ends binding with a NullPointerException that names its ID.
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

public final class ViewMainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frBgViewOut;

  /**
   * Not a separate child: bind assigns the cast root, so frView and getRoot() are the same
   * FrameLayout.
   */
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

  /**
   * Typed as FrameLayout; bind's generic lookup returns whatever view has this ID, so a different
   * view class here would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout viewInfo;

  private ViewMainItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull CardView cardView, @NonNull FrameLayout frBgViewOut, @NonNull FrameLayout frView,
      @NonNull ImageView imgView, @NonNull LinearLayout lnBgView, @NonNull LinearLayout lnFirst,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionLand,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewInfo) {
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

  @NonNull
  public static ViewMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true relies on a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order, each writing id before searching, so a break leaves id
    // naming the first missing view even if later ones are also absent.
    missingId: {
      id = R.id.btnInfo;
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

      // The cast runs after btnInfo, cardView and frBgViewOut were found, so a root of the wrong
      // type with one of those missing reports the missing ID instead of a ClassCastException.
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

      // Both tvDescription and tvDescriptionLand must exist for binding to succeed, so a layout
      // that omits either one fails here.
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

      // frView and the cast root are the same object, passed twice to fill both rootView and
      // frView.
      return new ViewMainItemBinding((FrameLayout) rootView, btnInfo, cardView, frBgViewOut, frView,
          imgView, lnBgView, lnFirst, tvDescription, tvDescriptionLand, tvTitle, viewInfo);
    }
    // Reached only after a break; id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
