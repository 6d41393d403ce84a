/*
 * Turns the activity_bluetooth_new_function layout into one object that holds a typed reference to
 * every view the layout must contain, so callers never look views up by id themselves. The inflate
 * overloads build the view tree, attach it to a parent if asked, and pass the tree's top view to
 * bind. bind looks up each id under that top view in a fixed order. If every id is found, bind
 * builds the holder through the private constructor; otherwise it throws an exception that names
 * the first id it could not find. getRoot returns the top FrameLayout, and each reference is set
 * once and never changed.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.vn.syderia.R;
import com.vn.syderia.view.ViewSearchActionBar;

/**
 * Holds the views of one inflated layout instance. The constructor is private, so the only ways to
 * get an instance are inflate and bind. Because bind refuses to build a holder while any id is
 * missing, every field of a returned instance points at a real view in the tree under getRoot.
 */
public final class ActivityBluetoothNewFunctionBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a FrameLayout. bind casts it only after every child lookup
   * has succeeded, so a root of another type fails late, with a ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bgScan, viewLine, viewLine1, viewLine2 and icDotConnect are typed as plain View. Callers can
   * use only the base View API on them unless they cast the reference themselves.
   */
  @NonNull
  public final View bgScan;

  @NonNull
  public final LinearLayout bgScanner;

  @NonNull
  public final ImageView btnActRemapValue;

  /**
   * btnAddMoreRemap, btnCalc and several other names below come as a group of three: a FrameLayout
   * under the bare name, an ImageView under the name with 1 appended, and a Button under the name
   * with 2 appended. bind finds each of the three by its own id and never checks how they nest in
   * the tree.
   */
  @NonNull
  public final FrameLayout btnAddMoreRemap;

  @NonNull
  public final ImageView btnAddMoreRemap1;

  @NonNull
  public final Button btnAddMoreRemap2;

  @NonNull
  public final FrameLayout btnCalc;

  @NonNull
  public final ImageView btnCalc1;

  @NonNull
  public final Button btnCalc2;

  @NonNull
  public final FrameLayout btnOpenFileRemap;

  @NonNull
  public final ImageView btnOpenFileRemap1;

  @NonNull
  public final Button btnOpenFileRemap2;

  @NonNull
  public final FrameLayout btnReadEngine;

  @NonNull
  public final ImageView btnReadEngine1;

  @NonNull
  public final Button btnReadEngine2;

  /**
   * btnRemapDown and btnRemapUp are the only ImageButton fields. frRemapDown and frRemapUp are
   * separate FrameLayout lookups, and their link to these buttons is not checked here either.
   */
  @NonNull
  public final ImageButton btnRemapDown;

  @NonNull
  public final ImageButton btnRemapUp;

  @NonNull
  public final FrameLayout btnSaveFileRemap;

  @NonNull
  public final ImageView btnSaveFileRemap1;

  @NonNull
  public final Button btnSaveFileRemap2;

  @NonNull
  public final FrameLayout btnShareFileRemap;

  @NonNull
  public final ImageView btnShareFileRemap1;

  @NonNull
  public final Button btnShareFileRemap2;

  @NonNull
  public final FrameLayout btnShowMenuLeft;

  @NonNull
  public final FrameLayout btnStartRemapping;

  @NonNull
  public final ImageView btnStartRemapping1;

  @NonNull
  public final Button btnStartRemapping2;

  @NonNull
  public final FrameLayout btnSwitchMode;

  @NonNull
  public final ImageView btnSwitchMode1;

  @NonNull
  public final Button btnSwitchMode2;

  @NonNull
  public final FrameLayout btnUndoRemap;

  @NonNull
  public final ImageView btnUndoRemap1;

  @NonNull
  public final Button btnUndoRemap2;

  /**
   * Typed as the Material FloatingActionButton. That means the layout must declare this id on that
   * class or a subclass of it, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btnVoice;

  /**
   * A Material TextInputEditText. Callers read and write its text directly, and this class does no
   * parsing or validation of that value.
   */
  @NonNull
  public final TextInputEditText edtRemapValue;

  @NonNull
  public final FrameLayout flMenuTop;

  @NonNull
  public final FrameLayout flShowMenuTop;

  @NonNull
  public final FrameLayout frActRemapValue;

  @NonNull
  public final FrameLayout frRemapDown;

  @NonNull
  public final FrameLayout frRemapUp;

  @NonNull
  public final FrameLayout frToolbar;

  /**
   * A FragmentContainerView. The holder only exposes it; fragments are placed in it by whatever
   * code uses this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContent;

  @NonNull
  public final View icDotConnect;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivShowMenuTop;

  @NonNull
  public final LinearLayout lnConnectStatus;

  @NonNull
  public final LinearLayout lnEdtRemapValue;

  @NonNull
  public final LinearLayout lnMainContent;

  @NonNull
  public final LinearLayout lnMenuTop2;

  @NonNull
  public final TextView logoAppLeft;

  /**
   * lstMenuTop and lstMenuTop2 are RecyclerViews with no adapter or layout manager set here. A
   * caller must attach both before either can show any items.
   */
  @NonNull
  public final RecyclerView lstMenuTop;

  @NonNull
  public final RecyclerView lstMenuTop2;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarApp;

  @NonNull
  public final LinearLayout toolbarRemap;

  /**
   * The resource id is toolbar_title, with an underscore. The field name drops the underscore and
   * capitalises the next letter, so searching the code for the field name will not match the
   * layout id.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Found through the id toolbar_title_main. This is one of the two ids with underscores in the
   * lookup sequence, the other being toolbar_title.
   */
  @NonNull
  public final TextView toolbarTitleMain;

  @NonNull
  public final TextView toolbarTitleRemap;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvInfoPath;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final FrameLayout viewAutoProgress;

  @NonNull
  public final LinearLayout viewConnectStatus;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final FrameLayout viewLeft;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final FrameLayout viewLogoApp;

  @NonNull
  public final FrameLayout viewScan;

  @NonNull
  public final FrameLayout viewScanner;

  /**
   * The one field whose type is the app's own ViewSearchActionBar class. The layout must declare
   * that class, or a subclass of it, at this id.
   */
  @NonNull
  public final ViewSearchActionBar viewSearchActionBar;

  @NonNull
  public final FrameLayout viewTmp;

  /**
   * The last field, and the last id bind looks up. It therefore fails only once every earlier
   * lookup has succeeded.
   */
  @NonNull
  public final FrameLayout viewWhite;

  /**
   * Only copies references: it does no lookups, checks and copies nothing. The order of the
   * parameters must match the argument list at the end of bind exactly. Because many neighbouring
   * parameters share a type, swapping two of them would still compile and would quietly bind the
   * wrong views.
   */
  private ActivityBluetoothNewFunctionBinding(@NonNull FrameLayout rootView, @NonNull View bgScan,
      @NonNull LinearLayout bgScanner, @NonNull ImageView btnActRemapValue,
      @NonNull FrameLayout btnAddMoreRemap, @NonNull ImageView btnAddMoreRemap1,
      @NonNull Button btnAddMoreRemap2, @NonNull FrameLayout btnCalc, @NonNull ImageView btnCalc1,
      @NonNull Button btnCalc2, @NonNull FrameLayout btnOpenFileRemap,
      @NonNull ImageView btnOpenFileRemap1, @NonNull Button btnOpenFileRemap2,
      @NonNull FrameLayout btnReadEngine, @NonNull ImageView btnReadEngine1,
      @NonNull Button btnReadEngine2, @NonNull ImageButton btnRemapDown,
      @NonNull ImageButton btnRemapUp, @NonNull FrameLayout btnSaveFileRemap,
      @NonNull ImageView btnSaveFileRemap1, @NonNull Button btnSaveFileRemap2,
      @NonNull FrameLayout btnShareFileRemap, @NonNull ImageView btnShareFileRemap1,
      @NonNull Button btnShareFileRemap2, @NonNull FrameLayout btnShowMenuLeft,
      @NonNull FrameLayout btnStartRemapping, @NonNull ImageView btnStartRemapping1,
      @NonNull Button btnStartRemapping2, @NonNull FrameLayout btnSwitchMode,
      @NonNull ImageView btnSwitchMode1, @NonNull Button btnSwitchMode2,
      @NonNull FrameLayout btnUndoRemap, @NonNull ImageView btnUndoRemap1,
      @NonNull Button btnUndoRemap2, @NonNull FloatingActionButton btnVoice,
      @NonNull TextInputEditText edtRemapValue, @NonNull FrameLayout flMenuTop,
      @NonNull FrameLayout flShowMenuTop, @NonNull FrameLayout frActRemapValue,
      @NonNull FrameLayout frRemapDown, @NonNull FrameLayout frRemapUp,
      @NonNull FrameLayout frToolbar, @NonNull FragmentContainerView fragmentContent,
      @NonNull View icDotConnect, @NonNull ImageView imgBack, @NonNull ImageView ivShowMenuTop,
      @NonNull LinearLayout lnConnectStatus, @NonNull LinearLayout lnEdtRemapValue,
      @NonNull LinearLayout lnMainContent, @NonNull LinearLayout lnMenuTop2,
      @NonNull TextView logoAppLeft, @NonNull RecyclerView lstMenuTop,
      @NonNull RecyclerView lstMenuTop2, @NonNull TextView textProgress, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarApp, @NonNull LinearLayout toolbarRemap,
      @NonNull TextView toolbarTitle, @NonNull TextView toolbarTitleMain,
      @NonNull TextView toolbarTitleRemap, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvInfoPath, @NonNull TextView tvUnit,
      @NonNull FrameLayout viewAutoProgress, @NonNull LinearLayout viewConnectStatus,
      @NonNull FrameLayout viewContent, @NonNull FrameLayout viewLeft, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull FrameLayout viewLogoApp,
      @NonNull FrameLayout viewScan, @NonNull FrameLayout viewScanner,
      @NonNull ViewSearchActionBar viewSearchActionBar, @NonNull FrameLayout viewTmp,
      @NonNull FrameLayout viewWhite) {
    // Each assignment keeps the reference it is given, so the binding and the live view tree share
    // the same view objects. Changes made through a field show up on screen.
    this.rootView = rootView;
    this.bgScan = bgScan;
    this.bgScanner = bgScanner;
    this.btnActRemapValue = btnActRemapValue;
    this.btnAddMoreRemap = btnAddMoreRemap;
    this.btnAddMoreRemap1 = btnAddMoreRemap1;
    this.btnAddMoreRemap2 = btnAddMoreRemap2;
    this.btnCalc = btnCalc;
    this.btnCalc1 = btnCalc1;
    this.btnCalc2 = btnCalc2;
    this.btnOpenFileRemap = btnOpenFileRemap;
    this.btnOpenFileRemap1 = btnOpenFileRemap1;
    this.btnOpenFileRemap2 = btnOpenFileRemap2;
    this.btnReadEngine = btnReadEngine;
    this.btnReadEngine1 = btnReadEngine1;
    this.btnReadEngine2 = btnReadEngine2;
    this.btnRemapDown = btnRemapDown;
    this.btnRemapUp = btnRemapUp;
    this.btnSaveFileRemap = btnSaveFileRemap;
    this.btnSaveFileRemap1 = btnSaveFileRemap1;
    this.btnSaveFileRemap2 = btnSaveFileRemap2;
    this.btnShareFileRemap = btnShareFileRemap;
    this.btnShareFileRemap1 = btnShareFileRemap1;
    this.btnShareFileRemap2 = btnShareFileRemap2;
    this.btnShowMenuLeft = btnShowMenuLeft;
    this.btnStartRemapping = btnStartRemapping;
    this.btnStartRemapping1 = btnStartRemapping1;
    this.btnStartRemapping2 = btnStartRemapping2;
    this.btnSwitchMode = btnSwitchMode;
    this.btnSwitchMode1 = btnSwitchMode1;
    this.btnSwitchMode2 = btnSwitchMode2;
    this.btnUndoRemap = btnUndoRemap;
    this.btnUndoRemap1 = btnUndoRemap1;
    this.btnUndoRemap2 = btnUndoRemap2;
    this.btnVoice = btnVoice;
    this.edtRemapValue = edtRemapValue;
    this.flMenuTop = flMenuTop;
    this.flShowMenuTop = flShowMenuTop;
    this.frActRemapValue = frActRemapValue;
    this.frRemapDown = frRemapDown;
    this.frRemapUp = frRemapUp;
    this.frToolbar = frToolbar;
    this.fragmentContent = fragmentContent;
    this.icDotConnect = icDotConnect;
    this.imgBack = imgBack;
    this.ivShowMenuTop = ivShowMenuTop;
    this.lnConnectStatus = lnConnectStatus;
    this.lnEdtRemapValue = lnEdtRemapValue;
    this.lnMainContent = lnMainContent;
    this.lnMenuTop2 = lnMenuTop2;
    this.logoAppLeft = logoAppLeft;
    this.lstMenuTop = lstMenuTop;
    this.lstMenuTop2 = lstMenuTop2;
    this.textProgress = textProgress;
    this.toolbar = toolbar;
    this.toolbarApp = toolbarApp;
    this.toolbarRemap = toolbarRemap;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleMain = toolbarTitleMain;
    this.toolbarTitleRemap = toolbarTitleRemap;
    this.tvConnectStatus = tvConnectStatus;
    this.tvInfoPath = tvInfoPath;
    this.tvUnit = tvUnit;
    this.viewAutoProgress = viewAutoProgress;
    this.viewConnectStatus = viewConnectStatus;
    this.viewContent = viewContent;
    this.viewLeft = viewLeft;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLogoApp = viewLogoApp;
    this.viewScan = viewScan;
    this.viewScanner = viewScanner;
    this.viewSearchActionBar = viewSearchActionBar;
    this.viewTmp = viewTmp;
    this.viewWhite = viewWhite;
  }

  /**
   * Meets the ViewBinding contract with a FrameLayout return type, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object each time, namely the one stored at construction.
    return rootView;
  }

  /**
   * The one-argument form for a caller that will install the view itself, for example by passing
   * getRoot to an activity's setContentView.
   */
  @NonNull
  public static ActivityBluetoothNewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from. The layout_
    // attributes on the layout's top element are then not applied until the view is added to some
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent can be null only when attachToParent is false. If it is true with a null parent,
   * the call to addView throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityBluetoothNewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false on purpose keeps the return value as the layout's own top view. With true,
    // LayoutInflater would add the view and return the parent instead, and bind would then search
    // and cast the wrong view. A non-null parent is still passed so the top view gets layout
    // params that suit it.
    View root = inflater.inflate(R.layout.activity_bluetooth_new_function, parent, false);
    // Attaching by hand here has the same effect as letting the inflater attach, but it keeps root
    // as the value handed to bind. With attachToParent false the caller must add the view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after inflation and any attaching. A parent may therefore
    // already hold the new view when the exception reaches the caller.
    return bind(root);
  }

  /**
   * Use this on a view tree that already exists, such as one inflated elsewhere or a view an
   * activity or fragment already owns. The view is not inflated again, and the same tree can be
   * bound more than once, each time to a new holder.
   */
  @NonNull
  public static ActivityBluetoothNewFunctionBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labelled block sets up a single exit. Returning from inside it means success, and any
    // break jumps past the return to the error path. Each lookup writes its resource id into id
    // just before searching, so when a break happens, id holds exactly the id that could not be
    // found.
    missingId: {
      // The lookups run in alphabetical order of field name. If both bgScan and viewWhite were
      // absent, only bgScan would be reported, because the break stops the block at the first
      // null.
      id = R.id.bgScan;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. The return type is generic, so a match of the wrong class throws a
      // ClassCastException at this assignment instead of taking the missing-view path.
      View bgScan = ViewBindings.findChildViewById(rootView, id);
      // A null here is the only thing that leads to the error path. Every check below follows the
      // same pattern, so removing one would let a null into a field marked NonNull.
      if (bgScan == null) {
        break missingId;
      }

      // Same pattern with LinearLayout. The declared type of each local decides which class the
      // found view must be an instance of.
      id = R.id.bgScanner;
      LinearLayout bgScanner = ViewBindings.findChildViewById(rootView, id);
      if (bgScanner == null) {
        break missingId;
      }

      id = R.id.btnActRemapValue;
      ImageView btnActRemapValue = ViewBindings.findChildViewById(rootView, id);
      if (btnActRemapValue == null) {
        break missingId;
      }

      id = R.id.btnAddMoreRemap;
      FrameLayout btnAddMoreRemap = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreRemap == null) {
        break missingId;
      }

      id = R.id.btnAddMoreRemap1;
      ImageView btnAddMoreRemap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreRemap1 == null) {
        break missingId;
      }

      id = R.id.btnAddMoreRemap2;
      Button btnAddMoreRemap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreRemap2 == null) {
        break missingId;
      }

      id = R.id.btnCalc;
      FrameLayout btnCalc = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc == null) {
        break missingId;
      }

      id = R.id.btnCalc1;
      ImageView btnCalc1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc1 == null) {
        break missingId;
      }

      id = R.id.btnCalc2;
      Button btnCalc2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCalc2 == null) {
        break missingId;
      }

      id = R.id.btnOpenFileRemap;
      FrameLayout btnOpenFileRemap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFileRemap == null) {
        break missingId;
      }

      id = R.id.btnOpenFileRemap1;
      ImageView btnOpenFileRemap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFileRemap1 == null) {
        break missingId;
      }

      id = R.id.btnOpenFileRemap2;
      Button btnOpenFileRemap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFileRemap2 == null) {
        break missingId;
      }

      id = R.id.btnReadEngine;
      FrameLayout btnReadEngine = ViewBindings.findChildViewById(rootView, id);
      if (btnReadEngine == null) {
        break missingId;
      }

      id = R.id.btnReadEngine1;
      ImageView btnReadEngine1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReadEngine1 == null) {
        break missingId;
      }

      id = R.id.btnReadEngine2;
      Button btnReadEngine2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReadEngine2 == null) {
        break missingId;
      }

      // The first ImageButton lookup. A view declared here as a plain ImageView would not pass the
      // typed assignment.
      id = R.id.btnRemapDown;
      ImageButton btnRemapDown = ViewBindings.findChildViewById(rootView, id);
      if (btnRemapDown == null) {
        break missingId;
      }

      id = R.id.btnRemapUp;
      ImageButton btnRemapUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRemapUp == null) {
        break missingId;
      }

      id = R.id.btnSaveFileRemap;
      FrameLayout btnSaveFileRemap = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFileRemap == null) {
        break missingId;
      }

      id = R.id.btnSaveFileRemap1;
      ImageView btnSaveFileRemap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFileRemap1 == null) {
        break missingId;
      }

      id = R.id.btnSaveFileRemap2;
      Button btnSaveFileRemap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFileRemap2 == null) {
        break missingId;
      }

      id = R.id.btnShareFileRemap;
      FrameLayout btnShareFileRemap = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFileRemap == null) {
        break missingId;
      }

      id = R.id.btnShareFileRemap1;
      ImageView btnShareFileRemap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFileRemap1 == null) {
        break missingId;
      }

      id = R.id.btnShareFileRemap2;
      Button btnShareFileRemap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFileRemap2 == null) {
        break missingId;
      }

      id = R.id.btnShowMenuLeft;
      FrameLayout btnShowMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenuLeft == null) {
        break missingId;
      }

      id = R.id.btnStartRemapping;
      FrameLayout btnStartRemapping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRemapping == null) {
        break missingId;
      }

      id = R.id.btnStartRemapping1;
      ImageView btnStartRemapping1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRemapping1 == null) {
        break missingId;
      }

      id = R.id.btnStartRemapping2;
      Button btnStartRemapping2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRemapping2 == null) {
        break missingId;
      }

      id = R.id.btnSwitchMode;
      FrameLayout btnSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMode == null) {
        break missingId;
      }

      id = R.id.btnSwitchMode1;
      ImageView btnSwitchMode1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMode1 == null) {
        break missingId;
      }

      id = R.id.btnSwitchMode2;
      Button btnSwitchMode2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMode2 == null) {
        break missingId;
      }

      id = R.id.btnUndoRemap;
      FrameLayout btnUndoRemap = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoRemap == null) {
        break missingId;
      }

      id = R.id.btnUndoRemap1;
      ImageView btnUndoRemap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoRemap1 == null) {
        break missingId;
      }

      id = R.id.btnUndoRemap2;
      Button btnUndoRemap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoRemap2 == null) {
        break missingId;
      }

      // A Material component class, so this lookup also depends on the layout declaring that class
      // at this id.
      id = R.id.btnVoice;
      FloatingActionButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.edtRemapValue;
      TextInputEditText edtRemapValue = ViewBindings.findChildViewById(rootView, id);
      if (edtRemapValue == null) {
        break missingId;
      }

      id = R.id.flMenuTop;
      FrameLayout flMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (flMenuTop == null) {
        break missingId;
      }

      id = R.id.flShowMenuTop;
      FrameLayout flShowMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (flShowMenuTop == null) {
        break missingId;
      }

      id = R.id.frActRemapValue;
      FrameLayout frActRemapValue = ViewBindings.findChildViewById(rootView, id);
      if (frActRemapValue == null) {
        break missingId;
      }

      id = R.id.frRemapDown;
      FrameLayout frRemapDown = ViewBindings.findChildViewById(rootView, id);
      if (frRemapDown == null) {
        break missingId;
      }

      id = R.id.frRemapUp;
      FrameLayout frRemapUp = ViewBindings.findChildViewById(rootView, id);
      if (frRemapUp == null) {
        break missingId;
      }

      id = R.id.frToolbar;
      FrameLayout frToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frToolbar == null) {
        break missingId;
      }

      // The FragmentContainerView is looked up like any other view. This code does not wait for
      // fragments to be added first.
      id = R.id.fragmentContent;
      FragmentContainerView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.icDotConnect;
      View icDotConnect = ViewBindings.findChildViewById(rootView, id);
      if (icDotConnect == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivShowMenuTop;
      ImageView ivShowMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMenuTop == null) {
        break missingId;
      }

      id = R.id.lnConnectStatus;
      LinearLayout lnConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnConnectStatus == null) {
        break missingId;
      }

      id = R.id.lnEdtRemapValue;
      LinearLayout lnEdtRemapValue = ViewBindings.findChildViewById(rootView, id);
      if (lnEdtRemapValue == null) {
        break missingId;
      }

      id = R.id.lnMainContent;
      LinearLayout lnMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnMainContent == null) {
        break missingId;
      }

      id = R.id.lnMenuTop2;
      LinearLayout lnMenuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (lnMenuTop2 == null) {
        break missingId;
      }

      id = R.id.logoAppLeft;
      TextView logoAppLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoAppLeft == null) {
        break missingId;
      }

      id = R.id.lstMenuTop;
      RecyclerView lstMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (lstMenuTop == null) {
        break missingId;
      }

      id = R.id.lstMenuTop2;
      RecyclerView lstMenuTop2 = ViewBindings.findChildViewById(rootView, id);
      if (lstMenuTop2 == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarApp;
      LinearLayout toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbarRemap;
      LinearLayout toolbarRemap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRemap == null) {
        break missingId;
      }

      // A resource id with an underscore, stored in the local toolbarTitle. On failure, the
      // message shows toolbar_title, not the field name.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Same underscore case. A missing id here is reported as toolbar_title_main.
      id = R.id.toolbar_title_main;
      TextView toolbarTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleMain == null) {
        break missingId;
      }

      id = R.id.toolbarTitleRemap;
      TextView toolbarTitleRemap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleRemap == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvInfoPath;
      TextView tvInfoPath = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPath == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewAutoProgress;
      FrameLayout viewAutoProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoProgress == null) {
        break missingId;
      }

      id = R.id.viewConnectStatus;
      LinearLayout viewConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectStatus == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      FrameLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLogoApp;
      FrameLayout viewLogoApp = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoApp == null) {
        break missingId;
      }

      id = R.id.viewScan;
      FrameLayout viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      id = R.id.viewScanner;
      FrameLayout viewScanner = ViewBindings.findChildViewById(rootView, id);
      if (viewScanner == null) {
        break missingId;
      }

      // The app's own view class. Its constructor has already run during inflation, so this lookup
      // only finds it and checks its type.
      id = R.id.viewSearchActionBar;
      ViewSearchActionBar viewSearchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchActionBar == null) {
        break missingId;
      }

      id = R.id.viewTmp;
      FrameLayout viewTmp = ViewBindings.findChildViewById(rootView, id);
      if (viewTmp == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all the checks before it found a view.
      id = R.id.viewWhite;
      FrameLayout viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout comes only after every child has been found. The
      // arguments must stay in the constructor's parameter order.
      return new ActivityBluetoothNewFunctionBinding((FrameLayout) rootView, bgScan, bgScanner,
          btnActRemapValue, btnAddMoreRemap, btnAddMoreRemap1, btnAddMoreRemap2, btnCalc, btnCalc1,
          btnCalc2, btnOpenFileRemap, btnOpenFileRemap1, btnOpenFileRemap2, btnReadEngine,
          btnReadEngine1, btnReadEngine2, btnRemapDown, btnRemapUp, btnSaveFileRemap,
          btnSaveFileRemap1, btnSaveFileRemap2, btnShareFileRemap, btnShareFileRemap1,
          btnShareFileRemap2, btnShowMenuLeft, btnStartRemapping, btnStartRemapping1,
          btnStartRemapping2, btnSwitchMode, btnSwitchMode1, btnSwitchMode2, btnUndoRemap,
          btnUndoRemap1, btnUndoRemap2, btnVoice, edtRemapValue, flMenuTop, flShowMenuTop,
          frActRemapValue, frRemapDown, frRemapUp, frToolbar, fragmentContent, icDotConnect,
          imgBack, ivShowMenuTop, lnConnectStatus, lnEdtRemapValue, lnMainContent, lnMenuTop2,
          logoAppLeft, lstMenuTop, lstMenuTop2, textProgress, toolbar, toolbarApp, toolbarRemap,
          toolbarTitle, toolbarTitleMain, toolbarTitleRemap, tvConnectStatus, tvInfoPath, tvUnit,
          viewAutoProgress, viewConnectStatus, viewContent, viewLeft, viewLine, viewLine1,
          viewLine2, viewLogoApp, viewScan, viewScanner, viewSearchActionBar, viewTmp, viewWhite);
    }
    // Runs only after a break. getResourceName turns the int id into the form package:id/entry,
    // which makes the message readable, and it needs the id to exist in the resources of
    // rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report a layout that lacks a required view. Callers that
    // catch errors from inflate or bind get this type, with the id's full resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
