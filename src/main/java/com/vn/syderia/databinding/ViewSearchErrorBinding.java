/*
 * Gives typed access to the view_search_error layout: seven TextViews, a TextInputEditText, four
 * FrameLayouts, three ImageViews, three LinearLayouts and a CustomPhotoView, all under a
 * FrameLayout root. Both inflate overloads build that layout and pass its root to bind. bind looks
 * up all nineteen views in field order and hands them to the private constructor. The first lookup
 * that returns null stops binding and throws a NullPointerException naming that id, so no instance
 * is ever built with a missing view.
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

public final class ViewSearchErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView field, so a Button in the layout would also bind here, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnAction1;

  @NonNull
  public final TextView btnAction2;

  /**
   * Typed as TextInputEditText, the Material subclass of EditText, so a plain EditText at this id
   * would fail the lookup cast with ClassCastException.
   */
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
   * Held as a FrameLayout container, not a ProgressBar widget.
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
   * Private, so bind is the only path to an instance, and its null checks always run first.
   */
  private ViewSearchErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAction1,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root already cast to FrameLayout by bind.
    return rootView;
  }

  @NonNull
  public static ViewSearchErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflate would otherwise return the parent, and bind would
    // then cast the parent to FrameLayout and search it; attaching is done explicitly below
    // instead.
    View root = inflater.inflate(R.layout.view_search_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAction1;
      // Nineteen lookups follow in field order; any one that finds a view of the wrong type throws
      // ClassCastException at its assignment, before its null check.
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

      // All nineteen views were found; the root cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new ViewSearchErrorBinding((FrameLayout) rootView, btnAction1, btnAction2, edtErrorCode,
          frAdvanceGuide, frDescription, frImageView, imgAbs, imgImmo, imgOdo, imgView, lnButton,
          lnContent, lnViewBtn, progressBar, tlContent, tlDescription, tlErrorCode, tvContent,
          tvDescription);
    }
    // id names the failing lookup: if every lookup before progressBar succeeded but progressBar
    // was absent, id is R.id.progressBar and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than null being returned, so callers of bind and both
    // inflate overloads get either a fully bound instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
