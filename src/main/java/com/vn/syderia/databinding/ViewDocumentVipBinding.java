/*
 * Holds typed references to the views of the view_document_vip layout: five buttons, three text
 * views, three LinearLayout containers, a RecyclerView inside a SwipeRefreshLayout, and the
 * FrameLayout root. Callers obtain an instance either by inflating the layout or by passing an
 * existing root to bind. bind resolves thirteen child ids one after another and stops at the first
 * that is absent. It then throws an exception whose message carries that id's resource name.
 * Otherwise it hands all views to the private constructor, which only stores them.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDocumentVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnInputCode;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnTrial;

  @NonNull
  public final Button btnUpdate;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root itself, not by
   * searching for a child, so it exists only under this second name.
   */
  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final LinearLayout viewInputSmartToolCode;

  @NonNull
  public final LinearLayout viewPurchase;

  @NonNull
  public final LinearLayout viewVip;

  /**
   * The argument order must match the field order used at the call in bind. Many parameters share
   * a type (five Buttons, three TextViews, three LinearLayouts), so a swap there would still
   * compile.
   */
  private ViewDocumentVipBinding(@NonNull FrameLayout rootView, @NonNull Button btnInputCode,
      @NonNull Button btnPurchase, @NonNull Button btnRestore, @NonNull Button btnTrial,
      @NonNull Button btnUpdate, @NonNull FrameLayout frRoot, @NonNull RecyclerView lstView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvOr,
      @NonNull TextView tvText, @NonNull TextView tvTutorial,
      @NonNull LinearLayout viewInputSmartToolCode, @NonNull LinearLayout viewPurchase,
      @NonNull LinearLayout viewVip) {
    this.rootView = rootView;
    this.btnInputCode = btnInputCode;
    this.btnPurchase = btnPurchase;
    this.btnRestore = btnRestore;
    this.btnTrial = btnTrial;
    this.btnUpdate = btnUpdate;
    this.frRoot = frRoot;
    this.lstView = lstView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOr = tvOr;
    this.tvText = tvText;
    this.tvTutorial = tvTutorial;
    this.viewInputSmartToolCode = viewInputSmartToolCode;
    this.viewPurchase = viewPurchase;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately below rather than by the inflater. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_document_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentVipBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in the order written, so when several ids are missing only the first one is
    // reported. For example, if both btnRestore and tvOr are absent, id is R.id.btnRestore at the
    // break and the message names it.
    missingId: {
      id = R.id.btnInputCode;
      Button btnInputCode = ViewBindings.findChildViewById(rootView, R.id.btnInputCode);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, R.id.btnPurchase);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, R.id.btnRestore);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTrial;
      Button btnTrial = ViewBindings.findChildViewById(rootView, R.id.btnTrial);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btnUpdate);
      if (btnUpdate == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is itself the frRoot view. id is left
      // at R.id.btnUpdate, which no longer matters because the lookup before succeeded.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, R.id.lstView);
      if (lstView == null) {
        break missingId;
      }

      // The resource id uses the underscore form although the field is camel case. A rename in the
      // layout must follow swipe_refresh_layout, not the field name.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, R.id.tvOr);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, R.id.tvTutorial);
      if (tvTutorial == null) {
        break missingId;
      }

      // Here too the id (view_input_smart_tool_code) differs in style from the field name
      // viewInputSmartToolCode, and so does view_vip below.
      id = R.id.view_input_smart_tool_code;
      LinearLayout viewInputSmartToolCode = ViewBindings.findChildViewById(rootView,
          R.id.view_input_smart_tool_code);
      if (viewInputSmartToolCode == null) {
        break missingId;
      }

      id = R.id.viewPurchase;
      LinearLayout viewPurchase = ViewBindings.findChildViewById(rootView, R.id.viewPurchase);
      if (viewPurchase == null) {
        break missingId;
      }

      id = R.id.view_vip;
      LinearLayout viewVip = ViewBindings.findChildViewById(rootView, R.id.view_vip);
      if (viewVip == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed. rootView and frRoot are passed as the
      // same object.
      return new ViewDocumentVipBinding((FrameLayout) rootView, btnInputCode, btnPurchase,
          btnRestore, btnTrial, btnUpdate, frRoot, lstView, swipeRefreshLayout, tvOr, tvText,
          tvTutorial, viewInputSmartToolCode, viewPurchase, viewVip);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
