/*
 * Holds typed references to seven views of the activity_thread_detail layout: an EditText, a
 * ListView, toolbar views and two FrameLayout fields. Both inflate overloads inflate that layout
 * and send its root to bind, which may also be called on a root inflated elsewhere; bind finds
 * each view, throws on the first absent one, and only then builds the instance through the private
 * constructor. Nothing beyond the root and these references is stored.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityThreadDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root must be a FrameLayout, since bind casts it after all lookups
   * pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnSend is a FrameLayout here, so callers get only View and FrameLayout methods on it, not the
   * Button class.
   */
  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ListView lstView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only caller and every argument is already known to be non-null.
   */
  private ActivityThreadDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSend,
      @NonNull EditText edtInput, @NonNull FrameLayout frToolbar, @NonNull ImageView imgBack,
      @NonNull ListView lstView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtInput = edtInput;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.lstView = lstView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent still supplies layout params.
    // attachToParent true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_thread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the missed view. With edtInput and
    // lstView both absent, the block stops at edtInput and only that name is reported.
    missingId: {
      id = R.id.btnSend;
      FrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lstView;
      ListView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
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

      return new ActivityThreadDetailBinding((FrameLayout) rootView, btnSend, edtInput, frToolbar,
          imgBack, lstView, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
