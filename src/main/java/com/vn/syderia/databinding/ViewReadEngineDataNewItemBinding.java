/*
 * Binds the view_read_engine_data_new_item layout to typed fields so callers reach its widgets
 * without their own lookups. inflate builds the view tree and hands its root to bind. bind finds
 * thirteen child views by id, takes the root itself as frRoot, and passes them all to the private
 * constructor. bind is the constructor's only caller, so an instance exists only when every lookup
 * succeeded; otherwise bind throws and returns nothing. All fields are final and point into that
 * one tree.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewReadEngineDataNewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and as frRoot, so both fields name
   * one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnGraph;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frRoot;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnShowSeekBar;

  @NonNull
  public final SeekBar seekbarAf;

  @NonNull
  public final SeekBar seekbarAf2;

  @NonNull
  public final TextView tvChuan;

  @NonNull
  public final TextView tvCol1;

  @NonNull
  public final TextView tvDam;

  @NonNull
  public final TextView tvNhat;

  @NonNull
  public final FrameLayout viewGraph;

  @NonNull
  public final FrameLayout viewInfo;

  private ViewReadEngineDataNewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnGraph, @NonNull ImageButton btnInfo, @NonNull CardView cardView,
      @NonNull FrameLayout frRoot, @NonNull ImageView imgView, @NonNull LinearLayout lnShowSeekBar,
      @NonNull SeekBar seekbarAf, @NonNull SeekBar seekbarAf2, @NonNull TextView tvChuan,
      @NonNull TextView tvCol1, @NonNull TextView tvDam, @NonNull TextView tvNhat,
      @NonNull FrameLayout viewGraph, @NonNull FrameLayout viewInfo) {
    this.rootView = rootView;
    this.btnGraph = btnGraph;
    this.btnInfo = btnInfo;
    this.cardView = cardView;
    this.frRoot = frRoot;
    this.imgView = imgView;
    this.lnShowSeekBar = lnShowSeekBar;
    this.seekbarAf = seekbarAf;
    this.seekbarAf2 = seekbarAf2;
    this.tvChuan = tvChuan;
    this.tvCol1 = tvCol1;
    this.tvDam = tvDam;
    this.tvNhat = tvNhat;
    this.viewGraph = viewGraph;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout params have no parent to be generated against, and
   * the tree is left detached for the caller to add.
   */
  @NonNull
  public static ViewReadEngineDataNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; the parent only supplies layout params, and attaching is
   * a separate addView afterwards. With attachToParent true and a null parent, that addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ViewReadEngineDataNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_engine_data_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is assigned to its declared widget type, so a view found under
   * the right id but of another class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewReadEngineDataNewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGraph;
      ImageButton btnGraph = ViewBindings.findChildViewById(rootView, id);
      if (btnGraph == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A cast, not a lookup, so id still holds R.id.cardView and no null check follows; a root
      // that is not a FrameLayout throws ClassCastException here, but only after btnGraph, btnInfo
      // and cardView were found.
      FrameLayout frRoot = (FrameLayout) rootView;

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnShowSeekBar;
      LinearLayout lnShowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lnShowSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbarAf;
      SeekBar seekbarAf = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAf == null) {
        break missingId;
      }

      id = R.id.seekbarAf2;
      SeekBar seekbarAf2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAf2 == null) {
        break missingId;
      }

      id = R.id.tvChuan;
      TextView tvChuan = ViewBindings.findChildViewById(rootView, id);
      if (tvChuan == null) {
        break missingId;
      }

      id = R.id.tvCol1;
      TextView tvCol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCol1 == null) {
        break missingId;
      }

      id = R.id.tvDam;
      TextView tvDam = ViewBindings.findChildViewById(rootView, id);
      if (tvDam == null) {
        break missingId;
      }

      id = R.id.tvNhat;
      TextView tvNhat = ViewBindings.findChildViewById(rootView, id);
      if (tvNhat == null) {
        break missingId;
      }

      id = R.id.viewGraph;
      FrameLayout viewGraph = ViewBindings.findChildViewById(rootView, id);
      if (viewGraph == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      FrameLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      return new ViewReadEngineDataNewItemBinding((FrameLayout) rootView, btnGraph, btnInfo,
          cardView, frRoot, imgView, lnShowSeekBar, seekbarAf, seekbarAf2, tvChuan, tvCol1, tvDam,
          tvNhat, viewGraph, viewInfo);
    }
    // Reached only through a break, so id holds the first missing view in lookup order; with
    // several missing, only that one is named, e.g. "Missing required view with ID:
    // com.vn.syderia:id/btnGraph".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null so that the @NonNull return of bind and both inflate
    // methods holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
