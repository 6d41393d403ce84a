/*
 * Wraps the inflated view_modify_odo layout and exposes its buttons, editable field and text
 * labels as final fields, so callers avoid repeated id lookups. Both inflate overloads lead to
 * bind, which finds each required child by id under the root. It then either builds the binding or
 * throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so a binding always points at the views of one inflated tree.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewModifyOdoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final TextView tvTitleOld;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitNew;

  /**
   * Private, so bind is the only way an instance is created, and bind passes each view only after
   * its null check.
   */
  private ViewModifyOdoBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnOK, @NonNull EditText edtContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitleNew, @NonNull TextView tvTitleOld, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitNew) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.edtContent = edtContent;
    this.tvContent = tvContent;
    this.tvTitleNew = tvTitleNew;
    this.tvTitleOld = tvTitleOld;
    this.tvUnit = tvUnit;
    this.tvUnitNew = tvUnitNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModifyOdoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModifyOdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root. Attaching is
    // always left false here and done separately below.
    View root = inflater.inflate(R.layout.view_modify_odo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both branches, so the children are looked up the same way whether or not the
    // root was attached.
    return bind(root);
  }

  @NonNull
  public static ViewModifyOdoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Views are checked in this fixed order, so when several are absent the message names only the
    // first one; for example, btnOK if both btnOK and tvUnit are missing.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleNew;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.tvTitleOld;
      TextView tvTitleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOld == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitNew;
      TextView tvUnitNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNew == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout fails here with
      // ClassCastException rather than the missing-view error.
      return new ViewModifyOdoBinding((FrameLayout) rootView, btnBack, btnOK, edtContent, tvContent,
          tvTitleNew, tvTitleOld, tvUnit, tvUnitNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
