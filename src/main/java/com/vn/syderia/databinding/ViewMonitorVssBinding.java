/*
 * Wraps the view_monitor_vss layout: one Button, two ImageViews and six TextViews held as final
 * fields. Both inflate overloads end in bind, which looks up the nine children in declaration
 * order. bind passes them to the private constructor only if none is missing; otherwise it throws,
 * naming the first absent id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewMonitorVssBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup uses R.id.btnCheckVSS with the same capitalisation, so renaming the id in the
   * layout requires renaming this reference too.
   */
  @NonNull
  public final Button btnCheckVSS;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivVss;

  /**
   * R.id.tvCheck and R.id.tvContentTest are the same constants used by ViewMonitorCkpBinding; the
   * lookup stays correct because it searches only the root passed to this binding's bind.
   */
  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvContentTest;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVss;

  @NonNull
  public final TextView tvVssCheck;

  @NonNull
  public final TextView tvVssSttCheck;

  /**
   * Private, so every instance comes from bind with all nine views resolved. The argument order in
   * bind must match because seven of the parameters share the types ImageView or TextView.
   */
  private ViewMonitorVssBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckVSS,
      @NonNull ImageView ivState, @NonNull ImageView ivVss, @NonNull TextView tvCheck,
      @NonNull TextView tvContentTest, @NonNull TextView tvState, @NonNull TextView tvVss,
      @NonNull TextView tvVssCheck, @NonNull TextView tvVssSttCheck) {
    this.rootView = rootView;
    this.btnCheckVSS = btnCheckVSS;
    this.ivState = ivState;
    this.ivVss = ivVss;
    this.tvCheck = tvCheck;
    this.tvContentTest = tvContentTest;
    this.tvState = tvState;
    this.tvVss = tvVss;
    this.tvVssCheck = tvVssCheck;
    this.tvVssSttCheck = tvVssSttCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonitorVssBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorVssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching is done on the next
    // lines only when requested.
    View root = inflater.inflate(R.layout.view_monitor_vss, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorVssBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. For example, if tvVss is absent after six successful
    // lookups, id holds R.id.tvVss and the last two lookups never run.
    missingId: {
      id = R.id.btnCheckVSS;
      Button btnCheckVSS = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVSS == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivVss;
      ImageView ivVss = ViewBindings.findChildViewById(rootView, id);
      if (ivVss == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvContentTest;
      TextView tvContentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTest == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVss;
      TextView tvVss = ViewBindings.findChildViewById(rootView, id);
      if (tvVss == null) {
        break missingId;
      }

      id = R.id.tvVssCheck;
      TextView tvVssCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVssCheck == null) {
        break missingId;
      }

      id = R.id.tvVssSttCheck;
      TextView tvVssSttCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVssSttCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a FrameLayout.
      return new ViewMonitorVssBinding((FrameLayout) rootView, btnCheckVSS, ivState, ivVss, tvCheck,
          tvContentTest, tvState, tvVss, tvVssCheck, tvVssSttCheck);
    }
    // Uses the id left from the failed step, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
