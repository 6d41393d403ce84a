/*
 * Wraps the view_monitor_iacv layout and exposes five children: three TextViews named as buttons,
 * an ImageView and a title TextView. Either inflate overload builds the tree and hands it to bind.
 * bind looks up the children in field order and constructs the binding only when all five are
 * found; otherwise it reports the first absent id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewMonitorIacvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView, not Button, matching how bind declares it; the assignment in bind throws
   * ClassCastException if the layout element with this id is not a TextView or a subclass.
   */
  @NonNull
  public final TextView btnAntiClockWise;

  @NonNull
  public final TextView btnClockWise;

  @NonNull
  public final TextView btnPause;

  @NonNull
  public final ImageView ivIacv;

  @NonNull
  public final TextView tvTitle;

  private ViewMonitorIacvBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAntiClockWise, @NonNull TextView btnClockWise,
      @NonNull TextView btnPause, @NonNull ImageView ivIacv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAntiClockWise = btnAntiClockWise;
    this.btnClockWise = btnClockWise;
    this.btnPause = btnPause;
    this.ivIacv = ivIacv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonitorIacvBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach; the caller places the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorIacvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root, then attaches manually on
    // request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_monitor_iacv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorIacvBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If ivIacv is missing, the three TextView lookups succeed,
    // id holds R.id.ivIacv, and tvTitle is never looked up.
    missingId: {
      id = R.id.btnAntiClockWise;
      TextView btnAntiClockWise = ViewBindings.findChildViewById(rootView, id);
      if (btnAntiClockWise == null) {
        break missingId;
      }

      id = R.id.btnClockWise;
      TextView btnClockWise = ViewBindings.findChildViewById(rootView, id);
      if (btnClockWise == null) {
        break missingId;
      }

      id = R.id.btnPause;
      TextView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.ivIacv;
      ImageView ivIacv = ViewBindings.findChildViewById(rootView, id);
      if (ivIacv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root, or whatever view the caller passed, to be a
      // FrameLayout.
      return new ViewMonitorIacvBinding((FrameLayout) rootView, btnAntiClockWise, btnClockWise,
          btnPause, ivIacv, tvTitle);
    }
    // Builds the error text from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
