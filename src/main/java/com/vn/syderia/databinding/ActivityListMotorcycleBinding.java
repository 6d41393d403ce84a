/*
 * Gives typed, non-null references to the eight named views of the activity_list_motorcycle
 * layout. These are two ad banners, a content container, a search action bar, and a toolbar with a
 * title and a back image. inflate creates the tree, adds it to a parent only on request, and
 * passes it to bind. bind collects the views in a fixed order and throws at the first one it
 * cannot find.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.vn.syderia.R;
import com.vn.syderia.view.ViewSearchActionBar;

public final class ActivityListMotorcycleBinding implements ViewBinding {
  /**
   * Root of the layout, reachable through getRoot; bind requires a FrameLayout here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView banner;

  @NonNull
  public final AdView banner2;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final FrameLayout frToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewSearchActionBar viewSearchActionBar;

  /**
   * Private, so the only path to an instance is bind, which passes only views it has found.
   */
  private ActivityListMotorcycleBinding(@NonNull FrameLayout rootView, @NonNull AdView banner,
      @NonNull AdView banner2, @NonNull FrameLayout frContent, @NonNull FrameLayout frToolbar,
      @NonNull ImageView imgBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewSearchActionBar viewSearchActionBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner2 = banner2;
    this.frContent = frContent;
    this.frToolbar = frToolbar;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewSearchActionBar = viewSearchActionBar;
  }

  /**
   * Returns the stored root, the view the fields were found under.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityListMotorcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListMotorcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately below; the parent, if any, still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_list_motorcycle, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree of this layout and throws if a required view is absent.
   */
  @NonNull
  public static ActivityListMotorcycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves id at the view just searched for. Example: if toolbar_title is the only
    // missing view, the six lookups before it succeed, the block exits with id equal to
    // R.id.toolbar_title, and viewSearchActionBar is never searched for.
    missingId: {
      id = R.id.banner;
      AdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      AdView banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.frContent;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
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

      id = R.id.viewSearchActionBar;
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new ActivityListMotorcycleBinding((FrameLayout) rootView, banner, banner2, frContent,
          frToolbar, imgBack, toolbar, toolbarTitle, viewSearchActionBar);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
