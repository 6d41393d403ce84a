/*
 * Binds the view_video_player layout to sixteen typed child views: frames, buttons, images, text
 * labels, a seek bar, a TextureView, a WebView, a toolbar and progress views. inflate builds the
 * tree and passes the root to bind, which looks each child up by id in field order. Only when all
 * sixteen are found does it construct the binding; the first absent one ends binding with a
 * NullPointerException naming its resource id. Every field is final and set once in the
 * constructor.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
  /**
   * Root FrameLayout of the inflated tree, the object getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final FrameLayout controlView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final FrameLayout frPlayer;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final FrameLayout frWeb;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBack2;

  /**
   * A ProgressBar widget, unlike viewProgressBar, which is a FrameLayout container.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout viewProgressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private: instances come only from bind, which passes every view non-null.
   */
  private ViewVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlay,
      @NonNull FrameLayout controlView, @NonNull TextView endText, @NonNull FrameLayout frPlayer,
      @NonNull FrameLayout frToolbar, @NonNull FrameLayout frWeb, @NonNull ImageView imgBack,
      @NonNull ImageView imgBack2, @NonNull ProgressBar progressBar, @NonNull SeekBar seekbar,
      @NonNull TextView startText, @NonNull TextureView textureView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout viewProgressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.controlView = controlView;
    this.endText = endText;
    this.frPlayer = frPlayer;
    this.frToolbar = frToolbar;
    this.frWeb = frWeb;
    this.imgBack = imgBack;
    this.imgBack2 = imgBack2;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.startText = startText;
    this.textureView = textureView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewProgressBar = viewProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only supplies layout parameters; attaching is done
    // manually and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a lookup returns null and the block is left,
    // id still holds that view's id for the error message.
    int id;
    // Lookups follow field order and the first null wins: if fr_player is absent, the twelve later
    // lookups are skipped and the message names fr_player.
    missingId: {
      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.controlView;
      FrameLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // Snake_case ids like fr_player, fr_web and toolbar_title map to camelCase fields.
      id = R.id.fr_player;
      FrameLayout frPlayer = ViewBindings.findChildViewById(rootView, id);
      if (frPlayer == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.fr_web;
      FrameLayout frWeb = ViewBindings.findChildViewById(rootView, id);
      if (frWeb == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts; a view with this id that is not an
      // androidx.appcompat Toolbar throws ClassCastException rather than being reported missing.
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

      id = R.id.viewProgressBar;
      FrameLayout viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout, and argument order must match the constructor's parameter list.
      return new ViewVideoPlayerBinding((FrameLayout) rootView, btnPlay, controlView, endText,
          frPlayer, frToolbar, frWeb, imgBack, imgBack2, progressBar, seekbar, startText,
          textureView, toolbar, toolbarTitle, viewProgressBar, webView);
    }
    // getResourceName renders the failing id as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
