/*
 * Binds the view_search_error_smart_fi layout to typed view references. Either inflate overload
 * builds the tree from that resource and passes it to bind, which looks up nineteen child views by
 * id and hands them, with the root cast to FrameLayout, to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. Every field is final and set once, so a binding
 * keeps pointing at the same views for its whole life; callers read the public fields and use
 * getRoot to put the tree on screen.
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

import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

/**
 * Instances are created only through bind, because the constructor is private; the class holds the
 * view references and does nothing with the views itself.
 */
public final class ViewSearchErrorSmartFiBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to FrameLayout, so a root of
   * any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction1;

  @NonNull
  public final TextView btnAction2;

  @NonNull
  public final TextInputEditText edtErrorCode;

  @NonNull
  public final FrameLayout frAdvanceGuide;

  @NonNull
  public final FrameLayout frDescription;

  @NonNull
  public final FrameLayout frImageView;

  @NonNull
  public final ImageView imgAbs;

  @NonNull
  public final ImageView imgImmo;

  @NonNull
  public final ImageView imgOdo;

  @NonNull
  public final CustomPhotoView imgView;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnViewBtn;

  /**
   * Typed as FrameLayout, not ProgressBar, so only FrameLayout and View methods can be called
   * through this field.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TextView tlContent;

  @NonNull
  public final TextView tlDescription;

  @NonNull
  public final TextView tlErrorCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  /**
   * Called only from bind after every lookup has returned a view, so none of the NonNull fields
   * can end up null.
   */
  private ViewSearchErrorSmartFiBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction1,
      @NonNull TextView btnAction2, @NonNull TextInputEditText edtErrorCode,
      @NonNull FrameLayout frAdvanceGuide, @NonNull FrameLayout frDescription,
      @NonNull FrameLayout frImageView, @NonNull ImageView imgAbs, @NonNull ImageView imgImmo,
      @NonNull ImageView imgOdo, @NonNull CustomPhotoView imgView, @NonNull LinearLayout lnButton,
      @NonNull LinearLayout lnContent, @NonNull LinearLayout lnViewBtn,
      @NonNull FrameLayout progressBar, @NonNull TextView tlContent,
      @NonNull TextView tlDescription, @NonNull TextView tlErrorCode, @NonNull TextView tvContent,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.edtErrorCode = edtErrorCode;
    this.frAdvanceGuide = frAdvanceGuide;
    this.frDescription = frDescription;
    this.frImageView = frImageView;
    this.imgAbs = imgAbs;
    this.imgImmo = imgImmo;
    this.imgOdo = imgOdo;
    this.imgView = imgView;
    this.lnButton = lnButton;
    this.lnContent = lnContent;
    this.lnViewBtn = lnViewBtn;
    this.progressBar = progressBar;
    this.tlContent = tlContent;
    this.tlDescription = tlDescription;
    this.tlErrorCode = tlErrorCode;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  /**
   * Returns the same FrameLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and the caller must
   * attach it.
   */
  @NonNull
  public static ViewSearchErrorSmartFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchErrorSmartFiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_search_error_smart_fi, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Takes a tree from any source, whether inflated here or elsewhere. If several children are
   * missing, only the first in this lookup order is reported. Example: if only tlErrorCode is
   * absent, the first sixteen lookups succeed, id holds R.id.tlErrorCode at the break, and the
   * message names that id.
   */
  @NonNull
  public static ViewSearchErrorSmartFiBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Reaching the end of this block means all nineteen lookups found a view; any break skips the
    // return and falls through to the throw below.
    missingId: {
      // Each id is assigned before its lookup, so after a break the variable still holds the id
      // that failed.
      id = R.id.btnAction1;
      // The result type comes from the variable, so a view with this id that is not a TextView
      // throws ClassCastException instead of producing the missing-view message.
      TextView btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      TextView btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.edtErrorCode;
      TextInputEditText edtErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (edtErrorCode == null) {
        break missingId;
      }

      id = R.id.frAdvanceGuide;
      FrameLayout frAdvanceGuide = ViewBindings.findChildViewById(rootView, id);
      if (frAdvanceGuide == null) {
        break missingId;
      }

      id = R.id.frDescription;
      FrameLayout frDescription = ViewBindings.findChildViewById(rootView, id);
      if (frDescription == null) {
        break missingId;
      }

      id = R.id.frImageView;
      FrameLayout frImageView = ViewBindings.findChildViewById(rootView, id);
      if (frImageView == null) {
        break missingId;
      }

      id = R.id.imgAbs;
      ImageView imgAbs = ViewBindings.findChildViewById(rootView, id);
      if (imgAbs == null) {
        break missingId;
      }

      id = R.id.imgImmo;
      ImageView imgImmo = ViewBindings.findChildViewById(rootView, id);
      if (imgImmo == null) {
        break missingId;
      }

      id = R.id.imgOdo;
      ImageView imgOdo = ViewBindings.findChildViewById(rootView, id);
      if (imgOdo == null) {
        break missingId;
      }

      id = R.id.imgView;
      CustomPhotoView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.lnViewBtn;
      LinearLayout lnViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (lnViewBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlContent;
      TextView tlContent = ViewBindings.findChildViewById(rootView, id);
      if (tlContent == null) {
        break missingId;
      }

      id = R.id.tlDescription;
      TextView tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tlErrorCode;
      TextView tlErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tlErrorCode == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout but
      // has every child still throws ClassCastException here.
      return new ViewSearchErrorSmartFiBinding((FrameLayout) rootView, btnAction1, btnAction2,
          edtErrorCode, frAdvanceGuide, frDescription, frImageView, imgAbs, imgImmo, imgOdo,
          imgView, lnButton, lnContent, lnViewBtn, progressBar, tlContent, tlDescription,
          tlErrorCode, tvContent, tvDescription);
    }
    // getResourceName gives the package-qualified name of the id, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
