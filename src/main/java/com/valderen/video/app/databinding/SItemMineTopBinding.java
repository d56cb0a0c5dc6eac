/*
 * Binds the s_item_mine_top layout to seven typed view fields. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up the avatar, four image views and two text views by
 * id, then keeps them with the root in a holder whose fields never change. The first id not found
 * aborts the binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemMineTopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView avatar;

  @NonNull
  public final AppCompatImageView iVMessage;

  @NonNull
  public final AppCompatImageView iVSetting;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView userId;

  @NonNull
  public final AppCompatTextView userName;

  private SItemMineTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView avatar, @NonNull AppCompatImageView iVMessage,
      @NonNull AppCompatImageView iVSetting, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatTextView userId,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iVMessage = iVMessage;
    this.iVSetting = iVSetting;
    this.ivBadge = ivBadge;
    this.ivVip = ivVip;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; the optional addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemMineTopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    // Order decides which failure is reported. With iv_badge and userName both absent, avatar,
    // iVMessage and iVSetting are found, the block exits at iv_badge, and only iv_badge is named.
    missingId: {
      id = R.id.avatar;
      // The lookup is typed to SRoundImageView, so a view under this id of another class throws
      // ClassCastException at this assignment.
      SRoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iVMessage;
      AppCompatImageView iVMessage = ViewBindings.findChildViewById(rootView, id);
      if (iVMessage == null) {
        break missingId;
      }

      id = R.id.iVSetting;
      AppCompatImageView iVSetting = ViewBindings.findChildViewById(rootView, id);
      if (iVSetting == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.userId;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new SItemMineTopBinding((ConstraintLayout) rootView, avatar, iVMessage, iVSetting,
          ivBadge, ivVip, userId, userName);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
