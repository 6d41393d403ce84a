/*
 * Binds a FrameLayout-rooted log layout holding a ScrollView and a TextView, both looked up by id.
 * inflate passes a new tree to bind. bind returns the holder or throws naming the first missing
 * id, checking scLogging before tvLogging.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewBluetoothLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scLogging;

  @NonNull
  public final TextView tvLogging;

  private ViewBluetoothLogBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scLogging,
      @NonNull TextView tvLogging) {
    this.rootView = rootView;
    this.scLogging = scLogging;
    this.tvLogging = tvLogging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, with attach off, and the view is added at most
    // once below. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_bluetooth_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.scLogging;
      ScrollView scLogging = ViewBindings.findChildViewById(rootView, id);
      if (scLogging == null) {
        break missingId;
      }

      id = R.id.tvLogging;
      TextView tvLogging = ViewBindings.findChildViewById(rootView, id);
      if (tvLogging == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new ViewBluetoothLogBinding((FrameLayout) rootView, scLogging, tvLogging);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
