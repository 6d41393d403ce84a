/*
 * Binds the view_education_item layout, whose root FrameLayout is also exposed as frRoot, and
 * exposes four required children: an image, a content container and two text views. inflate builds
 * the tree and calls bind, which casts the root, then looks up each child by id. A missing child
 * stops bind with a NullPointerException naming that id.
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

public final class ViewEducationItemBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

/**
 * Refers to the same object as rootView, because bind passes the one cast root into both
 * constructor parameters.
 */
@NonNull
public final FrameLayout frRoot;

@NonNull
public final ImageView imgView;

@NonNull
public final LinearLayout lnContent;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvTitle;

private ViewEducationItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frRoot,
    @NonNull ImageView imgView, @NonNull LinearLayout lnContent, @NonNull TextView tvContent,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.frRoot = frRoot;
  this.imgView = imgView;
  this.lnContent = lnContent;
  this.tvContent = tvContent;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewEducationItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ViewEducationItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates unattached so the returned view is the layout root. Attaching, when asked, happens
  // next, and parent must then be non-null.
  View root = inflater.inflate(R.layout.view_education_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewEducationItemBinding bind(@NonNull View rootView) {
  // Keeps the last id tried, so the error path can name the missing child.
  int id;
  missingId: {
    // The root view itself serves as frRoot
    FrameLayout frRoot = (FrameLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing-view check.
    id = R.id.imgView;
    ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgView == null) {
      break missingId;
    }

    id = R.id.lnContent;
    LinearLayout lnContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (lnContent == null) {
      break missingId;
    }

    id = R.id.tvContent;
    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // rootView is cast again here and passed alongside frRoot, so getRoot() and frRoot return the
    // same view.
    return new ViewEducationItemBinding((FrameLayout) rootView, frRoot, imgView, lnContent,
        tvContent, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // Resolves the numeric id to its resource name only on failure, for a readable message.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
