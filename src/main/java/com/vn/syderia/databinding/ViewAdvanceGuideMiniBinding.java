/*
 * Gives typed access to a FrameLayout-rooted layout with a zoomable PhotoView, title and content
 * texts, and a row of two buttons, each made of a layout, an icon and a title. inflate builds the
 * view tree and hands it to bind. bind looks up all ten children in a fixed order and builds the
 * holder only if every one is found. The fields are final and set once in the private constructor,
 * so a binding always refers to the views of the one tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.vn.syderia.R;

public final class ViewAdvanceGuideMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final ImageView btnLeftIcon;

  @NonNull
  public final TextView btnLeftTitle;

  @NonNull
  public final LinearLayout btnRight;

  @NonNull
  public final ImageView btnRightIcon;

  @NonNull
  public final TextView btnRightTitle;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewAdvanceGuideMiniBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLeft,
      @NonNull ImageView btnLeftIcon, @NonNull TextView btnLeftTitle,
      @NonNull LinearLayout btnRight, @NonNull ImageView btnRightIcon,
      @NonNull TextView btnRightTitle, @NonNull PhotoView imgView, @NonNull LinearLayout lnButton,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnLeftIcon = btnLeftIcon;
    this.btnLeftTitle = btnLeftTitle;
    this.btnRight = btnRight;
    this.btnRightIcon = btnRightIcon;
    this.btnRightTitle = btnRightTitle;
    this.imgView = imgView;
    this.lnButton = lnButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvanceGuideMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached,
    // so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvanceGuideMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards gives one path for both cases. parent must
    // be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_advance_guide_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvanceGuideMiniBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in the order written and stop at the first absent id. For example, if both
      // tvContent and tvTitle are missing, the error names only tvContent.
      id = R.id.btnLeft;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnLeftIcon;
      ImageView btnLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftIcon == null) {
        break missingId;
      }

      id = R.id.btnLeftTitle;
      TextView btnLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftTitle == null) {
        break missingId;
      }

      id = R.id.btnRight;
      LinearLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRightIcon;
      ImageView btnRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnRightIcon == null) {
        break missingId;
      }

      id = R.id.btnRightTitle;
      TextView btnRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTitle == null) {
        break missingId;
      }

      id = R.id.imgView;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to FrameLayout, which throws ClassCastException
      // for any other root type.
      return new ViewAdvanceGuideMiniBinding((FrameLayout) rootView, btnLeft, btnLeftIcon,
          btnLeftTitle, btnRight, btnRightIcon, btnRightTitle, imgView, lnButton, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
