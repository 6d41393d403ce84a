/*
 * Binds the key ID list item layout, a FrameLayout root holding a switch, a card, an image and two
 * text columns, to typed fields. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each child once and fails fast if any is absent, so every field of a constructed instance is
 * non-null and fixed for its lifetime.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewKeyIdItemBinding implements ViewBinding {
  /**
   * Same object as frRoot; kept private and reached through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flSwitch;

  /**
   * The layout's root itself, not a child: bind fills it by casting rootView rather than by
   * searching.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvCol2;

  /**
   * Private so that instances come only from bind, which has found every view before calling it.
   */
  private ViewKeyIdItemBinding(@NonNull FrameLayout rootView, @NonNull Switch btnSwitch,
      @NonNull CardView cardView, @NonNull FrameLayout flSwitch, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgView, @NonNull TextView tvCol1, @NonNull TextView tvCol2) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.cardView = cardView;
    this.flSwitch = flSwitch;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.tvCol1 = tvCol1;
    this.tvCol2 = tvCol2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_key_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyIdItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out with id
    // naming that view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnSwitch;
      // findChildViewById searches the root's descendants but not the root itself and returns
      // whatever type the assignment expects, so a view of the wrong type throws
      // ClassCastException here rather than the missing-ID error.
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flSwitch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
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

      id = R.id.tvCol2;
      TextView tvCol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol2 == null) {
        break missingId;
      }

      return new ViewKeyIdItemBinding((FrameLayout) rootView, btnSwitch, cardView, flSwitch, frRoot,
          imgView, tvCol1, tvCol2);
    }
    // Example: if btnSwitch and cardView are found but flSwitch is not, id still equals
    // R.id.flSwitch, and getResourceName turns it into a full name of the form package:id/flSwitch
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
