/*
 * Gives typed access to the view_search_connect_v2 layout: two Buttons, a CustomPhotoView, a
 * LinearLayout and two FrameLayouts under a FrameLayout root. Both inflate overloads build that
 * layout and pass its root to bind. bind looks the six views up in field order and either wraps
 * them in a new instance or throws, naming the first one missing.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

public final class ViewSearchConnectV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnType1;

  @NonNull
  public final Button btnType2;

  @NonNull
  public final FrameLayout frImageView;

  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final LinearLayout lnButtonAction;

  @NonNull
  public final FrameLayout progressBar;

  private ViewSearchConnectV2Binding(@NonNull FrameLayout rootView, @NonNull Button btnType1,
      @NonNull Button btnType2, @NonNull FrameLayout frImageView, @NonNull CustomPhotoView imgView,
      @NonNull LinearLayout lnButtonAction, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.lnButtonAction = lnButtonAction;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchConnectV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchConnectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; with it true, inflate would
    // return the parent and bind would search the parent's tree. A true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_search_connect_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchConnectV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnType1;
      // A view with this id but of another type throws ClassCastException on assignment, before
      // the null check runs.
      Button btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      Button btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.frImageView;
      FrameLayout frImageView = ViewBindings.findChildViewById(rootView, id);
      if (frImageView == null) {
        break missingId;
      }

      id = R.id.imgView;
      CustomPhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnButtonAction;
      LinearLayout lnButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires the layout's root to be
      // a FrameLayout.
      return new ViewSearchConnectV2Binding((FrameLayout) rootView, btnType1, btnType2, frImageView,
          imgView, lnButtonAction, progressBar);
    }
    // id still holds the failing lookup, e.g. R.id.imgView when btnType1, btnType2 and frImageView
    // were found but imgView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
