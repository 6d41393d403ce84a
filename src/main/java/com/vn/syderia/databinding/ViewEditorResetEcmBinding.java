/*
 * Holds typed references to the views of the view_editor_reset_ecm layout so callers can reach
 * them without looking up ids themselves. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each of the thirteen required children by id in a fixed order and
 * passes them, with the FrameLayout root, to the private constructor. The resulting object only
 * stores these references and has no mutable state. If any child is absent, bind stops at the
 * first gap and throws a NullPointerException naming that id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewEditorResetEcmBinding implements ViewBinding {
/**
 * Root of the inflated layout; getRoot returns this same object, and it is set only from bind,
 * which casts the root to FrameLayout.
 */
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView btnOpen;

@NonNull
public final TextView btnRead;

@NonNull
public final TextView btnReadEeprom;

@NonNull
public final TextView btnReset;

@NonNull
public final TextView btnSave;

@NonNull
public final TextView btnWrite;

@NonNull
public final TextView btnWriteEeprom;

@NonNull
public final LinearLayout lnBottom3;

@NonNull
public final LinearLayout lnContent;

@NonNull
public final LinearLayout lnMainContent3;

@NonNull
public final RecyclerView lstView;

@NonNull
public final TextView tvEditor;

@NonNull
public final TextView tvEditor2;

/**
 * Private, so instances come only from bind, after every argument has been checked to be non-null.
 */
private ViewEditorResetEcmBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOpen,
    @NonNull TextView btnRead, @NonNull TextView btnReadEeprom, @NonNull TextView btnReset,
    @NonNull TextView btnSave, @NonNull TextView btnWrite, @NonNull TextView btnWriteEeprom,
    @NonNull LinearLayout lnBottom3, @NonNull LinearLayout lnContent,
    @NonNull LinearLayout lnMainContent3, @NonNull RecyclerView lstView,
    @NonNull TextView tvEditor, @NonNull TextView tvEditor2) {
  this.rootView = rootView;
  this.btnOpen = btnOpen;
  this.btnRead = btnRead;
  this.btnReadEeprom = btnReadEeprom;
  this.btnReset = btnReset;
  this.btnSave = btnSave;
  this.btnWrite = btnWrite;
  this.btnWriteEeprom = btnWriteEeprom;
  this.lnBottom3 = lnBottom3;
  this.lnContent = lnContent;
  this.lnMainContent3 = lnMainContent3;
  this.lstView = lstView;
  this.tvEditor = tvEditor;
  this.tvEditor2 = tvEditor2;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewEditorResetEcmBinding inflate(@NonNull LayoutInflater inflater) {
  // Builds a detached view: with no parent, the root gets no layout params from a container and is
  // not attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewEditorResetEcmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the inflater from attaching the view, so parent only supplies layout
  // params for the root. Attaching happens below, which returns the same root object either way.
  View root = inflater.inflate(R.layout.view_editor_reset_ecm, parent, false);
  if (attachToParent) {
    // Requires a non-null parent whenever attachToParent is true, or this call throws a
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewEditorResetEcmBinding bind(@NonNull View rootView) {
  // Holds the id of the latest lookup, so after a break out of the labeled block it names the view
  // that was not found.
  int id;
  // Lookups run in declaration order, so if both btnRead and tvEditor are missing, the error
  // reports btnRead, the first one checked.
  missingId: {
    id = R.id.btnOpen;
    // findChildViewById searches below rootView and returns null when no view has this id. The
    // cast throws ClassCastException if the id belongs to a view of another type.
    TextView btnOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnOpen == null) {
      break missingId;
    }

    id = R.id.btnRead;
    TextView btnRead = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnRead == null) {
      break missingId;
    }

    id = R.id.btnReadEeprom;
    TextView btnReadEeprom = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnReadEeprom == null) {
      break missingId;
    }

    id = R.id.btnReset;
    TextView btnReset = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnReset == null) {
      break missingId;
    }

    id = R.id.btnSave;
    TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    id = R.id.btnWrite;
    TextView btnWrite = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnWrite == null) {
      break missingId;
    }

    id = R.id.btnWriteEeprom;
    TextView btnWriteEeprom = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnWriteEeprom == null) {
      break missingId;
    }

    id = R.id.lnBottom3;
    LinearLayout lnBottom3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (lnBottom3 == null) {
      break missingId;
    }

    id = R.id.lnContent;
    LinearLayout lnContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (lnContent == null) {
      break missingId;
    }

    id = R.id.lnMainContent3;
    LinearLayout lnMainContent3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (lnMainContent3 == null) {
      break missingId;
    }

    id = R.id.lstView;
    RecyclerView lstView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (lstView == null) {
      break missingId;
    }

    id = R.id.tvEditor;
    TextView tvEditor = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvEditor == null) {
      break missingId;
    }

    id = R.id.tvEditor2;
    TextView tvEditor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvEditor2 == null) {
      break missingId;
    }

    // Reached only when all thirteen lookups succeed. The FrameLayout cast throws
    // ClassCastException if the layout root is some other type.
    return new ViewEditorResetEcmBinding((FrameLayout) rootView, btnOpen, btnRead, btnReadEeprom,
        btnReset, btnSave, btnWrite, btnWriteEeprom, lnBottom3, lnContent, lnMainContent3, lstView,
        tvEditor, tvEditor2);
  }
  // The name is resolved only on failure and has the form "package:id/entry", e.g.
  // "com.vn.syderia:id/btnSave".
  String missingId = rootView.getResources().getResourceName(id);
  // A layout that lacks a required view fails here, when bind runs, rather than later when a field
  // is first used.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
