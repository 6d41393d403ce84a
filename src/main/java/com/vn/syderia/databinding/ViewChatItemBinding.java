/*
 * Holds typed references to the views of one chat row from the view_chat_item layout. It has
 * paired Me and You cards, frames, images, content texts and time texts, plus an avatar and a date
 * text. bind looks up each child by id in order and gives up at the first one not found, while
 * inflate only creates the view tree and delegates to bind. The root is stored twice, as rootView
 * for getRoot and as the public frView, so both fields point to the same FrameLayout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewChatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewMe;

  @NonNull
  public final CardView cardViewYou;

  @NonNull
  public final FrameLayout frAvatar;

  @NonNull
  public final FrameLayout frMe;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final FrameLayout frYou;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgViewMe;

  @NonNull
  public final ImageView imgViewYou;

  @NonNull
  public final TextView tvContentMe;

  @NonNull
  public final TextView tvContentYou;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimeMe;

  @NonNull
  public final TextView tvTimeYou;

  /**
   * Takes every view already resolved by bind and does no lookup or null check of its own; bind,
   * its only caller here, passes only views that were found.
   */
  private ViewChatItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewMe,
      @NonNull CardView cardViewYou, @NonNull FrameLayout frAvatar, @NonNull FrameLayout frMe,
      @NonNull FrameLayout frView, @NonNull FrameLayout frYou, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgViewMe, @NonNull ImageView imgViewYou, @NonNull TextView tvContentMe,
      @NonNull TextView tvContentYou, @NonNull TextView tvDate, @NonNull TextView tvTimeMe,
      @NonNull TextView tvTimeYou) {
    this.rootView = rootView;
    this.cardViewMe = cardViewMe;
    this.cardViewYou = cardViewYou;
    this.frAvatar = frAvatar;
    this.frMe = frMe;
    this.frView = frView;
    this.frYou = frYou;
    this.imgAvatar = imgAvatar;
    this.imgViewMe = imgViewMe;
    this.imgViewYou = imgViewYou;
    this.tvContentMe = tvContentMe;
    this.tvContentYou = tvContentYou;
    this.tvDate = tvDate;
    this.tvTimeMe = tvTimeMe;
    this.tvTimeYou = tvTimeYou;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards gives one path into bind
    // whatever attachToParent is. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.view_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id holds the id of the lookup in progress, so breaking out of this block lets the lines
    // after it name the first missing view. If cardViewMe and cardViewYou are found but frAvatar
    // is not, the message names frAvatar and the remaining lookups never run.
    missingId: {
      id = R.id.cardViewMe;
      CardView cardViewMe = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMe == null) {
        break missingId;
      }

      id = R.id.cardViewYou;
      CardView cardViewYou = ViewBindings.findChildViewById(rootView, id);
      if (cardViewYou == null) {
        break missingId;
      }

      id = R.id.frAvatar;
      FrameLayout frAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frAvatar == null) {
        break missingId;
      }

      id = R.id.frMe;
      FrameLayout frMe = ViewBindings.findChildViewById(rootView, id);
      if (frMe == null) {
        break missingId;
      }

      // frView is the root itself rather than a child, so it needs no lookup and can't be reported
      // missing. The cast fails if the layout's root is not a FrameLayout.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.frYou;
      FrameLayout frYou = ViewBindings.findChildViewById(rootView, id);
      if (frYou == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgViewMe;
      ImageView imgViewMe = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMe == null) {
        break missingId;
      }

      id = R.id.imgViewYou;
      ImageView imgViewYou = ViewBindings.findChildViewById(rootView, id);
      if (imgViewYou == null) {
        break missingId;
      }

      id = R.id.tvContentMe;
      TextView tvContentMe = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMe == null) {
        break missingId;
      }

      id = R.id.tvContentYou;
      TextView tvContentYou = ViewBindings.findChildViewById(rootView, id);
      if (tvContentYou == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTimeMe;
      TextView tvTimeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMe == null) {
        break missingId;
      }

      id = R.id.tvTimeYou;
      TextView tvTimeYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYou == null) {
        break missingId;
      }

      return new ViewChatItemBinding((FrameLayout) rootView, cardViewMe, cardViewYou, frAvatar,
          frMe, frView, frYou, imgAvatar, imgViewMe, imgViewYou, tvContentMe, tvContentYou, tvDate,
          tvTimeMe, tvTimeYou);
    }
    // getResourceName turns the int id into its package-qualified name for the message, and the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
