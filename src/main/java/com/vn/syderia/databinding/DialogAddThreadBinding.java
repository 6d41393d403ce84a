/*
 * Wraps the add-thread dialog layout in typed view references: inflate builds the layout and
 * passes its root to bind, which finds the button and two text fields by id and throws if any is
 * absent. The root must be a FrameLayout and serves as both getRoot and frDialog. Instances come
 * only from inflate or bind, since the constructor is private.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogAddThreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddThread;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final FrameLayout frDialog;

  private DialogAddThreadBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddThread,
      @NonNull EditText edtDescription, @NonNull TextInputEditText edtName,
      @NonNull FrameLayout frDialog) {
    this.rootView = rootView;
    this.btnAddThread = btnAddThread;
    this.edtDescription = edtDescription;
    this.edtName = edtName;
    this.frDialog = frDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_add_thread, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddThread;
      Button btnAddThread = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThread == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // frDialog is the root itself, so there is no lookup; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      FrameLayout frDialog = (FrameLayout) rootView;

      return new DialogAddThreadBinding((FrameLayout) rootView, btnAddThread, edtDescription,
          edtName, frDialog);
    }
    // Reached only through break, with id holding the first lookup that failed; views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
