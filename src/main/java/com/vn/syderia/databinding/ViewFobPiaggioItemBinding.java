/*
 * Binds the view_fob_piaggio_item layout, whose root is itself exposed as frRoot alongside four
 * children found by id. inflate builds the tree and passes its root to bind, which checks the
 * children in order and throws for the first missing one. Because frRoot is the root, a returned
 * binding always holds the same FrameLayout twice, once as frRoot and once behind getRoot.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewFobPiaggioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnSet;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView edtContent;

  /**
   * Same instance as rootView and the value of getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvTitle;

  private ViewFobPiaggioItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnSet,
      @NonNull CardView cardView, @NonNull TextView edtContent, @NonNull FrameLayout frRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.cardView = cardView;
    this.edtContent = edtContent;
    this.frRoot = frRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFobPiaggioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFobPiaggioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fob_piaggio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFobPiaggioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSet;
      ImageButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edtContent;
      TextView edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing; because this cast runs before the
      // tvTitle check, a root that is not a FrameLayout throws ClassCastException even when
      // tvTitle is also absent.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewFobPiaggioItemBinding((FrameLayout) rootView, btnSet, cardView, edtContent,
          frRoot, tvTitle);
    }
    // id here is the first of btnSet, cardView, edtContent or tvTitle that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
