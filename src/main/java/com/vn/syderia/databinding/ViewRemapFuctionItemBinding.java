/*
 * Binds one instance of the view_remap_fuction_item layout, which has an expand image, main and
 * sub containers, nine numbered function text views, a text view and a line container. Inflate
 * creates the layout and hands it to bind. Bind takes the root itself as frRoot, then finds the
 * other fourteen children in a fixed order. A missing child ends the search early and raises an
 * exception that names it. Because frRoot is the root, frRoot and getRoot() always refer to the
 * same FrameLayout, and code that holds either one is changing the same view.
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

import com.vn.syderia.R;

public final class ViewRemapFuctionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up like the other fields: bind assigns it from the root view, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgShowSub;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LinearLayout lnSub;

  @NonNull
  public final TextView tvFunction01;

  @NonNull
  public final TextView tvFunction02;

  @NonNull
  public final TextView tvFunction03;

  @NonNull
  public final TextView tvFunction04;

  @NonNull
  public final TextView tvFunction05;

  @NonNull
  public final TextView tvFunction06;

  @NonNull
  public final TextView tvFunction07;

  @NonNull
  public final TextView tvFunction08;

  @NonNull
  public final TextView tvFunction09;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout vLine;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * frRoot.
   */
  private ViewRemapFuctionItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull ImageView imgShowSub, @NonNull LinearLayout lnMain, @NonNull LinearLayout lnSub,
      @NonNull TextView tvFunction01, @NonNull TextView tvFunction02,
      @NonNull TextView tvFunction03, @NonNull TextView tvFunction04,
      @NonNull TextView tvFunction05, @NonNull TextView tvFunction06,
      @NonNull TextView tvFunction07, @NonNull TextView tvFunction08,
      @NonNull TextView tvFunction09, @NonNull TextView tvText, @NonNull LinearLayout vLine) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.imgShowSub = imgShowSub;
    this.lnMain = lnMain;
    this.lnSub = lnSub;
    this.tvFunction01 = tvFunction01;
    this.tvFunction02 = tvFunction02;
    this.tvFunction03 = tvFunction03;
    this.tvFunction04 = tvFunction04;
    this.tvFunction05 = tvFunction05;
    this.tvFunction06 = tvFunction06;
    this.tvFunction07 = tvFunction07;
    this.tvFunction08 = tvFunction08;
    this.tvFunction09 = tvFunction09;
    this.tvText = tvText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemapFuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the item's root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemapFuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, because attachToParent is passed to the inflater
    // as false; adding to the parent happens on the next lines.
    View root = inflater.inflate(R.layout.view_remap_fuction_item, parent, false);
    // A null parent together with attachToParent true is not allowed, because addView would be
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemapFuctionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no search and cannot be null here, so it has no check; the cast runs before
      // any child lookup, so a root that is not a FrameLayout throws ClassCastException before
      // anything else is searched.
      FrameLayout frRoot = (FrameLayout) rootView;

      // From here on, id is set before each search, so a break leaves it at the first ID not
      // found; for example, with tvFunction05 missing, imgShowSub, lnMain, lnSub and tvFunction01
      // to tvFunction04 succeed (seven finds), and id ends as R.id.tvFunction05.
      id = R.id.imgShowSub;
      ImageView imgShowSub = ViewBindings.findChildViewById(rootView, id);
      if (imgShowSub == null) {
        break missingId;
      }

      id = R.id.lnMain;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.lnSub;
      LinearLayout lnSub = ViewBindings.findChildViewById(rootView, id);
      if (lnSub == null) {
        break missingId;
      }

      id = R.id.tvFunction01;
      TextView tvFunction01 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction01 == null) {
        break missingId;
      }

      id = R.id.tvFunction02;
      TextView tvFunction02 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction02 == null) {
        break missingId;
      }

      id = R.id.tvFunction03;
      TextView tvFunction03 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction03 == null) {
        break missingId;
      }

      id = R.id.tvFunction04;
      TextView tvFunction04 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction04 == null) {
        break missingId;
      }

      id = R.id.tvFunction05;
      TextView tvFunction05 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction05 == null) {
        break missingId;
      }

      id = R.id.tvFunction06;
      TextView tvFunction06 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction06 == null) {
        break missingId;
      }

      id = R.id.tvFunction07;
      TextView tvFunction07 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction07 == null) {
        break missingId;
      }

      id = R.id.tvFunction08;
      TextView tvFunction08 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction08 == null) {
        break missingId;
      }

      id = R.id.tvFunction09;
      TextView tvFunction09 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction09 == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vLine;
      LinearLayout vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This cast repeats the one made for frRoot and cannot fail here, because that earlier cast
      // already succeeded on the same view.
      return new ViewRemapFuctionItemBinding((FrameLayout) rootView, frRoot, imgShowSub, lnMain,
          lnSub, tvFunction01, tvFunction02, tvFunction03, tvFunction04, tvFunction05, tvFunction06,
          tvFunction07, tvFunction08, tvFunction09, tvText, vLine);
    }
    // Converts the failing int ID into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
