/*
 * Binds the post item layout to typed fields: a FrameLayout root, returned by getRoot and also
 * public as frView, plus a TextInputLayout, a TextInputEditText and a TextView. The inflate
 * methods create the tree and end in bind, which resolves the three children and throws if any is
 * missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ViewPostItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frView;

  /**
   * Despite its prefix, tvAuthor is a Material TextInputLayout, a container and not a TextView;
   * tvContent is a TextInputEditText, which does extend TextView.
   */
  @NonNull
  public final TextInputLayout tvAuthor;

  @NonNull
  public final TextInputEditText tvContent;

  @NonNull
  public final TextView tvLastTime;

  private ViewPostItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frView,
      @NonNull TextInputLayout tvAuthor, @NonNull TextInputEditText tvContent,
      @NonNull TextView tvLastTime) {
    this.rootView = rootView;
    this.frView = frView;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLastTime = tvLastTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated view; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.view_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is frView; a root that is not a FrameLayout throws ClassCastException
      // before any child lookup.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.tvAuthor;
      // A null result, or no descendant with this id, sends control past the block with id still
      // set to R.id.tvAuthor.
      TextInputLayout tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextInputEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root fills both rootView and frView.
      return new ViewPostItemBinding((FrameLayout) rootView, frView, tvAuthor, tvContent,
          tvLastTime);
    }
    // For example, a missing tvLastTime leaves id at R.id.tvLastTime, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
