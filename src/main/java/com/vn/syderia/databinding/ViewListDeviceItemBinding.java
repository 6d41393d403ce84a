/*
 * Binds a device list item, a FrameLayout root with an inner frame, a background LinearLayout, a
 * signal icon, an image and three text views, to typed fields. Both inflate methods end in bind,
 * which also takes a root inflated elsewhere. bind looks up six children in a fixed order, takes
 * the root itself as frView, and builds the binding only if every lookup succeeds, so all fields
 * are non-null.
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

import com.vn.syderia.R;

public final class ViewListDeviceItemBinding implements ViewBinding {
  /**
   * Same object as frView; both point at the layout's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frBgViewOut;

  /**
   * The root itself, filled by cast in bind rather than by lookup.
   */
  @NonNull
  public final FrameLayout frView;

  @NonNull
  public final ImageView icSignal;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lnBgView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with arguments in the same order as the fields.
   */
  private ViewListDeviceItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frBgViewOut, @NonNull FrameLayout frView, @NonNull ImageView icSignal,
      @NonNull ImageView imgView, @NonNull LinearLayout lnBgView, @NonNull TextView tvDescription,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frBgViewOut = frBgViewOut;
    this.frView = frView;
    this.icSignal = icSignal;
    this.imgView = imgView;
    this.lnBgView = lnBgView;
    this.tvDescription = tvDescription;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_list_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListDeviceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // Each null lookup breaks out with id naming that view, so only the first missing one in this
    // order is reported.
    missingId: {
      id = R.id.frBgViewOut;
      // findChildViewById searches below the root and is generic, so a wrong view type under this
      // ID throws ClassCastException at the assignment.
      FrameLayout frBgViewOut = ViewBindings.findChildViewById(rootView, id);
      if (frBgViewOut == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id unchanged; it throws ClassCastException if the
      // root is not a FrameLayout, since findChildViewById cannot return the root.
      FrameLayout frView = (FrameLayout) rootView;

      id = R.id.icSignal;
      ImageView icSignal = ViewBindings.findChildViewById(rootView, id);
      if (icSignal == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnBgView;
      LinearLayout lnBgView = ViewBindings.findChildViewById(rootView, id);
      if (lnBgView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frView.
      return new ViewListDeviceItemBinding((FrameLayout) rootView, frBgViewOut, frView, icSignal,
          imgView, lnBgView, tvDescription, tvSerialNumber, tvTitle);
    }
    // Example: if frBgViewOut, icSignal and imgView are found but lnBgView is not, id is
    // R.id.lnBgView and the message names it in the form package:id/lnBgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
