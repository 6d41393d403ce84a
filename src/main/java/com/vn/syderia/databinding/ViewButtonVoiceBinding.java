/*
 * Binds the view_button_voice layout to a holder whose one required child, the floating action
 * button btnVoice, is looked up once by id. Both inflate methods build the view tree and end in
 * bind, or a caller can pass an already inflated root straight to bind. getRoot then returns that
 * root as a FrameLayout.
 */
package com.vn.syderia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vn.syderia.R;

public final class ViewButtonVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnVoice;

  private ViewButtonVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnVoice) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that parent
    // without attaching it. Attaching is done by addView below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_button_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonVoiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnVoice;
      FloatingActionButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      return new ViewButtonVoiceBinding((FrameLayout) rootView, btnVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
