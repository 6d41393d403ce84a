/*
 * Binds a row layout whose root is a LinearLayout, giving typed references to its reply controls,
 * images and text fields. inflate builds the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and throws with the missing id's name if one is absent. frView is
 * not looked up: it is the root itself, so frView and getRoot return the same object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

/**
 * Immutable after construction. The private constructor leaves bind as the only way to create an
 * instance.
 */
public final class ViewCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnActionReply;

  @NonNull
  public final FrameLayout btnAttachFileReply;

  @NonNull
  public final EditText edtReply;

  /**
   * Refers to the very same view as rootView, not to a child. Changing its padding, visibility or
   * children therefore changes the whole row.
   */
  @NonNull
  public final LinearLayout frView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final FrameLayout viewPadding;

  @NonNull
  public final FrameLayout viewReply;

  /**
   * Only stores the references. The non-null guarantee comes from the checks in bind.
   */
  private ViewCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnActionReply, @NonNull FrameLayout btnAttachFileReply,
      @NonNull EditText edtReply, @NonNull LinearLayout frView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgView, @NonNull TextView tvContent, @NonNull TextView tvCreator,
      @NonNull TextView tvDateTime, @NonNull TextView tvReply, @NonNull FrameLayout viewPadding,
      @NonNull FrameLayout viewReply) {
    this.rootView = rootView;
    this.btnActionReply = btnActionReply;
    this.btnAttachFileReply = btnAttachFileReply;
    this.edtReply = edtReply;
    this.frView = frView;
    this.imgAvatar = imgAvatar;
    this.imgView = imgView;
    this.tvContent = tvContent;
    this.tvCreator = tvCreator;
    this.tvDateTime = tvDateTime;
    this.tvReply = tvReply;
    this.viewPadding = viewPadding;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching happens on the next line, so
    // that the return value is the new root and not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayout for frView sits between the edtReply and imgAvatar
   * lookups. A root of another class therefore throws ClassCastException before a missing
   * imgAvatar or any later id can be reported.
   */
  @NonNull
  public static ViewCommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break the variable names exactly the view
      // that failed. A view with a matching id but the wrong class fails at the assignment with
      // ClassCastException.
      id = R.id.btnActionReply;
      FrameLayout btnActionReply = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReply == null) {
        break missingId;
      }

      id = R.id.btnAttachFileReply;
      FrameLayout btnAttachFileReply = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFileReply == null) {
        break missingId;
      }

      id = R.id.edtReply;
      EditText edtReply = ViewBindings.findChildViewById(rootView, id);
      if (edtReply == null) {
        break missingId;
      }

      // The root layout itself serves as frView
      LinearLayout frView = (LinearLayout) rootView;

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.viewPadding;
      FrameLayout viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = R.id.viewReply;
      FrameLayout viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      // By this point rootView has already been cast for frView, so this second cast cannot fail.
      // The same object is passed in both the root and frView positions.
      return new ViewCommentItemBinding((LinearLayout) rootView, btnActionReply, btnAttachFileReply,
          edtReply, frView, imgAvatar, imgView, tvContent, tvCreator, tvDateTime, tvReply,
          viewPadding, viewReply);
    }
    // Looks up the readable name of the id that failed and raises it as a NullPointerException, so
    // no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
