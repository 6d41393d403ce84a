/*
 * Binds a FrameLayout-rooted layout that holds a CardView, a FrameLayout and a LinearLayout used
 * as backgrounds, an ImageView and a title TextView to typed fields. The inflate overloads inflate
 * R.layout.view_menu_left_item_2 and pass the root to bind. bind looks up five children by id in
 * order and throws on the first one absent. The frView field is the root itself, so rootView and
 * frView refer to the same object.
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

public final class ViewMenuLeftItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBgView;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnBgView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as frView.
   */
  private ViewMenuLeftItem2Binding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flBgView, @NonNull FrameLayout frView, @NonNull ImageView imgView,
      @NonNull LinearLayout lnBgView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flBgView = flBgView;
    this.frView = frView;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuLeftItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuLeftItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_left_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuLeftItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flBgView;
      FrameLayout flBgView = ViewBindings.findChildViewById(rootView, id);
      if (flBgView == null) {
        break missingId;
      }

      // frView is the root rather than a child, so it needs no lookup or null check and leaves id
      // untouched. A root that is not a FrameLayout fails here with ClassCastException, after
      // cardView and flBgView have already been found.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root was already checked by the cast for frView, so this cast cannot be the first to
      // fail.
      return new ViewMenuLeftItem2Binding((FrameLayout) rootView, cardView, flBgView, frView,
          imgView, lnBgView, tvTitle);
    }
    // If cardView and flBgView are found but imgView is not, id holds R.id.imgView and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
