/*
 * Binds the view_dynamic_1_item_square layout, a variant with an info button and info panel in
 * place of action buttons. The inflate overloads create the tree and hand its root to bind. bind
 * resolves ten views by ID in a fixed order, takes the root itself as frView, and only then calls
 * the private constructor. The first absent ID ends the process with a NullPointerException
 * carrying that ID's resource name.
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

public final class ViewDynamic1ItemSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so the view with ID btnInfo in the layout must be an ImageView (or
   * subclass) for the assignment to succeed.
   */
  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frBgViewOut;

  /**
   * Aliases rootView: both fields refer to the single FrameLayout at the top of the tree.
   */
  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnBgView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLand;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewInfo;

  private ViewDynamic1ItemSquareBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnInfo,
      @NonNull CardView cardView, @NonNull FrameLayout frBgViewOut, @NonNull FrameLayout frView,
      @NonNull ImageView imgView, @NonNull LinearLayout lnBgView,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionLand,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewInfo) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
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
  public static ViewDynamic1ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamic1ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent fails at addView with a NullPointerException, so callers
    // pass a parent whenever they ask for attachment.
    View root = inflater.inflate(R.layout.view_dynamic_1_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamic1ItemSquareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so when several views are missing only the first one
    // checked is reported.
    missingId: {
      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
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

      // The root doubles as frView; a root of another type throws ClassCastException after
      // btnInfo, cardView and frBgViewOut were found.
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

      // Reached only when all nine ID lookups returned non-null views, which is what lets every
      // field be @NonNull.
      return new ViewDynamic1ItemSquareBinding((FrameLayout) rootView, btnInfo, cardView,
          frBgViewOut, frView, imgView, lnBgView, tvDescription, tvDescriptionLand, tvTitle,
          viewInfo);
    }
    // id still holds the failing lookup's ID here, because each break happens right after that ID
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
