/*
 * Binds the ECM power test layout to typed fields: a FrameLayout root, one Button and three
 * TextViews, tvRolePrimary, tvVol12 and tvVol5. inflate creates the tree and passes its root to
 * bind. bind resolves the four children in order and either returns the binding or throws, naming
 * the first missing id. The root is not a public field here and is reached only through getRoot.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewPowerTestEcmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckPowerEcm;

  @NonNull
  public final TextView tvRolePrimary;

  @NonNull
  public final TextView tvVol12;

  @NonNull
  public final TextView tvVol5;

  private ViewPowerTestEcmBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckPowerEcm, @NonNull TextView tvRolePrimary,
      @NonNull TextView tvVol12, @NonNull TextView tvVol5) {
    this.rootView = rootView;
    this.btnCheckPowerEcm = btnCheckPowerEcm;
    this.tvRolePrimary = tvRolePrimary;
    this.tvVol12 = tvVol12;
    this.tvVol5 = tvVol5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPowerTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPowerTestEcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // keeping the inflated view as the returned root.
    View root = inflater.inflate(R.layout.view_power_test_ecm, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPowerTestEcmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.btnCheckPowerEcm;
      // The result of findChildViewById is cast to Button, so another view class under this id
      // throws ClassCastException instead of returning null.
      Button btnCheckPowerEcm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPowerEcm == null) {
        break missingId;
      }

      id = R.id.tvRolePrimary;
      TextView tvRolePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvRolePrimary == null) {
        break missingId;
      }

      id = R.id.tvVol12;
      TextView tvVol12 = ViewBindings.findChildViewById(rootView, id);
      if (tvVol12 == null) {
        break missingId;
      }

      id = R.id.tvVol5;
      TextView tvVol5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVol5 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a non-FrameLayout root fails here
      // with ClassCastException.
      return new ViewPowerTestEcmBinding((FrameLayout) rootView, btnCheckPowerEcm, tvRolePrimary,
          tvVol12, tvVol5);
    }
    // For example, if tvVol12 is absent, the first two lookups pass, id holds R.id.tvVol12, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
