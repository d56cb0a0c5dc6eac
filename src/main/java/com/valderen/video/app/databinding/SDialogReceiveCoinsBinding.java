/*
 * Binds the s_dialog_receive_coins layout to typed references: the ConstraintLayout root and ten
 * children found by id. inflate creates the view tree and passes it to bind. bind checks the
 * children one by one in a fixed order and either constructs the holder or throws an exception
 * naming the first absent id. The resulting object holds only references, so the views keep
 * whatever state the caller later gives them.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SDialogReceiveCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSignBtn;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Space space24;

  @NonNull
  public final AppCompatTextView tvBigText;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSmallText;

  /**
   * Private, so instances come only from bind, which has null-checked every child found by id
   * before calling this.
   */
  private SDialogReceiveCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoins, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSignBtn, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull Space space24, @NonNull AppCompatTextView tvBigText,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvSmallText) {
    this.rootView = rootView;
    this.clCoins = clCoins;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivSignBtn = ivSignBtn;
    this.lottieAnimationView = lottieAnimationView;
    this.space24 = space24;
    this.tvBigText = tvBigText;
    this.tvMessage = tvMessage;
    this.tvMore = tvMore;
    this.tvSmallText = tvSmallText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogReceiveCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogReceiveCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.s_dialog_receive_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SDialogReceiveCoinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No id lookup is done for the root, so it can never trigger the missing-view branch. A root
      // that is not a ConstraintLayout fails this cast with a ClassCastException before any child
      // is checked.
      ConstraintLayout clCoins = (ConstraintLayout) rootView;

      // Children are checked in this fixed order. If both iv_bg and tv_more are absent, only iv_bg
      // is reported, because the first failure leaves the block.
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_btn;
      AppCompatImageView ivSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBtn == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Even the spacing view is mandatory: a layout variant without space_24 makes bind throw,
      // just like a missing text or image view.
      id = R.id.space_24;
      Space space24 = ViewBindings.findChildViewById(rootView, id);
      if (space24 == null) {
        break missingId;
      }

      id = R.id.tv_big_text;
      AppCompatTextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_small_text;
      AppCompatTextView tvSmallText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallText == null) {
        break missingId;
      }

      return new SDialogReceiveCoinsBinding((ConstraintLayout) rootView, clCoins, ivBg, ivClose,
          ivIcon, ivSignBtn, lottieAnimationView, space24, tvBigText, tvMessage, tvMore,
          tvSmallText);
    }
    // The message carries the failing id's full resource name in the form package:id/name; for
    // example, it ends in id/iv_icon when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
