/*
 * Binds the dialog_list_item layout to typed view fields. inflate creates the tree and passes it
 * to bind. bind finds six required children by id and fails on the first one that is absent. The
 * FrameLayout root is kept both as rootView and as frContent, and every field is fixed when the
 * object is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIconDelete;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icDone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed only as View, so any view class carrying the vLine id in this layout is accepted without
   * a cast failure.
   */
  @NonNull
  public final View vLine;

  private DialogListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flIconDelete, @NonNull FrameLayout frContent,
      @NonNull ImageView icDelete, @NonNull ImageView icDone, @NonNull TextView tvContent,
      @NonNull TextView tvDescription, @NonNull View vLine) {
    this.rootView = rootView;
    this.flIconDelete = flIconDelete;
    this.frContent = frContent;
    this.icDelete = icDelete;
    this.icDone = icDone;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params, and the
    // explicit addView attaches the root. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the id at break time is the id of the missing child. For
    // example, if flIconDelete and icDelete are found but icDone is not, the exception names
    // icDone.
    missingId: {
      id = R.id.flIconDelete;
      FrameLayout flIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (flIconDelete == null) {
        break missingId;
      }

      // frContent is the root, not a child. The cast throws ClassCastException for a root that is
      // not a FrameLayout, after flIconDelete has already been found.
      FrameLayout frContent = (FrameLayout) rootView;

      id = R.id.icDelete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.icDone;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogListItemBinding((FrameLayout) rootView, flIconDelete, frContent, icDelete,
          icDone, tvContent, tvDescription, vLine);
    }
    // Only the first missing child is reported, because ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
