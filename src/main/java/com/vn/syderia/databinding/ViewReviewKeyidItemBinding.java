/*
 * Binds the view_review_keyid_item layout: a FrameLayout root with a card, an ImageView, a
 * FrameLayout named viewImage1, a text column and an action button. inflate builds the tree and
 * hands it to bind. bind looks up five children by id in a fixed order and uses the root itself as
 * frRoot. If a child is absent, bind throws a NullPointerException with that child's resource name
 * instead of returning.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReviewKeyidItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAction1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvCol1;

  /**
   * Found under the id viewImage_1. The field name drops the underscore, so search the layout for
   * the id form.
   */
  @NonNull
  public final FrameLayout viewImage1;

  private ViewReviewKeyidItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnAction1, @NonNull CardView cardView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgView, @NonNull TextView tvCol1, @NonNull FrameLayout viewImage1) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.tvCol1 = tvCol1;
    this.viewImage1 = viewImage1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewKeyidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewKeyidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; any attachment happens once, through addView.
    View root = inflater.inflate(R.layout.view_review_keyid_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewKeyidItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnAction1;
      ImageButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself, cast without a lookup. id still holds R.id.cardView here, which does not
      // matter because each later check sets id before its lookup.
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

      // The id and the field name differ, so a missing view here is reported as viewImage_1, not
      // viewImage1.
      id = R.id.viewImage_1;
      FrameLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each lookup result was checked before
      // reaching the constructor.
      return new ViewReviewKeyidItemBinding((FrameLayout) rootView, btnAction1, cardView, frRoot,
          imgView, tvCol1, viewImage1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
