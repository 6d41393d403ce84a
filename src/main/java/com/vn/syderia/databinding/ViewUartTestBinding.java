/*
 * Binds the view_uart_test layout: a FrameLayout root with one Button, two ImageViews, a Switch
 * and two TextViews. inflate builds the layout and hands its root to bind. bind finds each child
 * by id and throws on the first missing one; otherwise it returns an instance whose fields are all
 * non-null.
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

public final class ViewUartTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this class and ViewSynchronizedTestBinding look up R.id.btnCheckSynch, one constant in R,
   * but each searches only the tree given to its own bind.
   */
  @NonNull
  public final Button btnCheckSynch;

  @NonNull
  public final ImageView imRx;

  @NonNull
  public final ImageView imTx;

  @NonNull
  public final Switch swPower;

  @NonNull
  public final TextView tvRx;

  @NonNull
  public final TextView tvTx;

  private ViewUartTestBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckSynch,
      @NonNull ImageView imRx, @NonNull ImageView imTx, @NonNull Switch swPower,
      @NonNull TextView tvRx, @NonNull TextView tvTx) {
    this.rootView = rootView;
    this.btnCheckSynch = btnCheckSynch;
    this.imRx = imRx;
    this.imTx = imTx;
    this.swPower = swPower;
    this.tvRx = tvRx;
    this.tvTx = tvTx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUartTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. Attaching happens through addView when
   * attachToParent is true, and then needs a non-null parent.
   */
  @NonNull
  public static ViewUartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_uart_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order. The first null result breaks out with id still naming that
   * view, and the method throws instead of returning.
   */
  @NonNull
  public static ViewUartTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCheckSynch;
      Button btnCheckSynch = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSynch == null) {
        break missingId;
      }

      id = R.id.imRx;
      ImageView imRx = ViewBindings.findChildViewById(rootView, id);
      if (imRx == null) {
        break missingId;
      }

      id = R.id.imTx;
      ImageView imTx = ViewBindings.findChildViewById(rootView, id);
      if (imTx == null) {
        break missingId;
      }

      id = R.id.swPower;
      Switch swPower = ViewBindings.findChildViewById(rootView, id);
      if (swPower == null) {
        break missingId;
      }

      id = R.id.tvRx;
      TextView tvRx = ViewBindings.findChildViewById(rootView, id);
      if (tvRx == null) {
        break missingId;
      }

      id = R.id.tvTx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      // All six views were found, so casting the root to FrameLayout is the last step that can
      // fail.
      return new ViewUartTestBinding((FrameLayout) rootView, btnCheckSynch, imRx, imTx, swPower,
          tvRx, tvTx);
    }
    // Turns the id into its resource name, for example com.vn.syderia:id/imTx if imTx was the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
