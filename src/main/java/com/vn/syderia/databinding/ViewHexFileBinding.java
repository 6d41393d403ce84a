/*
 * Binds the view_hex_file layout, giving typed access to four buttons, a file-name label and a
 * content container. inflate builds the hierarchy and hands it to bind. bind checks the six
 * required children in order and constructs the holder only when all are present; otherwise it
 * throws with the first missing resource name. getRoot returns the FrameLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewHexFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final TextView lblFileName;

  @NonNull
  public final LinearLayout lnContent;

  private ViewHexFileBinding(@NonNull FrameLayout rootView, @NonNull Button btnOpen,
      @NonNull Button btnRead, @NonNull Button btnSave, @NonNull Button btnWrite,
      @NonNull TextView lblFileName, @NonNull LinearLayout lnContent) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRead = btnRead;
    this.btnSave = btnSave;
    this.btnWrite = btnWrite;
    this.lblFileName = lblFileName;
    this.lnContent = lnContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHexFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches manually with addView when attachToParent is true, which
   * requires a non-null parent. The parent is passed in either case so it can supply layout params
   * for the root.
   */
  @NonNull
  public static ViewHexFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hex_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, in the order btnOpen, btnRead, btnSave, btnWrite, lblFileName,
   * lnContent. The first null decides the reported id: with btnSave and lnContent both absent, the
   * message names btnSave.
   */
  @NonNull
  public static ViewHexFileBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRead;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      Button btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.lblFileName;
      TextView lblFileName = ViewBindings.findChildViewById(rootView, id);
      if (lblFileName == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      // All six children were found. rootView must be a FrameLayout for this cast to succeed.
      return new ViewHexFileBinding((FrameLayout) rootView, btnOpen, btnRead, btnSave, btnWrite,
          lblFileName, lnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
