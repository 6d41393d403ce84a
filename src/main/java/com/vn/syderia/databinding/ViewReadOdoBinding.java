/*
 * Holds typed references to the children of the view_read_odo layout, so callers reach its back,
 * OK and info buttons, card, image and three text views without doing their own lookups. Either
 * inflate overload builds the layout and passes the root to bind. Bind resolves every child by ID
 * and wraps them in one object. Bind can also be called directly on a root that was inflated
 * elsewhere. Every field is final and set once in the private constructor, so the references never
 * change for the life of the binding. A layout that lacks any expected child makes bind throw
 * instead of returning a partial binding.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReadOdoBinding implements ViewBinding {
  /**
   * The FrameLayout that bind received; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleOld;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final FrameLayout viewButton;

  /**
   * Private, so instances come only from bind, which has already checked each child argument
   * against null.
   */
  private ViewReadOdoBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton btnInfo, @NonNull Button btnOK, @NonNull CardView cardView,
      @NonNull ImageView imgView, @NonNull TextView tvContent, @NonNull TextView tvTitleOld,
      @NonNull TextView tvUnit, @NonNull FrameLayout viewButton) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnOK = btnOK;
    this.cardView = cardView;
    this.imgView = imgView;
    this.tvContent = tvContent;
    this.tvTitleOld = tvTitleOld;
    this.tvUnit = tvUnit;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadOdoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadOdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so the root gets its layout params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_read_odo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadOdoBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before each lookup and the lookups run in a fixed order, so a break leaves id
    // holding the first ID that was not found; for example, if btnOK is missing, btnBack and
    // btnInfo succeed, the block exits with id = R.id.btnOK, and tvUnit and the rest are never
    // searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.tvTitleOld;
      TextView tvTitleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOld == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewButton;
      FrameLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ViewReadOdoBinding((FrameLayout) rootView, btnBack, btnInfo, btnOK, cardView,
          imgView, tvContent, tvTitleOld, tvUnit, viewButton);
    }
    // getResourceName turns the int ID into its readable type/entry name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
