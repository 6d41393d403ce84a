/*
 * Binds the activity_view_post layout to typed fields for 38 child views, among them text fields,
 * image views, a ScrollView and a CustomPhotoView, plus the root FrameLayout. Either inflate
 * overload inflates the layout and passes its root to bind. Bind looks each id up in a fixed order
 * and, only when all are found, calls the private constructor, which copies them into final public
 * fields. The layout must therefore contain every one of these ids under a FrameLayout root, or
 * binding fails with an exception naming the first id missing.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vn.syderia.R;
import com.vn.syderia.view.CustomPhotoView;

public final class ActivityViewPostBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which meets the ViewBinding contract with the
   * narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnAction and btnAction0 are separate ids, each required; the same holds for the other pairs
   * ending in 0, so removing either view of a pair from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout btnAction;

  @NonNull
  public final FrameLayout btnAction0;

  @NonNull
  public final FrameLayout btnAttachFile;

  @NonNull
  public final FrameLayout btnAttachFile0;

  /**
   * edtContent and edtContent0 are distinct EditText views; nothing in this class links their
   * contents.
   */
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtContent0;

  @NonNull
  public final FrameLayout frViewComment;

  @NonNull
  public final FrameLayout frViewComment0;

  @NonNull
  public final FrameLayout frViewImage;

  /**
   * The three attachment image views are bound one by one rather than as a collection, so code
   * that iterates them has to list them by name.
   */
  @NonNull
  public final ImageView imageAttach1;

  @NonNull
  public final ImageView imageAttach2;

  @NonNull
  public final ImageView imageAttach3;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarTmp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBack3;

  @NonNull
  public final ImageView imgLike;

  /**
   * Typed as the project's CustomPhotoView, so the view with id imgPreview in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final CustomPhotoView imgPreview;

  @NonNull
  public final LinearLayout listComment;

  @NonNull
  public final LinearLayout lnLike;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * tvCountComment, tvCountLike and tvCountView are plain TextViews, so any numbers shown in them
   * are set as text by the calling code.
   */
  @NonNull
  public final TextView tvCountComment;

  @NonNull
  public final TextView tvCountLike;

  @NonNull
  public final TextView tvCountView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewFocus;

  /**
   * Parameter order matches the order bind looks the views up, and many neighbouring parameters
   * share a type, so swapping two TextView arguments would still compile but bind fields to the
   * wrong views.
   */
  private ActivityViewPostBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout btnAction, @NonNull final FrameLayout btnAction0,
      @NonNull final FrameLayout btnAttachFile, @NonNull final FrameLayout btnAttachFile0,
      @NonNull final EditText edtContent, @NonNull final EditText edtContent0,
      @NonNull final FrameLayout frViewComment, @NonNull final FrameLayout frViewComment0,
      @NonNull final FrameLayout frViewImage, @NonNull final ImageView imageAttach1,
      @NonNull final ImageView imageAttach2, @NonNull final ImageView imageAttach3,
      @NonNull final ImageView imgAvatar, @NonNull final ImageView imgAvatarTmp,
      @NonNull final ImageView imgBack, @NonNull final ImageView imgBack3,
      @NonNull final ImageView imgLike, @NonNull final CustomPhotoView imgPreview,
      @NonNull final LinearLayout listComment, @NonNull final LinearLayout lnLike,
      @NonNull final ScrollView scrollView, @NonNull final TextView textView,
      @NonNull final TextView textView2, @NonNull final Toolbar toolbar,
      @NonNull final TextView toolbarTitle, @NonNull final TextView tvCommentDesc,
      @NonNull final TextView tvCommentTitle, @NonNull final TextView tvContent,
      @NonNull final TextView tvCountComment, @NonNull final TextView tvCountLike,
      @NonNull final TextView tvCountView, @NonNull final TextView tvCreator,
      @NonNull final TextView tvDateTime, @NonNull final TextView tvImageName,
      @NonNull final TextView tvLike, @NonNull final TextView tvSubject,
      @NonNull final TextView tvTitle, @NonNull final LinearLayout viewFocus) {
    // Every field is final and assigned once here, so the binding cannot be repointed at other
    // views after construction.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnAction0 = btnAction0;
    this.btnAttachFile = btnAttachFile;
    this.btnAttachFile0 = btnAttachFile0;
    this.edtContent = edtContent;
    this.edtContent0 = edtContent0;
    this.frViewComment = frViewComment;
    this.frViewComment0 = frViewComment0;
    this.frViewImage = frViewImage;
    this.imageAttach1 = imageAttach1;
    this.imageAttach2 = imageAttach2;
    this.imageAttach3 = imageAttach3;
    this.imgAvatar = imgAvatar;
    this.imgAvatarTmp = imgAvatarTmp;
    this.imgBack = imgBack;
    this.imgBack3 = imgBack3;
    this.imgLike = imgLike;
    this.imgPreview = imgPreview;
    this.listComment = listComment;
    this.lnLike = lnLike;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCommentDesc = tvCommentDesc;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvCountComment = tvCountComment;
    this.tvCountLike = tvCountLike;
    this.tvCountView = tvCountView;
    this.tvCreator = tvCreator;
    this.tvDateTime = tvDateTime;
    this.tvImageName = tvImageName;
    this.tvLike = tvLike;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same inflated root on every call.
    return rootView;
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's XML
    // layout size attributes are not kept at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; when
    // attachToParent is true the root is added to parent right after, and parent then must not be
    // null.
    final View root = inflater.inflate(R.layout.activity_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout root itself: the lookups search under rootView, and the constructor call
   * casts it to FrameLayout.
   */
  @NonNull
  public static ActivityViewPostBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnAction;
      final FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAction0;
      final FrameLayout btnAction0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction0 == null) {
        break missingId;
      }

      id = R.id.btnAttachFile;
      final FrameLayout btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.btnAttachFile0;
      final FrameLayout btnAttachFile0 = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile0 == null) {
        break missingId;
      }

      id = R.id.edtContent;
      final EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtContent0;
      final EditText edtContent0 = ViewBindings.findChildViewById(rootView, id);
      if (edtContent0 == null) {
        break missingId;
      }

      id = R.id.frViewComment;
      final FrameLayout frViewComment = ViewBindings.findChildViewById(rootView, id);
      if (frViewComment == null) {
        break missingId;
      }

      id = R.id.frViewComment0;
      final FrameLayout frViewComment0 = ViewBindings.findChildViewById(rootView, id);
      if (frViewComment0 == null) {
        break missingId;
      }

      id = R.id.frViewImage;
      final FrameLayout frViewImage = ViewBindings.findChildViewById(rootView, id);
      if (frViewImage == null) {
        break missingId;
      }

      id = R.id.imageAttach1;
      final ImageView imageAttach1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach1 == null) {
        break missingId;
      }

      id = R.id.imageAttach2;
      final ImageView imageAttach2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach2 == null) {
        break missingId;
      }

      id = R.id.imageAttach3;
      final ImageView imageAttach3 = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      final ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatarTmp;
      final ImageView imgAvatarTmp = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarTmp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      final ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBack3;
      final ImageView imgBack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBack3 == null) {
        break missingId;
      }

      id = R.id.imgLike;
      final ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to CustomPhotoView happens at this assignment; a
      // view of another class under this id throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.imgPreview;
      final CustomPhotoView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.listComment;
      final LinearLayout listComment = ViewBindings.findChildViewById(rootView, id);
      if (listComment == null) {
        break missingId;
      }

      id = R.id.lnLike;
      final LinearLayout lnLike = ViewBindings.findChildViewById(rootView, id);
      if (lnLike == null) {
        break missingId;
      }

      id = R.id.scrollView;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id is toolbar_title while the field is toolbarTitle, so searching the layout
      // for the field name will not find this id.
      id = R.id.toolbar_title;
      final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentDesc;
      final TextView tvCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      final TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      final TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountComment;
      final TextView tvCountComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCountComment == null) {
        break missingId;
      }

      // Example: if the layout lacked tvCountLike but had every view before it, the 29 earlier
      // lookups succeed, id is left at R.id.tvCountLike, the break skips the constructor and the
      // exception message ends with id/tvCountLike.
      id = R.id.tvCountLike;
      final TextView tvCountLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLike == null) {
        break missingId;
      }

      id = R.id.tvCountView;
      final TextView tvCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountView == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      final TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      final TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      final TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvLike;
      final TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      final TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 38 views exist, so the constructor receives
      // only non-null arguments.
      id = R.id.viewFocus;
      final LinearLayout viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass, so a layout with a different
      // root type fails here with ClassCastException rather than naming a missing id.
      return new ActivityViewPostBinding((FrameLayout) rootView, btnAction, btnAction0,
          btnAttachFile, btnAttachFile0, edtContent, edtContent0, frViewComment, frViewComment0,
          frViewImage, imageAttach1, imageAttach2, imageAttach3, imgAvatar, imgAvatarTmp, imgBack,
          imgBack3, imgLike, imgPreview, listComment, lnLike, scrollView, textView, textView2,
          toolbar, toolbarTitle, tvCommentDesc, tvCommentTitle, tvContent, tvCountComment,
          tvCountLike, tvCountView, tvCreator, tvDateTime, tvImageName, tvLike, tvSubject, tvTitle,
          viewFocus);
    }
    // Runs only after a break, with id set by the lookup that failed; getResourceName gives the
    // package:type/entry form, so the message shows the full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException, so a mismatch between this class and the
    // layout surfaces at runtime when the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
