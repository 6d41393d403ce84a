/*
 * Inflates the view_production layout and resolves ten required views below its FrameLayout root
 * into public final fields, so callers reach them without repeated lookups. Both inflate overloads
 * lead to bind, which is the only place an instance is built, since the constructor is private.
 * bind looks up each id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. As a result, a binding it returns never holds a null field. The root
 * and frRoot fields refer to the same FrameLayout object.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewProductionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as frRoot, because bind casts the one root view for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnSpMoto;

  @NonNull
  public final LinearLayout lnSpOto;

  @NonNull
  public final ScrollView srSpMoto;

  @NonNull
  public final ScrollView srSpOto;

  @NonNull
  public final TextView tvSpMoto;

  @NonNull
  public final TextView tvSpOto;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final WebView webView;

  private ViewProductionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnSpMoto,
      @NonNull LinearLayout lnSpOto, @NonNull ScrollView srSpMoto, @NonNull ScrollView srSpOto,
      @NonNull TextView tvSpMoto, @NonNull TextView tvSpOto, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull WebView webView) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.lnContent = lnContent;
    this.lnSpMoto = lnSpMoto;
    this.lnSpOto = lnSpOto;
    this.srSpMoto = srSpMoto;
    this.srSpOto = srSpOto;
    this.tvSpMoto = tvSpMoto;
    this.tvSpOto = tvSpOto;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, and the add is done by hand below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once rather than a missing-id error.
      FrameLayout frRoot = (FrameLayout) rootView;

      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if lnSpOto is absent, lnContent and lnSpMoto are found, id becomes
      // R.id.lnSpOto, the break skips the remaining lookups, and the message names lnSpOto.
      id = R.id.lnContent;
      // findChildViewById searches the views below rootView. A view found with this id but of
      // another class makes the cast throw ClassCastException.
      LinearLayout lnContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnSpMoto;
      LinearLayout lnSpMoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnSpMoto == null) {
        break missingId;
      }

      id = R.id.lnSpOto;
      LinearLayout lnSpOto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnSpOto == null) {
        break missingId;
      }

      id = R.id.srSpMoto;
      ScrollView srSpMoto = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (srSpMoto == null) {
        break missingId;
      }

      id = R.id.srSpOto;
      ScrollView srSpOto = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (srSpOto == null) {
        break missingId;
      }

      id = R.id.tvSpMoto;
      TextView tvSpMoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpMoto == null) {
        break missingId;
      }

      id = R.id.tvSpOto;
      TextView tvSpOto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpOto == null) {
        break missingId;
      }

      id = R.id.vLine1;
      // Kept as a plain View, so no cast is needed and any widget type under this id is accepted.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ViewProductionBinding((FrameLayout) rootView, frRoot, lnContent, lnSpMoto,
          lnSpOto, srSpMoto, srSpOto, tvSpMoto, tvSpOto, vLine1, vLine2, webView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, so
    // the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
