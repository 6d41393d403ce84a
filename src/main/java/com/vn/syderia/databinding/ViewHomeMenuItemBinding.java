/*
 * Binds the nine children of view_home_menu_item to non-null fields on a FrameLayout root: an
 * ImageView, a LinearLayout and a TextView for each of three slots numbered 1 to 3 in their names.
 * Both inflate overloads end in bind. bind resolves the ids in field order and throws at the first
 * gap, so a returned binding holds every view.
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

public final class ViewHomeMenuItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields group by their trailing digit: imgMenuN, lnMenuN and tvMenuN carry slot N in their
   * names and ids.
   */
  @NonNull
  public final ImageView imgMenu1;

  @NonNull
  public final ImageView imgMenu2;

  @NonNull
  public final ImageView imgMenu3;

  @NonNull
  public final LinearLayout lnMenu1;

  @NonNull
  public final LinearLayout lnMenu2;

  @NonNull
  public final LinearLayout lnMenu3;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  /**
   * The parameters are three ImageViews, then three LinearLayouts, then three TextViews. Swapping
   * two of the same type would still compile, so only the argument order in bind keeps slots 1, 2
   * and 3 aligned.
   */
  private ViewHomeMenuItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMenu1,
      @NonNull ImageView imgMenu2, @NonNull ImageView imgMenu3, @NonNull LinearLayout lnMenu1,
      @NonNull LinearLayout lnMenu2, @NonNull LinearLayout lnMenu3, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3) {
    this.rootView = rootView;
    this.imgMenu1 = imgMenu1;
    this.imgMenu2 = imgMenu2;
    this.imgMenu3 = imgMenu3;
    this.lnMenu1 = lnMenu1;
    this.lnMenu2 = lnMenu2;
    this.lnMenu3 = lnMenu3;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the caller must attach getRoot, and the root's layout_ attributes go
    // unused without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand only when asked, so addView is the one place
    // the root joins parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the throw, with id holding the lookup
    // that returned null. With img_menu_2 and tv_menu_1 both missing, the message names
    // img_menu_2, because it is checked first.
    missingId: {
      id = R.id.img_menu_1;
      ImageView imgMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu1 == null) {
        break missingId;
      }

      id = R.id.img_menu_2;
      ImageView imgMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu2 == null) {
        break missingId;
      }

      id = R.id.img_menu_3;
      ImageView imgMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu3 == null) {
        break missingId;
      }

      id = R.id.ln_menu_1;
      LinearLayout lnMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenu1 == null) {
        break missingId;
      }

      id = R.id.ln_menu_2;
      LinearLayout lnMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenu2 == null) {
        break missingId;
      }

      id = R.id.ln_menu_3;
      LinearLayout lnMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ViewHomeMenuItemBinding((FrameLayout) rootView, imgMenu1, imgMenu2, imgMenu3,
          lnMenu1, lnMenu2, lnMenu3, tvMenu1, tvMenu2, tvMenu3);
    }
    // id was set to an R.id constant before every lookup, so getResourceName always gets a real
    // resource id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
