/*
 * Binds the view_synchronized_test layout: a FrameLayout root with two Buttons, three ImageViews,
 * one Switch and three TextViews. inflate creates the layout and delegates to bind, which looks up
 * all nine children and returns a binding only if every one exists. The fields are final and set
 * once in the private constructor, so the binding reflects the tree at bind time and holds no
 * other state.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewSynchronizedTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckSynch;

  @NonNull
  public final Button btnDanhthuc;

  /**
   * imDenSmartkey, imECMIDR and imECMIDT are typed only as ImageView, so any ImageView subclass
   * declared under these ids binds without error.
   */
  @NonNull
  public final ImageView imDenSmartkey;

  @NonNull
  public final ImageView imECMIDR;

  @NonNull
  public final ImageView imECMIDT;

  /**
   * swOkhoa is the platform Switch class, so a different switch widget under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Switch swOkhoa;

  @NonNull
  public final TextView tvDenSmartkey;

  @NonNull
  public final TextView tvECMIDR;

  @NonNull
  public final TextView tvECMIDT;

  private ViewSynchronizedTestBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckSynch,
      @NonNull Button btnDanhthuc, @NonNull ImageView imDenSmartkey, @NonNull ImageView imECMIDR,
      @NonNull ImageView imECMIDT, @NonNull Switch swOkhoa, @NonNull TextView tvDenSmartkey,
      @NonNull TextView tvECMIDR, @NonNull TextView tvECMIDT) {
    this.rootView = rootView;
    this.btnCheckSynch = btnCheckSynch;
    this.btnDanhthuc = btnDanhthuc;
    this.imDenSmartkey = imDenSmartkey;
    this.imECMIDR = imECMIDR;
    this.imECMIDT = imECMIDT;
    this.swOkhoa = swOkhoa;
    this.tvDenSmartkey = tvDenSmartkey;
    this.tvECMIDR = tvECMIDR;
    this.tvECMIDT = tvECMIDT;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSynchronizedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by LayoutInflater. When attachToParent
   * is true, addView attaches it, and a null parent then throws a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static ViewSynchronizedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_synchronized_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the nine ids in declared order. A missing id breaks out of the labelled block
   * with id still set to it, and the method then throws.
   */
  @NonNull
  public static ViewSynchronizedTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCheckSynch;
      Button btnCheckSynch = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSynch == null) {
        break missingId;
      }

      id = R.id.btnDanhthuc;
      Button btnDanhthuc = ViewBindings.findChildViewById(rootView, id);
      if (btnDanhthuc == null) {
        break missingId;
      }

      id = R.id.imDenSmartkey;
      ImageView imDenSmartkey = ViewBindings.findChildViewById(rootView, id);
      if (imDenSmartkey == null) {
        break missingId;
      }

      id = R.id.imECMIDR;
      ImageView imECMIDR = ViewBindings.findChildViewById(rootView, id);
      if (imECMIDR == null) {
        break missingId;
      }

      id = R.id.imECMIDT;
      ImageView imECMIDT = ViewBindings.findChildViewById(rootView, id);
      if (imECMIDT == null) {
        break missingId;
      }

      id = R.id.swOkhoa;
      Switch swOkhoa = ViewBindings.findChildViewById(rootView, id);
      if (swOkhoa == null) {
        break missingId;
      }

      id = R.id.tvDenSmartkey;
      TextView tvDenSmartkey = ViewBindings.findChildViewById(rootView, id);
      if (tvDenSmartkey == null) {
        break missingId;
      }

      id = R.id.tvECMIDR;
      TextView tvECMIDR = ViewBindings.findChildViewById(rootView, id);
      if (tvECMIDR == null) {
        break missingId;
      }

      id = R.id.tvECMIDT;
      TextView tvECMIDT = ViewBindings.findChildViewById(rootView, id);
      if (tvECMIDT == null) {
        break missingId;
      }

      // Every local here is non-null. The cast of rootView to FrameLayout is the one check left,
      // and it throws ClassCastException if the root is another view type.
      return new ViewSynchronizedTestBinding((FrameLayout) rootView, btnCheckSynch, btnDanhthuc,
          imDenSmartkey, imECMIDR, imECMIDT, swOkhoa, tvDenSmartkey, tvECMIDR, tvECMIDT);
    }
    // getResourceName expands the numeric id into a name such as com.vn.syderia:id/swOkhoa, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
