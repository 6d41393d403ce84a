/*
 * Holds direct references to the 21 required views of the create-post layout plus its FrameLayout
 * root, so callers read fields instead of searching the view tree. Callers either use an inflate
 * overload, which builds R.layout.activity_create_post and passes the result to bind, or call bind
 * on a tree that already exists. bind looks up each id under the root in a fixed order. It then
 * either passes every view to the private constructor or throws at the first id it cannot find.
 * All fields are final, so one instance stays tied to the views of one tree.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * This is the outermost view of the tree, exposed only through getRoot. bind casts it to
   * FrameLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imageAttach1;

  @NonNull
  public final ImageView imageAttach2;

  @NonNull
  public final ImageView imageAttach3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to R.id.toolbar_title. The field name drops the underscore, so searching for the id text
   * will not find this field.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddPhoto1;

  @NonNull
  public final TextView tvAddPhoto2;

  @NonNull
  public final TextView tvAddPhoto3;

  @NonNull
  public final TextView tvCreate;

  /**
   * Typed as EditText despite the tv prefix, so it is read and edited through getText like
   * edtTitle and edtContent.
   */
  @NonNull
  public final EditText tvSubject;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout viewAdd1;

  @NonNull
  public final LinearLayout viewAdd2;

  @NonNull
  public final LinearLayout viewAdd3;

  @NonNull
  public final FrameLayout viewAttach1;

  @NonNull
  public final FrameLayout viewAttach2;

  @NonNull
  public final FrameLayout viewAttach3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores each reference in its matching field.
   */
  private ActivityCreatePostBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText edtContent, @NonNull EditText edtTitle, @NonNull ImageView imageAttach1,
      @NonNull ImageView imageAttach2, @NonNull ImageView imageAttach3,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAddPhoto1, @NonNull TextView tvAddPhoto2, @NonNull TextView tvAddPhoto3,
      @NonNull TextView tvCreate, @NonNull EditText tvSubject, @NonNull TextView tvText,
      @NonNull LinearLayout viewAdd1, @NonNull LinearLayout viewAdd2,
      @NonNull LinearLayout viewAdd3, @NonNull FrameLayout viewAttach1,
      @NonNull FrameLayout viewAttach2, @NonNull FrameLayout viewAttach3) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.imageAttach1 = imageAttach1;
    this.imageAttach2 = imageAttach2;
    this.imageAttach3 = imageAttach3;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddPhoto1 = tvAddPhoto1;
    this.tvAddPhoto2 = tvAddPhoto2;
    this.tvAddPhoto3 = tvAddPhoto3;
    this.tvCreate = tvCreate;
    this.tvSubject = tvSubject;
    this.tvText = tvText;
    this.viewAdd1 = viewAdd1;
    this.viewAdd2 = viewAdd2;
    this.viewAdd3 = viewAdd3;
    this.viewAttach1 = viewAttach1;
    this.viewAttach2 = viewAttach2;
    this.viewAttach3 = viewAttach3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the outermost XML element have nothing to be
    // resolved against. That suits a view that will become an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case. The parent, when given, only supplies
    // matching LayoutParams, and the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // Attaching is done by hand afterwards. If attachToParent is true but parent is null, addView
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so after a break the variable holds exactly the
    // id that was not found. Lookups run in field order, so only the first missing view is
    // reported. For example, if both tvCreate and tvText were absent, the message would name
    // tvCreate.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imageAttach1;
      ImageView imageAttach1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach1 == null) {
        break missingId;
      }

      id = R.id.imageAttach2;
      ImageView imageAttach2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach2 == null) {
        break missingId;
      }

      id = R.id.imageAttach3;
      ImageView imageAttach3 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach3 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto1;
      TextView tvAddPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto1 == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto2;
      TextView tvAddPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto2 == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto3;
      TextView tvAddPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto3 == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      EditText tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAdd1;
      LinearLayout viewAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd1 == null) {
        break missingId;
      }

      id = R.id.viewAdd2;
      LinearLayout viewAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd2 == null) {
        break missingId;
      }

      id = R.id.viewAdd3;
      LinearLayout viewAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd3 == null) {
        break missingId;
      }

      id = R.id.viewAttach1;
      FrameLayout viewAttach1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAttach1 == null) {
        break missingId;
      }

      id = R.id.viewAttach2;
      FrameLayout viewAttach2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAttach2 == null) {
        break missingId;
      }

      id = R.id.viewAttach3;
      FrameLayout viewAttach3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAttach3 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityCreatePostBinding((FrameLayout) rootView, btnCreate, edtContent, edtTitle,
          imageAttach1, imageAttach2, imageAttach3, imgBack, toolbar, toolbarTitle, tvAddPhoto1,
          tvAddPhoto2, tvAddPhoto3, tvCreate, tvSubject, tvText, viewAdd1, viewAdd2, viewAdd3,
          viewAttach1, viewAttach2, viewAttach3);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/viewAttach2 and points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails here, at bind time, rather than at first use of a field. That is
    // why callers can treat every public field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
