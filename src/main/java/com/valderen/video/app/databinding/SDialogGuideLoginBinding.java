/*
 * Holds the views of the s_dialog_guide_login layout: a ConstraintLayout root with an image, a
 * Space, a button and two text views, all required. inflate builds the tree and delegates to bind.
 * bind looks up the five children in field order and constructs the binding only when each one is
 * present; otherwise it throws with the name of the first absent id. getRoot returns the same root
 * the children were found under.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogGuideLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The Space child is bound and required too, so removing it from the layout makes bind throw
   * even though it draws nothing.
   */
  @NonNull
  public final Space space24;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubMessage;

  private SDialogGuideLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull Space space24, @NonNull AppCompatButton tvConfirm,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSubMessage) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.space24 = space24;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it.
    // When attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.s_dialog_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogGuideLoginBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.space_24;
      Space space24 = ViewBindings.findChildViewById(rootView, id);
      if (space24 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      // findChildViewById returns a generic type, so the result is cast to AppCompatButton on
      // assignment. The element with this id must therefore be that type or a subclass, or a
      // ClassCastException is thrown here.
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      AppCompatTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      return new SDialogGuideLoginBinding((ConstraintLayout) rootView, ivBg, space24, tvConfirm,
          tvMessage, tvSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
