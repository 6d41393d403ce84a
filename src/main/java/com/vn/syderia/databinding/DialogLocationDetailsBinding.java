/*
 * Binds the dialog_location_details layout. Its FrameLayout root holds three TextInputEditText
 * children with ids tvAddress, tvDescription and tvName. inflate builds the tree and bind resolves
 * those ids in that order, throwing on the first one missing. The root is stored both as rootView
 * and as frDialog.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;

public final class DialogLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frDialog;

  /**
   * A TextInputEditText, so this view takes typed input and callers read its text through getText.
   */
  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final TextInputEditText tvDescription;

  @NonNull
  public final TextInputEditText tvName;

  private DialogLocationDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frDialog, @NonNull TextInputEditText tvAddress,
      @NonNull TextInputEditText tvDescription, @NonNull TextInputEditText tvName) {
    this.rootView = rootView;
    this.frDialog = frDialog;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationDetailsBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup. A root of the wrong class therefore fails with
    // ClassCastException, not with the missing-view exception.
    FrameLayout frDialog = (FrameLayout) rootView;

    int id;
    // id is set before each lookup. If tvAddress is found but tvDescription is not, the break
    // leaves id at R.id.tvDescription and tvName is never searched.
    missingId: {
      id = R.id.tvAddress;
      TextInputEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextInputEditText tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextInputEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogLocationDetailsBinding((FrameLayout) rootView, frDialog, tvAddress,
          tvDescription, tvName);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
