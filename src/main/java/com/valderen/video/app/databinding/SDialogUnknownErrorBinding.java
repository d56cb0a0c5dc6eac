/*
 * Binds the s_dialog_unknown_error layout to typed references for its root ConstraintLayout and
 * six children. inflate creates the tree and passes it to bind, which checks each id in a fixed
 * order and throws on the first one missing. Its child set matches the trailer-remind binding,
 * except that btn_ok takes the place of btn_calender, while the remaining ids and the checking
 * order stay the same.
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

public final class SDialogUnknownErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnPush;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final Space space24;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubMessage;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all fields satisfy their
   * NonNull annotations.
   */
  private SDialogUnknownErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnPush,
      @NonNull AppCompatImageView ivBg, @NonNull Space space24,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSubMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPush = btnPush;
    this.ivBg = ivBg;
    this.space24 = space24;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogUnknownErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The returned root is detached and has no container
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogUnknownErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's LayoutParams, and
    // it must be non-null when attachToParent is true because of the addView call.
    View root = inflater.inflate(R.layout.s_dialog_unknown_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static SDialogUnknownErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
      // btn_ok is checked first, so its absence is reported even if every other child is also
      // missing.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_push;
      AppCompatButton btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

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

      // This cast comes after all six lookups, so a wrongly typed root fails with
      // ClassCastException and never reaches the missing-view message.
      return new SDialogUnknownErrorBinding((ConstraintLayout) rootView, btnOk, btnPush, ivBg,
          space24, tvMessage, tvSubMessage);
    }
    // Only a break reaches this point, so id holds the resource id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
