/*
 * Holds one inflated copy of the view_editor_odo_3 layout and exposes eighteen required child
 * views as final fields for the code that drives this screen. Unlike the other editor bindings,
 * every btn* child is typed as TextView, and the layout adds btnReset, a FrameLayout flbtnRead,
 * and the two labels tvEditorODO and tvModifyODO. The inflate methods inflate the layout and hand
 * the result to bind. bind resolves each child by id in declaration order and builds the binding
 * only when none is missing. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewEditorOdo3Binding implements ViewBinding {
  /**
   * This is the layout's top-level FrameLayout. bind casts its argument to this type, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The btn* fields are declared as TextView, so the layout may use any TextView subclass for
   * them, and callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final TextView btnReadIC;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final TextView btnWriteIC;

  @NonNull
  public final TextInputEditText edtValueRead;

  @NonNull
  public final TextInputEditText edtValueWrite;

  /**
   * This is a FrameLayout child found by its own id, separate from the root.
   */
  @NonNull
  public final FrameLayout flbtnRead;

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

  @NonNull
  public final TextView tvEditorODO;

  @NonNull
  public final TextView tvModifyODO;

  /**
   * This constructor is private, so the only way in is bind, which passes it nothing until every
   * lookup has returned non-null.
   */
  private ViewEditorOdo3Binding(@NonNull FrameLayout rootView, @NonNull TextView btnOpen,
      @NonNull TextView btnRead, @NonNull TextView btnReadIC, @NonNull TextView btnReset,
      @NonNull TextView btnSave, @NonNull TextView btnWrite, @NonNull TextView btnWriteIC,
      @NonNull TextInputEditText edtValueRead, @NonNull TextInputEditText edtValueWrite,
      @NonNull FrameLayout flbtnRead, @NonNull ImageView imgRead, @NonNull ImageView imgWrite,
      @NonNull TextView lblFileName, @NonNull LinearLayout lnContent,
      @NonNull TextInputLayout tlValueRead, @NonNull TextInputLayout tlValueWrite,
      @NonNull TextView tvEditorODO, @NonNull TextView tvModifyODO) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnRead = btnRead;
    this.btnReadIC = btnReadIC;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnWrite = btnWrite;
    this.btnWriteIC = btnWriteIC;
    this.edtValueRead = edtValueRead;
    this.edtValueWrite = edtValueWrite;
    this.flbtnRead = flbtnRead;
    this.imgRead = imgRead;
    this.imgWrite = imgWrite;
    this.lblFileName = lblFileName;
    this.lnContent = lnContent;
    this.tlValueRead = tlValueRead;
    this.tlValueWrite = tlValueWrite;
    this.tvEditorODO = tvEditorODO;
    this.tvModifyODO = tvModifyODO;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditorOdo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditorOdo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only provides layout params, and
    // attaching, when requested, happens explicitly below.
    View root = inflater.inflate(R.layout.view_editor_odo_3, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditorOdo3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search, so after a break it still names the view that was not found.
      // Each result is assigned through a generic return, so a child of the wrong class raises
      // ClassCastException instead of being treated as missing.
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnRead;
      TextView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnReadIC;
      TextView btnReadIC = ViewBindings.findChildViewById(rootView, id);
      if (btnReadIC == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      TextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.btnWriteIC;
      TextView btnWriteIC = ViewBindings.findChildViewById(rootView, id);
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

      // A FrameLayout lookup that sits between the text inputs and the images, so a missing
      // flbtnRead is reported before imgRead is ever checked.
      id = R.id.flbtnRead;
      FrameLayout flbtnRead = ViewBindings.findChildViewById(rootView, id);
      if (flbtnRead == null) {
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

      id = R.id.tvEditorODO;
      TextView tvEditorODO = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorODO == null) {
        break missingId;
      }

      id = R.id.tvModifyODO;
      TextView tvModifyODO = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyODO == null) {
        break missingId;
      }

      // At this point all eighteen lookups have succeeded, and only the root cast can still fail.
      return new ViewEditorOdo3Binding((FrameLayout) rootView, btnOpen, btnRead, btnReadIC,
          btnReset, btnSave, btnWrite, btnWriteIC, edtValueRead, edtValueWrite, flbtnRead, imgRead,
          imgWrite, lblFileName, lnContent, tlValueRead, tlValueWrite, tvEditorODO, tvModifyODO);
    }
    // For example, if every view up to lnContent is present but tlValueRead is absent, id equals
    // R.id.tlValueRead, and tlValueWrite, tvEditorODO and tvModifyODO are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
