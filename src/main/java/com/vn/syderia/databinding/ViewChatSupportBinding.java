/*
 * Binds the view_chat_support layout, which holds a message list, a text field and two frame-based
 * controls, to a holder with one final field per view. inflate creates the tree and passes its
 * root to bind. bind resolves the children by id in a fixed order and throws at the first one
 * missing. frRoot is the root view itself, so it and rootView refer to the same FrameLayout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewChatSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final FrameLayout btnAttachFile;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final FrameLayout ftBackground;

  @NonNull
  public final RecyclerView lstView;

  private ViewChatSupportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnAction,
      @NonNull FrameLayout btnAttachFile, @NonNull EditText edtContent,
      @NonNull FrameLayout frRoot, @NonNull FrameLayout ftBackground,
      @NonNull RecyclerView lstView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnAttachFile = btnAttachFile;
    this.edtContent = edtContent;
    this.frRoot = frRoot;
    this.ftBackground = ftBackground;
    this.lstView = lstView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the root
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatSupportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Leaving this block early keeps id set to the lookup that failed. With btnAction and
    // btnAttachFile found but edtContent absent, the message names edtContent.
    missingId: {
      id = R.id.btnAction;
      FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAttachFile;
      FrameLayout btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no id is checked for it and it can't
      // trigger the missing-view error.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.ftBackground;
      FrameLayout ftBackground = ViewBindings.findChildViewById(rootView, id);
      if (ftBackground == null) {
        break missingId;
      }

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed.
      return new ViewChatSupportBinding((FrameLayout) rootView, btnAction, btnAttachFile, edtContent,
          frRoot, ftBackground, lstView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
