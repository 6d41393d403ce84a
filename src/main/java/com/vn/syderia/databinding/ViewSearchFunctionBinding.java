/*
 * Binds the view_search_function layout, whose root is a FrameLayout, to seventeen typed child
 * views: three Buttons, FrameLayouts, two ImageViews, a PhotoView, a LinearLayout, and pairs of
 * TextInputLayout and TextInputEditText. inflate creates the tree from the resource and passes it
 * to bind. bind resolves each child by id in a fixed order and constructs the binding only when
 * all are present. The fields are final, so the references stay the same for as long as the
 * binding is kept.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vn.syderia.R;

/**
 * Built only through bind, because the constructor is private; it holds view references and has no
 * behavior of its own.
 */
public final class ViewSearchFunctionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction1;

  @NonNull
  public final Button btnAction2;

  @NonNull
  public final Button btnAction3;

  @NonNull
  public final FrameLayout frDropdown1;

  @NonNull
  public final FrameLayout frDropdown2;

  @NonNull
  public final FrameLayout frImageView;

  /**
   * Looked up by R.id.ic_drop_down1, not by a camel-case id, so search the layout for that
   * resource name when changing it; the same holds for icDropDown2.
   */
  @NonNull
  public final ImageView icDropDown1;

  @NonNull
  public final ImageView icDropDown2;

  @NonNull
  public final PhotoView imgView;

  @NonNull
  public final LinearLayout lnButton;

  /**
   * Typed as FrameLayout rather than ProgressBar.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextInputLayout tlContent;

  @NonNull
  public final TextInputLayout tlSlot;

  @NonNull
  public final TextInputLayout tlType;

  @NonNull
  public final TextInputEditText tvContent;

  @NonNull
  public final TextInputEditText tvSlot;

  @NonNull
  public final TextInputEditText tvType;

  /**
   * Called only from bind once all seventeen lookups have succeeded, so every reference it stores
   * is non-null.
   */
  private ViewSearchFunctionBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction1,
      @NonNull Button btnAction2, @NonNull Button btnAction3, @NonNull FrameLayout frDropdown1,
      @NonNull FrameLayout frDropdown2, @NonNull FrameLayout frImageView,
      @NonNull ImageView icDropDown1, @NonNull ImageView icDropDown2, @NonNull PhotoView imgView,
      @NonNull LinearLayout lnButton, @NonNull FrameLayout progressBar,
      @NonNull TextInputLayout tlContent, @NonNull TextInputLayout tlSlot,
      @NonNull TextInputLayout tlType, @NonNull TextInputEditText tvContent,
      @NonNull TextInputEditText tvSlot, @NonNull TextInputEditText tvType) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.btnAction3 = btnAction3;
    this.frDropdown1 = frDropdown1;
    this.frDropdown2 = frDropdown2;
    this.frImageView = frImageView;
    this.icDropDown1 = icDropDown1;
    this.icDropDown2 = icDropDown2;
    this.imgView = imgView;
    this.lnButton = lnButton;
    this.progressBar = progressBar;
    this.tlContent = tlContent;
    this.tlSlot = tlSlot;
    this.tlType = tlType;
    this.tvContent = tvContent;
    this.tvSlot = tvSlot;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root rather than inflating again.
    return rootView;
  }

  @NonNull
  public static ViewSearchFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, while a given parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_search_function, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind follows addView, a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout. Example: if only tvSlot is missing, the fifteen
   * earlier lookups succeed, id is R.id.tvSlot at the break, and the exception names that id.
   */
  @NonNull
  public static ViewSearchFunctionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Falling off the end is impossible: the block either returns the binding or breaks to the
    // throw.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.btnAction1;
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

      id = R.id.frDropdown1;
      FrameLayout frDropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (frDropdown1 == null) {
        break missingId;
      }

      id = R.id.frDropdown2;
      FrameLayout frDropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (frDropdown2 == null) {
        break missingId;
      }

      id = R.id.frImageView;
      FrameLayout frImageView = ViewBindings.findChildViewById(rootView, id);
      if (frImageView == null) {
        break missingId;
      }

      id = R.id.ic_drop_down1;
      ImageView icDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown1 == null) {
        break missingId;
      }

      id = R.id.ic_drop_down2;
      ImageView icDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown2 == null) {
        break missingId;
      }

      id = R.id.imgView;
      // The PhotoView type is enforced at this assignment; a different view type under this id
      // throws ClassCastException.
      PhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlContent;
      TextInputLayout tlContent = ViewBindings.findChildViewById(rootView, id);
      if (tlContent == null) {
        break missingId;
      }

      id = R.id.tlSlot;
      TextInputLayout tlSlot = ViewBindings.findChildViewById(rootView, id);
      if (tlSlot == null) {
        break missingId;
      }

      id = R.id.tlType;
      TextInputLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextInputEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSlot;
      TextInputEditText tvSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSlot == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextInputEditText tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-FrameLayout root fails here
      // rather than earlier.
      return new ViewSearchFunctionBinding((FrameLayout) rootView, btnAction1, btnAction2,
          btnAction3, frDropdown1, frDropdown2, frImageView, icDropDown1, icDropDown2, imgView,
          lnButton, progressBar, tlContent, tlSlot, tlType, tvContent, tvSlot, tvType);
    }
    // Converts the failed id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single missing child aborts the whole bind; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
