/*
 * Binds the view_document_item_v2 layout, a LinearLayout root holding two slots. Each slot pairs a
 * LinearLayout container with an image and a title. inflate builds the root and passes it to bind.
 * bind maps underscored ids such as imgView_1 to camel-case fields such as imgView1, and checks
 * all six children before constructing the binding. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewDocumentItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, this is a LinearLayout: the root itself, identical to what getRoot returns.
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
   * The slot containers are typed LinearLayout, so the layout must declare view_1 and view_2 as
   * LinearLayout; any other type throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  private ViewDocumentItemV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout frView,
      @NonNull ImageView imgView1, @NonNull ImageView imgView2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.frView = frView;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView runs on
    // parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.view_document_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Cast to LinearLayout, not FrameLayout as in the other item bindings; a root of another
      // type throws ClassCastException before any lookup.
      LinearLayout frView = (LinearLayout) rootView;

      // Lookups cover both images, then both titles, then both containers. A layout missing
      // imgView_2 and view_1 reports only imgView_2.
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

      // Reached only when all six lookups returned non-null views.
      return new ViewDocumentItemV2Binding((LinearLayout) rootView, frView, imgView1, imgView2,
          tvTitle1, tvTitle2, view1, view2);
    }
    // id still holds the lookup that broke out, for example R.id.tvTitle_1 when the first title is
    // missing, and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
