/*
 * Inflates the view_program_fob_piaggio layout and exposes ten required views below its root: six
 * TextViews, three LinearLayouts and a RecyclerView. The inflate overloads produce the view tree
 * and bind resolves each id in a fixed order. If any id is missing, bind throws a
 * NullPointerException naming the first missing one, so callers never see a partly filled binding.
 * Unlike the bindings here that keep a frRoot field, this one reaches the root only through
 * getRoot.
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

public final class ViewProgramFobPiaggioBinding implements ViewBinding {
  /**
   * The inflated root. It is held only as the value of getRoot and has no public alias.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final TextView btnSelectConfig;

  @NonNull
  public final TextView btnWrite;

  @NonNull
  public final TextView btnWriteConfig;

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
  public final TextView tvEditorConfig;

  private ViewProgramFobPiaggioBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRead,
      @NonNull TextView btnSelectConfig, @NonNull TextView btnWrite,
      @NonNull TextView btnWriteConfig, @NonNull LinearLayout lnBottom3,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnMainContent3,
      @NonNull RecyclerView lstView, @NonNull TextView tvEditor, @NonNull TextView tvEditorConfig) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.btnSelectConfig = btnSelectConfig;
    this.btnWrite = btnWrite;
    this.btnWriteConfig = btnWriteConfig;
    this.lnBottom3 = lnBottom3;
    this.lnContent = lnContent;
    this.lnMainContent3 = lnMainContent3;
    this.lstView = lstView;
    this.tvEditor = tvEditor;
    this.tvEditorConfig = tvEditorConfig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramFobPiaggioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgramFobPiaggioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only reads layout params from
    // parent. The add is done by hand just below.
    View root = inflater.inflate(R.layout.view_program_fob_piaggio, parent, false);
    // This branch calls parent.addView, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgramFobPiaggioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path knows which one failed. For example, if
      // btnWrite is absent, btnRead and btnSelectConfig are found first, id then holds
      // R.id.btnWrite, and the break jumps past the remaining seven lookups.
      id = R.id.btnRead;
      TextView btnRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnSelectConfig;
      TextView btnSelectConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectConfig == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      TextView btnWrite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.btnWriteConfig;
      TextView btnWriteConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnWriteConfig == null) {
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
      // The view with this id must be a RecyclerView or a subclass, or the cast throws
      // ClassCastException.
      RecyclerView lstView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lstView == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      TextView tvEditor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvEditorConfig;
      TextView tvEditorConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditorConfig == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A wrong root
      // type therefore surfaces last, not first.
      return new ViewProgramFobPiaggioBinding((FrameLayout) rootView, btnRead, btnSelectConfig,
          btnWrite, btnWriteConfig, lnBottom3, lnContent, lnMainContent3, lstView, tvEditor,
          tvEditorConfig);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
