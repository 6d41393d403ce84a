/*
 * Holds typed references to sixteen views of the activity_settings layout, including three
 * ImageView fields named imgBack, imgBack2 and imgBack3, a CustomPhotoView, a Material RangeSlider
 * and a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind, which
 * may also be called directly on a root inflated elsewhere. bind resolves every id in a fixed
 * order, throws on the first one not found, and only then calls the private constructor. Nothing
 * is stored besides the root and these references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so any other root class fails with
   * ClassCastException there.
   */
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

  /**
   * imgBack, imgBack2 and imgBack3 are three distinct required ImageView fields; a layout lacking
   * any one of them makes bind throw.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBack2;

  @NonNull
  public final ImageView imgBack3;

  /**
   * Typed as the project's CustomPhotoView, so the generic lookup in bind casts to that class, and
   * a plain view under this id fails with ClassCastException.
   */
  @NonNull
  public final CustomPhotoView imgPreview;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvSettingDisplay;

  @NonNull
  public final TextView tvSettingFont;

  @NonNull
  public final TextView tvSettingLanguage;

  @NonNull
  public final LinearLayout viewSettingDisplay;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContent,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frViewImage,
      @NonNull ImageView imgAvatarTmp, @NonNull ImageView imgBack, @NonNull ImageView imgBack2,
      @NonNull ImageView imgBack3, @NonNull CustomPhotoView imgPreview,
      @NonNull RangeSlider rangeSlider, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvImageName, @NonNull TextView tvSettingDisplay,
      @NonNull TextView tvSettingFont, @NonNull TextView tvSettingLanguage,
      @NonNull LinearLayout viewSettingDisplay) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.frViewImage = frViewImage;
    this.imgAvatarTmp = imgAvatarTmp;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.imgBack3 = imgBack3;
    this.imgPreview = imgPreview;
    this.rangeSlider = rangeSlider;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvImageName = tvImageName;
    this.tvSettingDisplay = tvSettingDisplay;
    this.tvSettingFont = tvSettingFont;
    this.tvSettingLanguage = tvSettingLanguage;
    this.viewSettingDisplay = viewSettingDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent still provides layout params. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missed view. If imgBack2
    // is absent, lookups stop there and imgBack3 through viewSettingDisplay are never searched.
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
      CustomPhotoView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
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

      id = R.id.tvSettingDisplay;
      TextView tvSettingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDisplay == null) {
        break missingId;
      }

      id = R.id.tvSettingFont;
      TextView tvSettingFont = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFont == null) {
        break missingId;
      }

      id = R.id.tvSettingLanguage;
      TextView tvSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingLanguage == null) {
        break missingId;
      }

      id = R.id.viewSettingDisplay;
      LinearLayout viewSettingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingDisplay == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so no field is ever null.
      return new ActivitySettingsBinding((FrameLayout) rootView, frContent, frToolbar, frViewImage,
          imgAvatarTmp, imgBack, imgBack2, imgBack3, imgPreview, rangeSlider, toolbar, toolbarTitle,
          tvImageName, tvSettingDisplay, tvSettingFont, tvSettingLanguage, viewSettingDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with text such as "Missing required view with
    // ID: com.vn.syderia:id/rangeSlider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
