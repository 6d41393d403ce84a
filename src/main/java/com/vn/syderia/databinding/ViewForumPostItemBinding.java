/*
 * Holds typed references to the views of one forum post row built from
 * R.layout.view_forum_post_item: two ImageViews, eight TextViews and the LinearLayout root.
 * inflate creates the tree and always finishes in bind, so both paths check the same ids in the
 * same order. bind can also wrap a row view that was inflated elsewhere. The root is exposed
 * twice, through getRoot and the frView field, which point at one object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewForumPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountComment;

  @NonNull
  public final TextView tvCountLike;

  @NonNull
  public final TextView tvCountView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, which means every field has already
   * been checked as non-null.
   */
  private ViewForumPostItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgView, @NonNull TextView tvContent,
      @NonNull TextView tvCountComment, @NonNull TextView tvCountLike,
      @NonNull TextView tvCountView, @NonNull TextView tvCreator, @NonNull TextView tvDateTime,
      @NonNull TextView tvSubject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frView = frView;
    this.imgAvatar = imgAvatar;
    this.imgView = imgView;
    this.tvContent = tvContent;
    this.tvCountComment = tvCountComment;
    this.tvCountLike = tvCountLike;
    this.tvCountView = tvCountView;
    this.tvCreator = tvCreator;
    this.tvDateTime = tvDateTime;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForumPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForumPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. parent supplies layout params only, and
    // the addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_forum_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForumPostItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The root is taken as frView without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before any id is checked.
      LinearLayout frView = (LinearLayout) rootView;

      // Each id is stored before its lookup so that, on a break, id still names the view that was
      // not found. For example, if imgAvatar and imgView both exist but tvContent does not, the
      // block exits with id equal to R.id.tvContent and the later checks never run.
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

      id = R.id.tvCountComment;
      TextView tvCountComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCountComment == null) {
        break missingId;
      }

      id = R.id.tvCountLike;
      TextView tvCountLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLike == null) {
        break missingId;
      }

      id = R.id.tvCountView;
      TextView tvCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountView == null) {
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

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewForumPostItemBinding((LinearLayout) rootView, frView, imgAvatar, imgView,
          tvContent, tvCountComment, tvCountLike, tvCountView, tvCreator, tvDateTime, tvSubject,
          tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // exception is an unchecked NullPointerException, so callers see a crash unless they catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
