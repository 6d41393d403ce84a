/*
 * Binds the activity_content layout to its FrameLayout top view and eleven typed child views, one
 * of them a CustomPhotoView. Inflate creates the view tree and passes its top view to bind. Bind
 * looks up every child by ID in a set order and stops at the first that is not found with a
 * NullPointerException naming that ID. The constructor runs only after all eleven lookups succeed,
 * so every public field holds a found view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

/**
 * Instances exist only through bind, so holding one means all eleven views were found under the
 * root.
 */
public final class ActivityContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frViewImage;

  @NonNull
  public final ImageView imgAvatarTmp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBack2;

  @NonNull
  public final ImageView imgBack3;

  /**
   * Typed as CustomPhotoView, so the view with this ID must be that class or a subclass of it.
   */
  @NonNull
  public final CustomPhotoView imgPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvImageName;

  /**
   * Private and check-free: bind is its only caller and passes only references it has tested for
   * null.
   */
  private ActivityContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContent,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frViewImage,
      @NonNull ImageView imgAvatarTmp, @NonNull ImageView imgBack, @NonNull ImageView imgBack2,
      @NonNull ImageView imgBack3, @NonNull CustomPhotoView imgPreview, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvImageName) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.frViewImage = frViewImage;
    this.imgAvatarTmp = imgAvatarTmp;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.imgBack3 = imgBack3;
    this.imgPreview = imgPreview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvImageName = tvImageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the reference bind received, cast to FrameLayout, with no copy made.
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attach, so the root starts
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so the inflater returns the layout's own top view and not the
    // parent; attaching is done just below instead.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    // A true flag with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the ID it was seeking; reaching the
    // end of the block always means a return, so only failures fall through to the throw.
    missingId: {
      id = R.id.frContent;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.frViewImage;
      FrameLayout frViewImage = ViewBindings.findChildViewById(rootView, id);
      if (frViewImage == null) {
        break missingId;
      }

      id = R.id.imgAvatarTmp;
      ImageView imgAvatarTmp = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTmp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBack2;
      ImageView imgBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack2 == null) {
        break missingId;
      }

      id = R.id.imgBack3;
      ImageView imgBack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack3 == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      // The typed local adds a cast, so a view with this ID that is not a CustomPhotoView throws
      // ClassCastException here instead of the missing-view error.
      CustomPhotoView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root must still be a FrameLayout or the
      // cast throws.
      return new ActivityContentBinding((FrameLayout) rootView, frContent, frToolbar, frViewImage,
          imgAvatarTmp, imgBack, imgBack2, imgBack3, imgPreview, toolbar, toolbarTitle,
          tvImageName);
    }
    // Example: if imgBack2 is missing but the six views before it exist, id equals R.id.imgBack2
    // and the message names it in package:id/imgBack2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
