/*
 * Gives typed access to the view_search_connect layout: five Buttons, two LinearLayouts, two
 * FrameLayouts and a CustomPhotoView, plus the FrameLayout root. Both inflate overloads build that
 * layout and hand its root to bind, which finds each view below the root in a fixed order and
 * passes them all to the private constructor. Binding either yields an instance with all ten
 * fields set or throws, naming the first view that was not found.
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

public final class ViewSearchConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction1;

  @NonNull
  public final Button btnAction2;

  @NonNull
  public final Button btnAction3;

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
  public final LinearLayout lnButtonType;

  /**
   * Declared as a FrameLayout, not a ProgressBar, so only FrameLayout methods are available on it
   * without a cast.
   */
  @NonNull
  public final FrameLayout progressBar;

  private ViewSearchConnectBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction1,
      @NonNull Button btnAction2, @NonNull Button btnAction3, @NonNull Button btnType1,
      @NonNull Button btnType2, @NonNull FrameLayout frImageView, @NonNull CustomPhotoView imgView,
      @NonNull LinearLayout lnButtonAction, @NonNull LinearLayout lnButtonType,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.btnAction3 = btnAction3;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.frImageView = frImageView;
    this.imgView = imgView;
    this.lnButtonAction = lnButtonAction;
    this.lnButtonType = lnButtonType;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind cast to FrameLayout; the narrowed return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static ViewSearchConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root rather than the parent; the
    // parent only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_search_connect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchConnectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAction1;
      // If the view found under this id is not a Button, the assignment throws ClassCastException
      // before the null check runs.
      Button btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      Button btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btnAction3;
      Button btnAction3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction3 == null) {
        break missingId;
      }

      id = R.id.btnType1;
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

      id = R.id.lnButtonType;
      LinearLayout lnButtonType = ViewBindings.findChildViewById(rootView, id);
      if (lnButtonType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ViewSearchConnectBinding((FrameLayout) rootView, btnAction1, btnAction2, btnAction3,
          btnType1, btnType2, frImageView, imgView, lnButtonAction, lnButtonType, progressBar);
    }
    // Reached only through a break, with id left at the first view not found; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
