/*
 * Binds the view_list_key_id_3 layout and exposes thirteen child views under a FrameLayout root:
 * seven TextViews, two FrameLayouts, two RecyclerViews, a LinearLayout and a ScrollView. inflate
 * creates the tree and hands it to bind, and bind looks up each ID in declaration order before
 * calling the private constructor. A binding therefore exists only when every required view was
 * found with its declared class. Otherwise bind throws and no object is made.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewListKeyId3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnReadIC;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnWriteIC;

  /**
   * Found by ID rather than taken from the root, so the layout must give a FrameLayout this ID,
   * apart from the FrameLayout root itself.
   */
  @NonNull
  public final FrameLayout flHexView;

  @NonNull
  public final FrameLayout flKeyView;

  @NonNull
  public final TextView lblFileName;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final RecyclerView lstView2;

  @NonNull
  public final ScrollView showHexView;

  @NonNull
  public final TextView tvEditorSMK;

  /**
   * Private, and reached only from bind after all thirteen lookups have succeeded, so no field can
   * be null.
   */
  private ViewListKeyId3Binding(@NonNull FrameLayout rootView, @NonNull TextView btnOpen,
      @NonNull TextView btnReadIC, @NonNull TextView btnReset, @NonNull TextView btnSave,
      @NonNull TextView btnWriteIC, @NonNull FrameLayout flHexView, @NonNull FrameLayout flKeyView,
      @NonNull TextView lblFileName, @NonNull LinearLayout lnContent,
      @NonNull RecyclerView lstView, @NonNull RecyclerView lstView2,
      @NonNull ScrollView showHexView, @NonNull TextView tvEditorSMK) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnReadIC = btnReadIC;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnWriteIC = btnWriteIC;
    this.flHexView = flHexView;
    this.flKeyView = flKeyView;
    this.lblFileName = lblFileName;
    this.lnContent = lnContent;
    this.lstView = lstView;
    this.lstView2 = lstView2;
    this.showHexView = showHexView;
    this.tvEditorSMK = tvEditorSMK;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind: the view the caller inflated or supplied,
    // not a copy.
    return rootView;
  }

  @NonNull
  public static ViewListKeyId3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root comes back detached, and its layout
    // attributes only apply once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListKeyId3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_key_id_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListKeyId3Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code. Because id is assigned before each search,
    // it still names the lookup that failed, and later views are not searched. For example, if
    // btnOpen and btnReadIC exist but btnReset does not, the message names btnReset.
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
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

      id = R.id.btnWriteIC;
      TextView btnWriteIC = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteIC == null) {
        break missingId;
      }

      id = R.id.flHexView;
      // The generic return type means a view with this ID that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view message.
      FrameLayout flHexView = ViewBindings.findChildViewById(rootView, id);
      if (flHexView == null) {
        break missingId;
      }

      id = R.id.flKeyView;
      FrameLayout flKeyView = ViewBindings.findChildViewById(rootView, id);
      if (flKeyView == null) {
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

      id = R.id.lstView;
      RecyclerView lstView = ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.lstView2;
      RecyclerView lstView2 = ViewBindings.findChildViewById(rootView, id);
      if (lstView2 == null) {
        break missingId;
      }

      id = R.id.showHexView;
      ScrollView showHexView = ViewBindings.findChildViewById(rootView, id);
      if (showHexView == null) {
        break missingId;
      }

      id = R.id.tvEditorSMK;
      TextView tvEditorSMK = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorSMK == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // FrameLayout.
      return new ViewListKeyId3Binding((FrameLayout) rootView, btnOpen, btnReadIC, btnReset,
          btnSave, btnWriteIC, flHexView, flKeyView, lblFileName, lnContent, lstView, lstView2,
          showHexView, tvEditorSMK);
    }
    // Turns the int ID into a name such as "com.vn.syderia:id/tvEditorSMK". An ID absent from the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
