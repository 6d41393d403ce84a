/*
 * Wraps the view_reset_ecm_item layout, whose FrameLayout root holds a card, a title, a content
 * text and a set button. inflate builds the tree and delegates to bind. bind looks up four
 * children by id in a fixed order and takes the root itself as frRoot. The first child it cannot
 * find stops binding with a NullPointerException that names its id.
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

public final class ViewResetEcmItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnSet;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView edtContent;

  /**
   * The same FrameLayout object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvTitle;

  private ViewResetEcmItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnSet,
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
  public static ViewResetEcmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetEcmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Only the explicit addView below attaches it, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_reset_ecm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetEcmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The order of the checks decides which id is reported when several are missing. If both
    // cardView and tvTitle are absent, only cardView is named.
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

      // There is no lookup here: frRoot is the root cast directly, so it can never be reported
      // missing. id keeps the previous lookup's value until the tvTitle step sets it.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts require the layout root to be a FrameLayout. A root of another class throws
      // ClassCastException at the earlier frRoot cast, before any binding is returned.
      return new ViewResetEcmItemBinding((FrameLayout) rootView, btnSet, cardView, edtContent,
          frRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
