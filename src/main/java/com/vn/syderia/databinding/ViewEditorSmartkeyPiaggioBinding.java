/*
 * Gives typed access to the views of the view_editor_smartkey_piaggio layout, which has the same
 * editor buttons and containers as the reset ECM editor plus two immobiliser buttons, a
 * frListFileKey container and a second list. inflate creates the tree and passes its root to bind.
 * bind resolves all seventeen required children by id, one after another, and builds the immutable
 * holder through the private constructor. The first child that cannot be found ends the lookups,
 * and bind throws a NullPointerException carrying that child's resource name, so no partly filled
 * binding is ever returned.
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

public final class ViewEditorSmartkeyPiaggioBinding implements ViewBinding {
/**
 * Same object getRoot returns; bind only ever supplies it by casting the inflated root to
 * FrameLayout.
 */
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView btnOffImmo;

@NonNull
public final TextView btnOnImmo;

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

/**
 * A FrameLayout found among the children, separate from the root; it is required like every other
 * field here.
 */
@NonNull
public final FrameLayout frListFileKey;

@NonNull
public final LinearLayout lnBottom3;

@NonNull
public final LinearLayout lnContent;

@NonNull
public final LinearLayout lnMainContent3;

/**
 * lstView and lstView2 are two distinct RecyclerViews, and both must exist; bind checks lstView
 * first.
 */
@NonNull
public final RecyclerView lstView;

@NonNull
public final RecyclerView lstView2;

@NonNull
public final TextView tvEditor;

@NonNull
public final TextView tvEditor2;

/**
 * Reachable only through bind, so each argument has already passed its null check.
 */
private ViewEditorSmartkeyPiaggioBinding(@NonNull FrameLayout rootView,
    @NonNull TextView btnOffImmo, @NonNull TextView btnOnImmo, @NonNull TextView btnOpen,
    @NonNull TextView btnRead, @NonNull TextView btnReadEeprom, @NonNull TextView btnReset,
    @NonNull TextView btnSave, @NonNull TextView btnWrite, @NonNull TextView btnWriteEeprom,
    @NonNull FrameLayout frListFileKey, @NonNull LinearLayout lnBottom3,
    @NonNull LinearLayout lnContent, @NonNull LinearLayout lnMainContent3,
    @NonNull RecyclerView lstView, @NonNull RecyclerView lstView2, @NonNull TextView tvEditor,
    @NonNull TextView tvEditor2) {
  this.rootView = rootView;
  this.btnOffImmo = btnOffImmo;
  this.btnOnImmo = btnOnImmo;
  this.btnOpen = btnOpen;
  this.btnRead = btnRead;
  this.btnReadEeprom = btnReadEeprom;
  this.btnReset = btnReset;
  this.btnSave = btnSave;
  this.btnWrite = btnWrite;
  this.btnWriteEeprom = btnWriteEeprom;
  this.frListFileKey = frListFileKey;
  this.lnBottom3 = lnBottom3;
  this.lnContent = lnContent;
  this.lnMainContent3 = lnMainContent3;
  this.lstView = lstView;
  this.lstView2 = lstView2;
  this.tvEditor = tvEditor;
  this.tvEditor2 = tvEditor2;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewEditorSmartkeyPiaggioBinding inflate(@NonNull LayoutInflater inflater) {
  // Shortcut for inflating without a parent, so the root is neither attached nor given a
  // container's layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewEditorSmartkeyPiaggioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates unattached, so the inflater returns the layout root itself rather than the
  // parent. The optional attach step below then adds exactly that root.
  View root = inflater.inflate(R.layout.view_editor_smartkey_piaggio, parent, false);
  if (attachToParent) {
    // attachToParent true with a null parent makes this call throw a NullPointerException, so
    // callers must pair true with a real container.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewEditorSmartkeyPiaggioBinding bind(@NonNull View rootView) {
  // Updated before each lookup; on failure it still holds the id that returned null, which the
  // error message uses.
  int id;
  // A break from anywhere in this block skips the constructor call and falls through to the error
  // path below the block.
  missingId: {
    id = R.id.btnOffImmo;
    // Returns null when no view with this id lies below rootView. A view of the wrong class with
    // this id fails at the cast instead.
    TextView btnOffImmo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnOffImmo == null) {
      break missingId;
    }

    id = R.id.btnOnImmo;
    TextView btnOnImmo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (btnOnImmo == null) {
      break missingId;
    }

    id = R.id.btnOpen;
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

    id = R.id.frListFileKey;
    // Cast to FrameLayout, so a view with this id of any other container type throws
    // ClassCastException.
    FrameLayout frListFileKey = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (frListFileKey == null) {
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

    id = R.id.lstView2;
    RecyclerView lstView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (lstView2 == null) {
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

    // Reached only after all seventeen lookups return non-null. The root cast assumes the layout's
    // top element is a FrameLayout.
    return new ViewEditorSmartkeyPiaggioBinding((FrameLayout) rootView, btnOffImmo, btnOnImmo,
        btnOpen, btnRead, btnReadEeprom, btnReset, btnSave, btnWrite, btnWriteEeprom,
        frListFileKey, lnBottom3, lnContent, lnMainContent3, lstView, lstView2, tvEditor,
        tvEditor2);
  }
  // Resolved only when a view is missing and has the form "package:id/entry", e.g.
  // "com.vn.syderia:id/lstView2".
  String missingId = rootView.getResources().getResourceName(id);
  // Turns a missing view into an immediate failure whose message pinpoints the first absent id in
  // lookup order.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
