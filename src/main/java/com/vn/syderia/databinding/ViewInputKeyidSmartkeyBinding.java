/*
 * Binds the view_input_keyid_smartkey layout: a FrameLayout root with two buttons, an EditText,
 * five TextViews and two LinearLayouts. inflate builds the tree and hands its root to bind, which
 * looks up ten children by id in a fixed order and constructs the binding only when all are
 * present. Its views match ViewInputEcmidSmartkeyBinding's plus tvViewReadKey.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewInputKeyidSmartkeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  /**
   * If the layout lacks this view, bind throws even when the other nine views are present.
   */
  @NonNull
  public final TextView tvViewReadKey;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final LinearLayout viewInfo;

  /**
   * Only bind calls this, passing views it has already null-checked, so the fields need no further
   * checks.
   */
  private ViewInputKeyidSmartkeyBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull EditText edtContent, @NonNull TextView tvInfo,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvTitle,
      @NonNull TextView tvViewReadKey, @NonNull LinearLayout viewButton,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.edtContent = edtContent;
    this.tvInfo = tvInfo;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
    this.tvViewReadKey = tvViewReadKey;
    this.viewButton = viewButton;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputKeyidSmartkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputKeyidSmartkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflated view comes back rather than parent; attaching,
    // if asked, follows on the next lines.
    View root = inflater.inflate(R.layout.view_input_keyid_smartkey, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputKeyidSmartkeyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break keeps the first id not found, and later ids are
    // never searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewReadKey;
      TextView tvViewReadKey = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReadKey == null) {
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

      // Runs only after all ten lookups pass; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ViewInputKeyidSmartkeyBinding((FrameLayout) rootView, btnBack, btnOK, edtContent,
          tvInfo, tvText2, tvText3, tvTitle, tvViewReadKey, viewButton, viewInfo);
    }
    // A layout missing only tvViewReadKey passes the first seven checks and yields a message
    // ending in id/tvViewReadKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
