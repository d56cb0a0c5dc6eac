/*
 * Binds the s_dialog_trailer_remind layout, a ConstraintLayout holding two AppCompatButtons, a
 * background image, a Space and two text views. Every instance comes from bind, called directly or
 * after inflate. bind looks up each child by id, stops at the first missing one and throws, so
 * callers never see a half-filled binding. Each bind call creates a new instance, so binding the
 * same tree twice gives two objects that point at the same views.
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

public final class SDialogTrailerRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCalender;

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
   * Only bind calls this, once all six children have been found, so no argument is null here.
   */
  private SDialogTrailerRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCalender, @NonNull AppCompatButton btnPush,
      @NonNull AppCompatImageView ivBg, @NonNull Space space24,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvSubMessage) {
    this.rootView = rootView;
    this.btnCalender = btnCalender;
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
  public static SDialogTrailerRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogTrailerRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never attaches anything; attaching, if
    // requested, is the explicit addView that follows.
    View root = inflater.inflate(R.layout.s_dialog_trailer_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after addView, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static SDialogTrailerRemindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btn_calender and tv_message were both
      // missing, the message would name btn_calender because it is checked first.
      id = R.id.btn_calender;
      AppCompatButton btnCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender == null) {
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

      // The cast runs last, so a root that is not a ConstraintLayout yields ClassCastException,
      // not the missing-view NullPointerException.
      return new SDialogTrailerRemindBinding((ConstraintLayout) rootView, btnCalender, btnPush,
          ivBg, space24, tvMessage, tvSubMessage);
    }
    // The id left by the failed step becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
