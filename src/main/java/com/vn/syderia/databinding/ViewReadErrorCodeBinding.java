/*
 * Binds the view_read_error_code layout to eight typed fields. inflate produces the tree and
 * passes its root to bind, which finds each child by id in declaration order. The binding is built
 * through the private constructor only when all are present. Fields are final and set once, so the
 * binding stays tied to the tree it was created from. A missing view or wrongly typed root makes
 * bind throw rather than return.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReadErrorCodeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every public field is a descendant of this FrameLayout, found by
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClearDTC;

  @NonNull
  public final Button btnReadAgain;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Called only from bind, after each lookup returned non-null.
   */
  private ViewReadErrorCodeBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnClearDTC, @NonNull Button btnReadAgain, @NonNull LinearLayout lnTitle,
      @NonNull RecyclerView lstView, @NonNull TextView tvInfo, @NonNull LinearLayout viewButton,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearDTC = btnClearDTC;
    this.btnReadAgain = btnReadAgain;
    this.lnTitle = lnTitle;
    this.lstView = lstView;
    this.tvInfo = tvInfo;
    this.viewButton = viewButton;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, leaving the caller
   * to place getRoot() in a hierarchy.
   */
  @NonNull
  public static ViewReadErrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, not by the inflater, so attachToParent true
   * requires a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static ViewReadErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_error_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of another class than the declared field throws
   * ClassCastException at its assignment; the root is cast last, in the constructor call.
   */
  @NonNull
  public static ViewReadErrorCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearDTC;
      Button btnClearDTC = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDTC == null) {
        break missingId;
      }

      id = R.id.btnReadAgain;
      Button btnReadAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAgain == null) {
        break missingId;
      }

      id = R.id.lnTitle;
      LinearLayout lnTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      return new ViewReadErrorCodeBinding((FrameLayout) rootView, btnBack, btnClearDTC,
          btnReadAgain, lnTitle, lstView, tvInfo, viewButton, viewInfo);
    }
    // For example, with btnReadAgain and tvInfo both absent the block exits at btnReadAgain, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
