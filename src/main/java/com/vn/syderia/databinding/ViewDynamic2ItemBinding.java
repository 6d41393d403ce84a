/*
 * Binds the view_dynamic_2_item layout, which holds two parallel item slots, each with its own
 * image, title, line view and containers, numbered 1 and 2. inflate creates the tree and bind
 * pulls out eleven views by ID. Unlike the single-item bindings, frView here is a LinearLayout
 * found inside the root, not the root itself. A missing view makes bind throw a
 * NullPointerException with that view's resource name.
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

import com.vn.syderia.R;

public final class ViewDynamic2ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child LinearLayout looked up by ID, distinct from rootView; code that reuses the frView name
   * from the other item bindings must not assume it is the root here.
   */
  @NonNull
  public final LinearLayout frView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Declared as plain View, so any widget type with ID vLine1 satisfies the lookup.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final FrameLayout viewImage1;

  @NonNull
  public final FrameLayout viewImage2;

  private ViewDynamic2ItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout frView,
      @NonNull ImageView imgView1, @NonNull ImageView imgView2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2, @NonNull FrameLayout viewImage1,
      @NonNull FrameLayout viewImage2) {
    this.rootView = rootView;
    this.frView = frView;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.view1 = view1;
    this.view2 = view2;
    this.viewImage1 = viewImage1;
    this.viewImage2 = viewImage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamic2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building an unattached tree; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamic2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the parent can supply layout params;
    // addView then attaches only when asked. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.view_dynamic_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamic2ItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block early. The code after it runs only on that path and
    // always throws.
    missingId: {
      id = R.id.frView;
      LinearLayout frView = ViewBindings.findChildViewById(rootView, id);
      if (frView == null) {
        break missingId;
      }

      // Resource IDs with underscores, such as imgView_1, feed fields without them, such as
      // imgView1.
      id = R.id.imgView_1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.imgView_2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The lookup is typed View, so only a missing ID, not the widget's class, can fail this
      // check.
      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewImage_1;
      FrameLayout viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewImage_2;
      FrameLayout viewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage2 == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a non-FrameLayout root with every
      // child present throws ClassCastException at this point.
      return new ViewDynamic2ItemBinding((FrameLayout) rootView, frView, imgView1, imgView2,
          tvTitle1, tvTitle2, vLine1, vLine2, view1, view2, viewImage1, viewImage2);
    }
    // Resolves the stored ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
