/*
 * Holds one inflated copy of the view_editor_odo layout and exposes its fourteen required child
 * views as final fields. The field names and types match ViewEditorOdo2Binding, but this class
 * inflates its own layout resource. The inflate methods inflate that layout and always finish in
 * bind, which also accepts a view inflated elsewhere. bind checks the children by id in a fixed
 * order and creates the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

public final class ViewEditorOdoBinding implements ViewBinding {
  /**
   * This is the layout's root. It must be a FrameLayout, because bind casts the incoming view to
   * this type when it builds the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnReadIC;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final Button btnWriteIC;

  @NonNull
  public final TextInputEditText edtValueRead;

  @NonNull
  public final TextInputEditText edtValueWrite;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final ImageView imgWrite;

  @NonNull
  public final TextView lblFileName;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextInputLayout tlValueRead;

  @NonNull
  public final TextInputLayout tlValueWrite;

  /**
   * This constructor is private and is only reached from bind, after every argument has been
   * checked as non-null.
   */
  private ViewEditorOdoBinding(@NonNull FrameLayout rootView, @NonNull Button btnOpen,
      @NonNull Button btnRead, @NonNull Button btnReadIC, @NonNull Button btnSave,
      @NonNull Button btnWrite, @NonNull Button btnWriteIC,
      @NonNull TextInputEditText edtValueRead, @NonNull TextInputEditText edtValueWrite,
      @NonNull ImageView imgRead, @NonNull ImageView imgWrite, @NonNull TextView lblFileName,
      @NonNull LinearLayout lnContent, @NonNull TextInputLayout tlValueRead,
      @NonNull TextInputLayout tlValueWrite) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRead = btnRead;
    this.btnReadIC = btnReadIC;
    this.btnSave = btnSave;
    this.btnWrite = btnWrite;
    this.btnWriteIC = btnWriteIC;
    this.edtValueRead = edtValueRead;
    this.edtValueWrite = edtValueWrite;
    this.imgRead = imgRead;
    this.imgWrite = imgWrite;
    this.lblFileName = lblFileName;
    this.lnContent = lnContent;
    this.tlValueRead = tlValueRead;
    this.tlValueWrite = tlValueWrite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditorOdoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorOdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only shapes the layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_editor_odo, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorOdoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Storing the id before each search means a break leaves id pointing at the view that was
      // not found. A found child whose class does not match its declared type throws
      // ClassCastException from the generic assignment.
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

      id = R.id.btnReadIC;
      Button btnReadIC = ViewBindings.findChildViewById(rootView, id);
      if (btnReadIC == null) {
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

      id = R.id.btnWriteIC;
      Button btnWriteIC = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteIC == null) {
        break missingId;
      }

      id = R.id.edtValueRead;
      TextInputEditText edtValueRead = ViewBindings.findChildViewById(rootView, id);
      if (edtValueRead == null) {
        break missingId;
      }

      id = R.id.edtValueWrite;
      TextInputEditText edtValueWrite = ViewBindings.findChildViewById(rootView, id);
      if (edtValueWrite == null) {
        break missingId;
      }

      id = R.id.imgRead;
      ImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.imgWrite;
      ImageView imgWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgWrite == null) {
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

      id = R.id.tlValueRead;
      TextInputLayout tlValueRead = ViewBindings.findChildViewById(rootView, id);
      if (tlValueRead == null) {
        break missingId;
      }

      id = R.id.tlValueWrite;
      TextInputLayout tlValueWrite = ViewBindings.findChildViewById(rootView, id);
      if (tlValueWrite == null) {
        break missingId;
      }

      // This line is reached only when all fourteen children were found. The FrameLayout cast of
      // the root is the last step that can fail.
      return new ViewEditorOdoBinding((FrameLayout) rootView, btnOpen, btnRead, btnReadIC, btnSave,
          btnWrite, btnWriteIC, edtValueRead, edtValueWrite, imgRead, imgWrite, lblFileName,
          lnContent, tlValueRead, tlValueWrite);
    }
    // For example, if btnOpen through btnWriteIC resolve but edtValueWrite does not, id is
    // R.id.edtValueWrite, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
