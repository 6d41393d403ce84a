/*
 * Binds the view_error_code_test_ecm layout: a FrameLayout root holding two Buttons, a title
 * container and a RecyclerView list. inflate produces the tree and forwards its root to bind,
 * which looks up the four children by id in a fixed order and builds the holder through the
 * private constructor. The first child not found ends the search, and bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewErrorCodeTestEcmBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

/**
 * Typed as Button rather than TextView, so bind's cast requires these ids to be Buttons in the
 * layout.
 */
@NonNull
public final Button btnBack;

@NonNull
public final Button btnReadAgain;

@NonNull
public final LinearLayout lnTitle;

@NonNull
public final RecyclerView lstView;

/**
 * Private, so every instance comes from bind with all four children already found.
 */
private ViewErrorCodeTestEcmBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
    @NonNull Button btnReadAgain, @NonNull LinearLayout lnTitle, @NonNull RecyclerView lstView) {
  this.rootView = rootView;
  this.btnBack = btnBack;
  this.btnReadAgain = btnReadAgain;
  this.lnTitle = lnTitle;
  this.lstView = lstView;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewErrorCodeTestEcmBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ViewErrorCodeTestEcmBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates unattached and attaches below only on request; attaching requires a non-null parent.
  View root = inflater.inflate(R.layout.view_error_code_test_ecm, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewErrorCodeTestEcmBinding bind(@NonNull View rootView) {
  // Tracks the id being looked up, so a failure reports exactly which child was absent.
  int id;
  missingId: {
    id = R.id.btnBack;
    // Null here means no view with this id exists below rootView. A match of the wrong class
    // throws ClassCastException at the cast instead.
    Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.btnReadAgain;
    Button btnReadAgain = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnReadAgain == null) {
      break missingId;
    }

    id = R.id.lnTitle;
    LinearLayout lnTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (lnTitle == null) {
      break missingId;
    }

    id = R.id.lstView;
    RecyclerView lstView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (lstView == null) {
      break missingId;
    }

    // Runs only when all four lookups succeed. The root cast assumes the layout's top element is a
    // FrameLayout.
    return new ViewErrorCodeTestEcmBinding((FrameLayout) rootView, btnBack, btnReadAgain, lnTitle,
        lstView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The message joins a fixed prefix with the resource name resolved on the line above, naming the
  // first missing view in lookup order.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
