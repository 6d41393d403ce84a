/*
 * Binds one row of the view_hex_file_item layout: seventeen text cells named col0 to col16, an
 * inner container lnHexViewExtend, and the root LinearLayout, which also appears as frView.
 * inflate builds the row and passes it to bind. bind looks up each cell under the root and fails
 * with a NullPointerException naming the first missing id. Because frView is the root itself,
 * frView and getRoot return the same object, and no lookup is done for it. Fields are final and
 * set once in the private constructor, so a fresh holder comes only from calling bind again.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewHexFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cells are declared and passed in name order, so col10 to col16 sit between col1 and col2 here
   * and in the constructor. Positional arguments must follow that order, not numeric order.
   */
  @NonNull
  public final TextView col0;

  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col10;

  @NonNull
  public final TextView col11;

  @NonNull
  public final TextView col12;

  @NonNull
  public final TextView col13;

  @NonNull
  public final TextView col14;

  @NonNull
  public final TextView col15;

  @NonNull
  public final TextView col16;

  @NonNull
  public final TextView col2;

  @NonNull
  public final TextView col3;

  @NonNull
  public final TextView col4;

  @NonNull
  public final TextView col5;

  @NonNull
  public final TextView col6;

  @NonNull
  public final TextView col7;

  @NonNull
  public final TextView col8;

  @NonNull
  public final TextView col9;

  /**
   * Same LinearLayout as rootView, because bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout frView;

  @NonNull
  public final LinearLayout lnHexViewExtend;

  private ViewHexFileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView col0,
      @NonNull TextView col1, @NonNull TextView col10, @NonNull TextView col11,
      @NonNull TextView col12, @NonNull TextView col13, @NonNull TextView col14,
      @NonNull TextView col15, @NonNull TextView col16, @NonNull TextView col2,
      @NonNull TextView col3, @NonNull TextView col4, @NonNull TextView col5,
      @NonNull TextView col6, @NonNull TextView col7, @NonNull TextView col8,
      @NonNull TextView col9, @NonNull LinearLayout frView,
      @NonNull LinearLayout lnHexViewExtend) {
    this.rootView = rootView;
    this.col0 = col0;
    this.col1 = col1;
    this.col10 = col10;
    this.col11 = col11;
    this.col12 = col12;
    this.col13 = col13;
    this.col14 = col14;
    this.col15 = col15;
    this.col16 = col16;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.col5 = col5;
    this.col6 = col6;
    this.col7 = col7;
    this.col8 = col8;
    this.col9 = col9;
    this.frView = frView;
    this.lnHexViewExtend = lnHexViewExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHexFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached every time and attaches with addView only when attachToParent is true, which
   * then needs a non-null parent. The parent still supplies layout params for the row's root.
   */
  @NonNull
  public static ViewHexFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hex_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen cell lookups plus one for lnHexViewExtend, all beneath rootView. Any null ends
   * the block and leads to the exception below.
   */
  @NonNull
  public static ViewHexFileItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow name order too. If col2 and col10 are both missing, col10 is checked first
      // and is the one reported.
      id = R.id.col0;
      TextView col0 = ViewBindings.findChildViewById(rootView, id);
      if (col0 == null) {
        break missingId;
      }

      id = R.id.col1;
      TextView col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col10;
      TextView col10 = ViewBindings.findChildViewById(rootView, id);
      if (col10 == null) {
        break missingId;
      }

      id = R.id.col11;
      TextView col11 = ViewBindings.findChildViewById(rootView, id);
      if (col11 == null) {
        break missingId;
      }

      id = R.id.col12;
      TextView col12 = ViewBindings.findChildViewById(rootView, id);
      if (col12 == null) {
        break missingId;
      }

      id = R.id.col13;
      TextView col13 = ViewBindings.findChildViewById(rootView, id);
      if (col13 == null) {
        break missingId;
      }

      id = R.id.col14;
      TextView col14 = ViewBindings.findChildViewById(rootView, id);
      if (col14 == null) {
        break missingId;
      }

      id = R.id.col15;
      TextView col15 = ViewBindings.findChildViewById(rootView, id);
      if (col15 == null) {
        break missingId;
      }

      id = R.id.col16;
      TextView col16 = ViewBindings.findChildViewById(rootView, id);
      if (col16 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      TextView col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      TextView col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.col5;
      TextView col5 = ViewBindings.findChildViewById(rootView, id);
      if (col5 == null) {
        break missingId;
      }

      id = R.id.col6;
      TextView col6 = ViewBindings.findChildViewById(rootView, id);
      if (col6 == null) {
        break missingId;
      }

      id = R.id.col7;
      TextView col7 = ViewBindings.findChildViewById(rootView, id);
      if (col7 == null) {
        break missingId;
      }

      id = R.id.col8;
      TextView col8 = ViewBindings.findChildViewById(rootView, id);
      if (col8 == null) {
        break missingId;
      }

      id = R.id.col9;
      TextView col9 = ViewBindings.findChildViewById(rootView, id);
      if (col9 == null) {
        break missingId;
      }

      // The root layout itself is the frView.
      LinearLayout frView = (LinearLayout) rootView;

      // The cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when lnHexViewExtend is missing. findChildViewById searches
      // descendants only, so an id set on the root would not be found by it.
      id = R.id.lnHexViewExtend;
      LinearLayout lnHexViewExtend = ViewBindings.findChildViewById(rootView, id);
      if (lnHexViewExtend == null) {
        break missingId;
      }

      // rootView and frView both receive the same LinearLayout, cast twice.
      return new ViewHexFileItemBinding((LinearLayout) rootView, col0, col1, col10, col11, col12,
          col13, col14, col15, col16, col2, col3, col4, col5, col6, col7, col8, col9, frView,
          lnHexViewExtend);
    }
    // id still holds the lookup that broke out; getResourceName turns it into a name such as
    // package:id/col10 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
