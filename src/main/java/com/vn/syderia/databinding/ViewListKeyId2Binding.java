/*
 * Binds the view_list_key_id_2 layout, giving callers typed access to thirteen child views under a
 * FrameLayout root: two Buttons, seven TextViews, two RecyclerViews, a LinearLayout and a
 * ScrollView. inflate builds the tree and passes it to bind, which resolves each ID in a fixed
 * order and is the only caller of the private constructor. Every field is final and set there, so
 * a returned binding never has a null field. Any layout change must keep every ID present and each
 * view of its declared class, or bind fails.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ViewListKeyId2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddKeyManual;

  /**
   * Declared as a TextView although named like a button. The layout may use TextView or any
   * subclass here, and callers get only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final TextView btnReadIC;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnWriteIC;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RecyclerView lstView;

  @NonNull
  public final RecyclerView lstView2;

  @NonNull
  public final ScrollView showHexView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEditorODO;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewListKeyId2Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnAddKeyManual, @NonNull TextView btnOpen, @NonNull Button btnOther,
      @NonNull TextView btnReadIC, @NonNull TextView btnReset, @NonNull TextView btnSave,
      @NonNull TextView btnWriteIC, @NonNull LinearLayout lnContent, @NonNull RecyclerView lstView,
      @NonNull RecyclerView lstView2, @NonNull ScrollView showHexView,
      @NonNull TextView tvDescription, @NonNull TextView tvEditorODO) {
    this.rootView = rootView;
    this.btnAddKeyManual = btnAddKeyManual;
    this.btnOpen = btnOpen;
    this.btnOther = btnOther;
    this.btnReadIC = btnReadIC;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnWriteIC = btnWriteIC;
    this.lnContent = lnContent;
    this.lstView = lstView;
    this.lstView2 = lstView2;
    this.showHexView = showHexView;
    this.tvDescription = tvDescription;
    this.tvEditorODO = tvEditorODO;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListKeyId2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout attributes go unused until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListKeyId2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root itself, which bind
    // needs. When attachToParent is true, attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_key_id_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListKeyId2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block in which every failed check breaks out to the error path below. id was set
    // just before each lookup, so it names the missing view. Lookups stop at the first gap: a
    // layout lacking both btnOther and lstView2 reports only btnOther.
    missingId: {
      id = R.id.btnAddKeyManual;
      // findChildViewById is generic, so a view found under this ID but of another class fails
      // with ClassCastException on assignment, not with the missing-ID message.
      Button btnAddKeyManual = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKeyManual == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEditorODO;
      TextView tvEditorODO = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorODO == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a FrameLayout.
      return new ViewListKeyId2Binding((FrameLayout) rootView, btnAddKeyManual, btnOpen, btnOther,
          btnReadIC, btnReset, btnSave, btnWriteIC, lnContent, lstView, lstView2, showHexView,
          tvDescription, tvEditorODO);
    }
    // getResourceName yields "package:id/name", for example "com.vn.syderia:id/showHexView". It
    // throws Resources.NotFoundException for an ID unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
