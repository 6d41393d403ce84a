/*
 * Holds typed references to the views of the view_drag_select_new layout, including scroll
 * containers, several LinearLayout lists, a function RecyclerView, menu button frames and a
 * progress frame. Callers obtain an instance by inflating through an inflate overload or by
 * passing an already inflated root to bind. bind performs eighteen child lookups in a fixed order
 * and stops at the first null. It reports that id's resource name in a NullPointerException.
 * Otherwise it passes the root, cast to FrameLayout and used twice, plus all eighteen views to the
 * constructor, which only stores them.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDragSelectNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout used under a button name, so any click handling is set on the frame itself.
   */
  @NonNull
  public final FrameLayout btnHideMenuFunction;

  @NonNull
  public final FrameLayout btnShowMenuFunction;

  @NonNull
  public final FrameLayout frLstFunction;

  /**
   * Same instance as rootView, because bind casts the root into it rather than searching for a
   * child.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final FrameLayout frZero;

  @NonNull
  public final LinearLayout lnSettingView;

  /**
   * The same id as lstColumn in ViewDragSelectBinding but held here as a LinearLayout. Code
   * written against one binding cannot assume the other's type for lstColumn, lstRow or lstView.
   */
  @NonNull
  public final LinearLayout lstColumn;

  /**
   * The only RecyclerView in this holder. The other list-named fields are LinearLayouts.
   */
  @NonNull
  public final RecyclerView lstFunction;

  @NonNull
  public final LinearLayout lstRow;

  @NonNull
  public final LinearLayout lstSettingView;

  @NonNull
  public final LinearLayout lstSettingView2;

  @NonNull
  public final LinearLayout lstView;

  @NonNull
  public final HorizontalScrollView scHorizontal;

  @NonNull
  public final HorizontalScrollView scHorizontal2;

  /**
   * NestedScrollView from androidx, while the horizontal scrollers are the platform
   * HorizontalScrollView.
   */
  @NonNull
  public final NestedScrollView scVertical;

  @NonNull
  public final NestedScrollView scVertical2;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final FrameLayout viewProgress;

  /**
   * Twenty parameters: the root plus nineteen fields. Six share the FrameLayout type and eight the
   * LinearLayout type, so arguments swapped at the call in bind would still compile. The order
   * there must match this signature exactly.
   */
  private ViewDragSelectNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnHideMenuFunction, @NonNull FrameLayout btnShowMenuFunction,
      @NonNull FrameLayout frLstFunction, @NonNull FrameLayout frRoot, @NonNull FrameLayout frZero,
      @NonNull LinearLayout lnSettingView, @NonNull LinearLayout lstColumn,
      @NonNull RecyclerView lstFunction, @NonNull LinearLayout lstRow,
      @NonNull LinearLayout lstSettingView, @NonNull LinearLayout lstSettingView2,
      @NonNull LinearLayout lstView, @NonNull HorizontalScrollView scHorizontal,
      @NonNull HorizontalScrollView scHorizontal2, @NonNull NestedScrollView scVertical,
      @NonNull NestedScrollView scVertical2, @NonNull TextView tvParameter,
      @NonNull LinearLayout viewButton, @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.btnHideMenuFunction = btnHideMenuFunction;
    this.btnShowMenuFunction = btnShowMenuFunction;
    this.frLstFunction = frLstFunction;
    this.frRoot = frRoot;
    this.frZero = frZero;
    this.lnSettingView = lnSettingView;
    this.lstColumn = lstColumn;
    this.lstFunction = lstFunction;
    this.lstRow = lstRow;
    this.lstSettingView = lstSettingView;
    this.lstSettingView2 = lstSettingView2;
    this.lstView = lstView;
    this.scHorizontal = scHorizontal;
    this.scHorizontal2 = scHorizontal2;
    this.scVertical = scVertical;
    this.scVertical2 = scVertical2;
    this.tvParameter = tvParameter;
    this.viewButton = viewButton;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A true attachToParent therefore calls addView on
    // parent and needs it non-null.
    View root = inflater.inflate(R.layout.view_drag_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragSelectNewBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The lookup order below decides which missing view is reported. For example, if both
    // scVertical and tvParameter are absent, the break happens while id is R.id.scVertical, so
    // only scVertical appears in the message.
    missingId: {
      id = R.id.btnHideMenuFunction;
      FrameLayout btnHideMenuFunction = ViewBindings.findChildViewById(rootView,
          R.id.btnHideMenuFunction);
      if (btnHideMenuFunction == null) {
        break missingId;
      }

      id = R.id.btnShowMenuFunction;
      FrameLayout btnShowMenuFunction = ViewBindings.findChildViewById(rootView,
          R.id.btnShowMenuFunction);
      if (btnShowMenuFunction == null) {
        break missingId;
      }

      id = R.id.frLstFunction;
      FrameLayout frLstFunction = ViewBindings.findChildViewById(rootView, R.id.frLstFunction);
      if (frLstFunction == null) {
        break missingId;
      }

      // The root itself is frRoot, so there is no lookup or null check between frLstFunction and
      // frZero. id keeps R.id.frLstFunction, whose lookup already succeeded.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.frZero;
      FrameLayout frZero = ViewBindings.findChildViewById(rootView, R.id.frZero);
      if (frZero == null) {
        break missingId;
      }

      id = R.id.lnSettingView;
      LinearLayout lnSettingView = ViewBindings.findChildViewById(rootView, R.id.lnSettingView);
      if (lnSettingView == null) {
        break missingId;
      }

      id = R.id.lstColumn;
      LinearLayout lstColumn = ViewBindings.findChildViewById(rootView, R.id.lstColumn);
      if (lstColumn == null) {
        break missingId;
      }

      id = R.id.lstFunction;
      RecyclerView lstFunction = ViewBindings.findChildViewById(rootView, R.id.lstFunction);
      if (lstFunction == null) {
        break missingId;
      }

      id = R.id.lstRow;
      LinearLayout lstRow = ViewBindings.findChildViewById(rootView, R.id.lstRow);
      if (lstRow == null) {
        break missingId;
      }

      id = R.id.lstSettingView;
      LinearLayout lstSettingView = ViewBindings.findChildViewById(rootView, R.id.lstSettingView);
      if (lstSettingView == null) {
        break missingId;
      }

      id = R.id.lstSettingView2;
      LinearLayout lstSettingView2 = ViewBindings.findChildViewById(rootView,
          R.id.lstSettingView2);
      if (lstSettingView2 == null) {
        break missingId;
      }

      id = R.id.lstView;
      LinearLayout lstView = ViewBindings.findChildViewById(rootView, R.id.lstView);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.scHorizontal;
      HorizontalScrollView scHorizontal = ViewBindings.findChildViewById(rootView,
          R.id.scHorizontal);
      if (scHorizontal == null) {
        break missingId;
      }

      id = R.id.scHorizontal2;
      HorizontalScrollView scHorizontal2 = ViewBindings.findChildViewById(rootView,
          R.id.scHorizontal2);
      if (scHorizontal2 == null) {
        break missingId;
      }

      id = R.id.scVertical;
      NestedScrollView scVertical = ViewBindings.findChildViewById(rootView, R.id.scVertical);
      if (scVertical == null) {
        break missingId;
      }

      id = R.id.scVertical2;
      NestedScrollView scVertical2 = ViewBindings.findChildViewById(rootView, R.id.scVertical2);
      if (scVertical2 == null) {
        break missingId;
      }

      id = R.id.tvParameter;
      TextView tvParameter = ViewBindings.findChildViewById(rootView, R.id.tvParameter);
      if (tvParameter == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, R.id.viewButton);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      FrameLayout viewProgress = ViewBindings.findChildViewById(rootView, R.id.viewProgress);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast of rootView requires a
      // FrameLayout root, and the same instance is passed again as frRoot.
      return new ViewDragSelectNewBinding((FrameLayout) rootView, btnHideMenuFunction,
          btnShowMenuFunction, frLstFunction, frRoot, frZero, lnSettingView, lstColumn, lstFunction,
          lstRow, lstSettingView, lstSettingView2, lstView, scHorizontal, scHorizontal2, scVertical,
          scVertical2, tvParameter, viewButton, viewProgress);
    }
    // Only reached through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
