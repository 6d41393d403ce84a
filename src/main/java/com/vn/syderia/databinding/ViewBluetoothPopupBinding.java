/*
 * Typed holder for a FrameLayout-rooted popup with a background frame, a popup frame, title and
 * content texts, a zoomable PhotoView, and a button row with exit, OK and other buttons. inflate
 * builds the tree and passes it to bind. bind resolves all nine children in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id. The fields are final, so each binding is tied to one tree for its lifetime.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.vn.syderia.R;

public final class ViewBluetoothPopupBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final TextView tvPopupContent;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final FrameLayout viewBg;

  @NonNull
  public final LinearLayout viewButton;

  @NonNull
  public final FrameLayout viewPopup;

  private ViewBluetoothPopupBinding(@NonNull FrameLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnOK, @NonNull Button btnOther, @NonNull PhotoView imgView,
      @NonNull TextView tvPopupContent, @NonNull TextView tvPopupTitle,
      @NonNull FrameLayout viewBg, @NonNull LinearLayout viewButton,
      @NonNull FrameLayout viewPopup) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnOK = btnOK;
    this.btnOther = btnOther;
    this.imgView = imgView;
    this.tvPopupContent = tvPopupContent;
    this.tvPopupTitle = tvPopupTitle;
    this.viewBg = viewBg;
    this.viewButton = viewButton;
    this.viewPopup = viewPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the root stays unattached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, with attach off, and the view is added at most
    // once below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bluetooth_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups stop at the first absent id. For example, if btnOK and viewPopup are both missing,
      // the message names btnOK only.
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.imgView;
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvPopupContent;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      FrameLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewButton;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      FrameLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // All nine views were found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ViewBluetoothPopupBinding((FrameLayout) rootView, btnExit, btnOK, btnOther, imgView,
          tvPopupContent, tvPopupTitle, viewBg, viewButton, viewPopup);
    }
    // getResourceName turns the failing numeric id into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
