/*
 * Binds the nine menu LinearLayouts of the view_home_menu layout to typed, non-null fields under a
 * FrameLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and stops at the first one it cannot find; if all are found, it passes
 * them to the private constructor. Callers get either a fully populated binding or an exception,
 * never a binding with null fields.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;

public final class ViewHomeMenuBinding implements ViewBinding {
  /**
   * Outer container of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout menuContact;

  @NonNull
  public final LinearLayout menuDistributor;

  @NonNull
  public final LinearLayout menuEducation;

  @NonNull
  public final LinearLayout menuFindGarage;

  @NonNull
  public final LinearLayout menuForum;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuMore;

  @NonNull
  public final LinearLayout menuResetCode;

  @NonNull
  public final LinearLayout menuService;

  /**
   * Stores the views exactly as bind found them with no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private ViewHomeMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout menuContact,
      @NonNull LinearLayout menuDistributor, @NonNull LinearLayout menuEducation,
      @NonNull LinearLayout menuFindGarage, @NonNull LinearLayout menuForum,
      @NonNull LinearLayout menuHome, @NonNull LinearLayout menuMore,
      @NonNull LinearLayout menuResetCode, @NonNull LinearLayout menuService) {
    this.rootView = rootView;
    this.menuContact = menuContact;
    this.menuDistributor = menuDistributor;
    this.menuEducation = menuEducation;
    this.menuFindGarage = menuFindGarage;
    this.menuForum = menuForum;
    this.menuHome = menuHome;
    this.menuMore = menuMore;
    this.menuResetCode = menuResetCode;
    this.menuService = menuService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from it, while attachToRoot false
    // keeps it detached so the addView below adds the root exactly once. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws, the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the failed lookup. Lookups run in a fixed order, so if
    // menu_contact and menu_home are both absent, the error names menu_contact.
    missingId: {
      id = R.id.menu_contact;
      LinearLayout menuContact = ViewBindings.findChildViewById(rootView, id);
      if (menuContact == null) {
        break missingId;
      }

      id = R.id.menu_distributor;
      LinearLayout menuDistributor = ViewBindings.findChildViewById(rootView, id);
      if (menuDistributor == null) {
        break missingId;
      }

      id = R.id.menu_education;
      LinearLayout menuEducation = ViewBindings.findChildViewById(rootView, id);
      if (menuEducation == null) {
        break missingId;
      }

      id = R.id.menu_find_garage;
      LinearLayout menuFindGarage = ViewBindings.findChildViewById(rootView, id);
      if (menuFindGarage == null) {
        break missingId;
      }

      id = R.id.menu_forum;
      LinearLayout menuForum = ViewBindings.findChildViewById(rootView, id);
      if (menuForum == null) {
        break missingId;
      }

      id = R.id.menu_home;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_more;
      LinearLayout menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_reset_code;
      LinearLayout menuResetCode = ViewBindings.findChildViewById(rootView, id);
      if (menuResetCode == null) {
        break missingId;
      }

      id = R.id.menu_service;
      LinearLayout menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewHomeMenuBinding((FrameLayout) rootView, menuContact, menuDistributor,
          menuEducation, menuFindGarage, menuForum, menuHome, menuMore, menuResetCode,
          menuService);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/menu_forum rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
