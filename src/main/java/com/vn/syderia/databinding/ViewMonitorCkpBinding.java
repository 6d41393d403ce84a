/*
 * Wraps the view_monitor_ckp layout so callers reach its twenty-one child views through typed
 * final fields instead of repeated id lookups. Callers start with either inflate overload, which
 * builds the view tree and passes it to bind, or call bind directly on a tree that already exists.
 * bind resolves every child by id and only then calls the private constructor. Once built, the
 * object only holds references and never reassigns them, so one instance serves one inflated tree
 * for as long as that tree is used.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewMonitorCkpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed FrameLayout because bind casts whatever
   * root it is handed to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckCkpHall;

  @NonNull
  public final ImageView ivStateCkp;

  /**
   * pha01 to pha04 are four separate fields, each filled from its own id in bind, so adding a
   * fifth means a new field, a new constructor parameter and a new lookup block.
   */
  @NonNull
  public final ImageView pha01;

  @NonNull
  public final ImageView pha02;

  @NonNull
  public final ImageView pha03;

  @NonNull
  public final ImageView pha04;

  @NonNull
  public final TextView tvCheck;

  /**
   * tvCheck01 to tvCheck04 and tvCheckStt01 to tvCheckStt04 follow the same pattern: numbered
   * TextViews, each with its own id and its own lookup in bind.
   */
  @NonNull
  public final TextView tvCheck01;

  @NonNull
  public final TextView tvCheck02;

  @NonNull
  public final TextView tvCheck03;

  @NonNull
  public final TextView tvCheck04;

  @NonNull
  public final TextView tvCheckStt01;

  @NonNull
  public final TextView tvCheckStt02;

  @NonNull
  public final TextView tvCheckStt03;

  @NonNull
  public final TextView tvCheckStt04;

  @NonNull
  public final TextView tvContentTest;

  @NonNull
  public final TextView tvIHU;

  @NonNull
  public final TextView tvIHV;

  @NonNull
  public final TextView tvIHW;

  @NonNull
  public final TextView tvPCB;

  @NonNull
  public final TextView tvStateCkp;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded. Most
   * parameters share the type TextView, so the argument order in bind must match this list
   * exactly, because a swap would still compile and silently bind the wrong views.
   */
  private ViewMonitorCkpBinding(@NonNull FrameLayout rootView, @NonNull Button btnCheckCkpHall,
      @NonNull ImageView ivStateCkp, @NonNull ImageView pha01, @NonNull ImageView pha02,
      @NonNull ImageView pha03, @NonNull ImageView pha04, @NonNull TextView tvCheck,
      @NonNull TextView tvCheck01, @NonNull TextView tvCheck02, @NonNull TextView tvCheck03,
      @NonNull TextView tvCheck04, @NonNull TextView tvCheckStt01, @NonNull TextView tvCheckStt02,
      @NonNull TextView tvCheckStt03, @NonNull TextView tvCheckStt04,
      @NonNull TextView tvContentTest, @NonNull TextView tvIHU, @NonNull TextView tvIHV,
      @NonNull TextView tvIHW, @NonNull TextView tvPCB, @NonNull TextView tvStateCkp) {
    this.rootView = rootView;
    this.btnCheckCkpHall = btnCheckCkpHall;
    this.ivStateCkp = ivStateCkp;
    this.pha01 = pha01;
    this.pha02 = pha02;
    this.pha03 = pha03;
    this.pha04 = pha04;
    this.tvCheck = tvCheck;
    this.tvCheck01 = tvCheck01;
    this.tvCheck02 = tvCheck02;
    this.tvCheck03 = tvCheck03;
    this.tvCheck04 = tvCheck04;
    this.tvCheckStt01 = tvCheckStt01;
    this.tvCheckStt02 = tvCheckStt02;
    this.tvCheckStt03 = tvCheckStt03;
    this.tvCheckStt04 = tvCheckStt04;
    this.tvContentTest = tvContentTest;
    this.tvIHU = tvIHU;
    this.tvIHV = tvIHV;
    this.tvIHW = tvIHW;
    this.tvPCB = tvPCB;
    this.tvStateCkp = tvStateCkp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, whether the caller supplied it or inflate created
    // it.
    return rootView;
  }

  @NonNull
  public static ViewMonitorCkpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout parameters from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorCkpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. The parent, if given, still supplies the root's layout
    // parameters. Attaching separately below keeps the return value the inflated root rather than
    // the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.view_monitor_ckp, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorCkpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores its id first, then breaks out on null. The first absent view in this order
    // ends the search, so later ids are never checked. For example, if tvIHV is absent, id holds
    // R.id.tvIHV and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnCheckCkpHall;
      // findChildViewById searches the root's descendants, so an id set on the root view itself
      // would not match here.
      Button btnCheckCkpHall = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCkpHall == null) {
        break missingId;
      }

      id = R.id.ivStateCkp;
      ImageView ivStateCkp = ViewBindings.findChildViewById(rootView, id);
      if (ivStateCkp == null) {
        break missingId;
      }

      id = R.id.pha01;
      ImageView pha01 = ViewBindings.findChildViewById(rootView, id);
      if (pha01 == null) {
        break missingId;
      }

      id = R.id.pha02;
      ImageView pha02 = ViewBindings.findChildViewById(rootView, id);
      if (pha02 == null) {
        break missingId;
      }

      id = R.id.pha03;
      ImageView pha03 = ViewBindings.findChildViewById(rootView, id);
      if (pha03 == null) {
        break missingId;
      }

      id = R.id.pha04;
      ImageView pha04 = ViewBindings.findChildViewById(rootView, id);
      if (pha04 == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck01;
      TextView tvCheck01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck01 == null) {
        break missingId;
      }

      id = R.id.tvCheck02;
      TextView tvCheck02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck02 == null) {
        break missingId;
      }

      id = R.id.tvCheck03;
      TextView tvCheck03 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck03 == null) {
        break missingId;
      }

      id = R.id.tvCheck04;
      TextView tvCheck04 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck04 == null) {
        break missingId;
      }

      id = R.id.tvCheckStt01;
      TextView tvCheckStt01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStt01 == null) {
        break missingId;
      }

      id = R.id.tvCheckStt02;
      TextView tvCheckStt02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStt02 == null) {
        break missingId;
      }

      id = R.id.tvCheckStt03;
      TextView tvCheckStt03 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStt03 == null) {
        break missingId;
      }

      id = R.id.tvCheckStt04;
      TextView tvCheckStt04 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStt04 == null) {
        break missingId;
      }

      id = R.id.tvContentTest;
      TextView tvContentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTest == null) {
        break missingId;
      }

      id = R.id.tvIHU;
      TextView tvIHU = ViewBindings.findChildViewById(rootView, id);
      if (tvIHU == null) {
        break missingId;
      }

      id = R.id.tvIHV;
      TextView tvIHV = ViewBindings.findChildViewById(rootView, id);
      if (tvIHV == null) {
        break missingId;
      }

      id = R.id.tvIHW;
      TextView tvIHW = ViewBindings.findChildViewById(rootView, id);
      if (tvIHW == null) {
        break missingId;
      }

      id = R.id.tvPCB;
      TextView tvPCB = ViewBindings.findChildViewById(rootView, id);
      if (tvPCB == null) {
        break missingId;
      }

      id = R.id.tvStateCkp;
      TextView tvStateCkp = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCkp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The cast throws
      // ClassCastException if the root passed to bind is not a FrameLayout.
      return new ViewMonitorCkpBinding((FrameLayout) rootView, btnCheckCkpHall, ivStateCkp, pha01,
          pha02, pha03, pha04, tvCheck, tvCheck01, tvCheck02, tvCheck03, tvCheck04, tvCheckStt01,
          tvCheckStt02, tvCheckStt03, tvCheckStt04, tvContentTest, tvIHU, tvIHV, tvIHW, tvPCB,
          tvStateCkp);
    }
    // getResourceName turns the int id into a full package:type/entry name, so a missing tvPCB
    // yields a message ending in id/tvPCB instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding means callers never see a null field
    // despite the NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
