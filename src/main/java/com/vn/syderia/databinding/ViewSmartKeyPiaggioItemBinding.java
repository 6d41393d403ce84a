/*
 * Binds the root and four child views of the view_smart_key_piaggio_item layout to typed fields,
 * following the same path as the account binding. inflate calls bind, and bind checks each
 * required id in turn, either building the binding or throwing a NullPointerException that names
 * the first id found missing. frRoot is not searched for; it is taken from the root itself.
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

public final class ViewSmartKeyPiaggioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnSet;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as TextView despite the edt prefix, so any TextView or subclass under this id is
   * accepted.
   */
  @NonNull
  public final TextView edtContent;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final TextView tvTitle;

  private ViewSmartKeyPiaggioItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnSet, @NonNull CardView cardView, @NonNull TextView edtContent,
      @NonNull FrameLayout frRoot, @NonNull TextView tvTitle) {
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
  public static ViewSmartKeyPiaggioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartKeyPiaggioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the returned view is always the item's own
    // root.
    View root = inflater.inflate(R.layout.view_smart_key_piaggio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartKeyPiaggioItemBinding bind(@NonNull View rootView) {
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

      // frRoot is the layout's root view itself
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout twice, for frRoot and for the root field, so frRoot and
      // getRoot() return the same object.
      return new ViewSmartKeyPiaggioItemBinding((FrameLayout) rootView, btnSet, cardView,
          edtContent, frRoot, tvTitle);
    }
    // Reached only after a break; id still holds the last id tried, for example R.id.cardView when
    // the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
