/*
 * Wraps the view tree of the view_dynamic_1_item layout and exposes its named views as typed final
 * fields. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * required view by ID under that root, and only once all of them are found does it call the
 * private constructor. If a view is missing, bind stops with a NullPointerException naming the
 * first ID that failed, in the order the lookups run.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDynamic1ItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it receives to FrameLayout,
   * so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction1;

  @NonNull
  public final TextView btnAction2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frBgViewOut;

  /**
   * Same object as rootView, not a child: bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnAds;

  @NonNull
  public final LinearLayout lnBgView;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLand;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ViewDynamic1ItemBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction1,
      @NonNull TextView btnAction2, @NonNull CardView cardView, @NonNull FrameLayout frBgViewOut,
      @NonNull FrameLayout frView, @NonNull ImageView imgView, @NonNull LinearLayout lnAds,
      @NonNull LinearLayout lnBgView, @NonNull LinearLayout lnButton,
      @NonNull LinearLayout lnContent, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionLand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.cardView = cardView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.imgView = imgView;
    this.lnAds = lnAds;
    this.lnBgView = lnBgView;
    this.lnButton = lnButton;
    this.lnContent = lnContent;
    this.tvDescription = tvDescription;
    this.tvDescriptionLand = tvDescriptionLand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamic1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the new root no parent layout params and attaches it nowhere; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamic1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params from
    // the parent, while attaching is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_dynamic_1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamic1ItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the block
    // never falls through because it ends in a return.
    missingId: {
      id = R.id.btnAction1;
      TextView btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      TextView btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frBgViewOut;
      FrameLayout frBgViewOut = ViewBindings.findChildViewById(rootView, id);
      if (frBgViewOut == null) {
        break missingId;
      }

      // The root itself serves as frView. A root that is not a FrameLayout throws
      // ClassCastException here, but only if the four lookups above succeeded first.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnAds;
      LinearLayout lnAds = ViewBindings.findChildViewById(rootView, id);
      if (lnAds == null) {
        break missingId;
      }

      id = R.id.lnBgView;
      LinearLayout lnBgView = ViewBindings.findChildViewById(rootView, id);
      if (lnBgView == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLand;
      TextView tvDescriptionLand = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDynamic1ItemBinding((FrameLayout) rootView, btnAction1, btnAction2, cardView,
          frBgViewOut, frView, imgView, lnAds, lnBgView, lnButton, lnContent, tvDescription,
          tvDescriptionLand, tvTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
