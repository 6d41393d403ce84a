/*
 * Binds the notification item layout to typed fields: a FrameLayout root holding a CardView, a dot
 * view, an image and two text views. inflate builds the view tree and hands it to bind, which
 * resolves each child once; the binding then only returns these references. frView and the private
 * rootView are the same root object.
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

public final class ViewNotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final View icDot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  private ViewNotificationItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout frView, @NonNull View icDot, @NonNull ImageView imgView,
      @NonNull TextView tvDateTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frView = frView;
    this.icDot = icDot;
    this.imgView = imgView;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.view_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to the id that failed, and the code after
    // the block turns that id into the error message.
    missingId: {
      // cardView is checked before the root is cast, so a layout without it reports the missing id
      // even when the root is not a FrameLayout.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root doubles as frView; a root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.icDot;
      // icDot is typed as a plain View, so any view class under this id is accepted.
      View icDot = ViewBindings.findChildViewById(rootView, id);
      if (icDot == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all five children were found.
      return new ViewNotificationItemBinding((FrameLayout) rootView, cardView, frView, icDot,
          imgView, tvDateTime, tvTitle);
    }
    // For example, if tvDateTime is absent, id still holds R.id.tvDateTime and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
