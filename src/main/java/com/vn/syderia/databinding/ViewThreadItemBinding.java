/*
 * Binds the view_thread_item layout, a FrameLayout root with four TextViews. inflate builds the
 * layout and defers to bind. bind takes the root itself as frView, looks up the four text views by
 * id, and throws if any is missing.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewThreadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * frView is not looked up by id: bind sets it to the root, so frView and getRoot() return the
   * same FrameLayout object.
   */
  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvTitle;

  private ViewThreadItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frView,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvLastTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frView = frView;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLastTime = tvLastTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false regardless of the arguments. Attaching, if requested, is done
   * by addView and requires a non-null parent.
   */
  @NonNull
  public static ViewThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_thread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout first, before any lookup, so a root that is not a FrameLayout
   * throws ClassCastException even when all four children exist.
   */
  @NonNull
  public static ViewThreadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout frView = (FrameLayout) rootView;
    int id;
    // Each lookup sets id first, so leaving the block early carries the failing id to the
    // exception message.
    missingId: {
      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and frView are passed as separate arguments but are the same object.
      return new ViewThreadItemBinding((FrameLayout) rootView, frView, tvAuthor, tvContent,
          tvLastTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
