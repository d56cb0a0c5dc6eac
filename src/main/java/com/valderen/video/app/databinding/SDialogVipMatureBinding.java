/*
 * Gives typed access to the s_dialog_vip_mature layout: a background image, a spacer, a button
 * stored as tvOk, and two text views. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the five children by ID and calls the private constructor only after all
 * are found, so every public field of a returned instance is set. An absent child ends binding
 * with a NullPointerException that names its ID.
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

public final class SDialogVipMatureBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout because bind casts it when building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final Space space24;

  /**
   * Although the name starts with tv, the lookup assigns this to an AppCompatButton, so a widget
   * of another type under tv_ok fails that assignment with a ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final AppCompatTextView tvSubText;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SDialogVipMatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull Space space24, @NonNull AppCompatButton tvOk,
      @NonNull AppCompatTextView tvSubText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.space24 = space24;
    this.tvOk = tvOk;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogVipMatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogVipMatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true it must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.s_dialog_vip_mature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogVipMatureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the ID of the missing view.
    int id;
    // Order is iv_bg, space_24, tv_ok, tv_sub_text, tv_title, and only the first missing ID is
    // ever reported.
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

      id = R.id.tv_ok;
      AppCompatButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SDialogVipMatureBinding((ConstraintLayout) rootView, ivBg, space24, tvOk, tvSubText,
          tvTitle);
    }
    // Only reached after a break; for example, a layout without space_24 yields "Missing required
    // view with ID: <package>:id/space_24".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
