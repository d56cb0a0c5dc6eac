/*
 * Binds the s_dialog_unlock_now layout, whose root ConstraintLayout holds a checkbox, a constraint
 * Layer, two LinearLayout rows and several text views. bind walks the ids in a fixed order and
 * throws on the first one that is absent. Unlike the other fields, constraintLayout is not looked
 * up by id: it is the root itself, cast once, so it and getRoot return the same object. inflate
 * only creates the tree and then defers to bind.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogUnlockNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAutoUnlock;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not through an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as the ConstraintLayout Layer helper. If layer_auto_lock names a view of another type,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Layer layerAutoLock;

  @NonNull
  public final LinearLayout layerMiddle;

  @NonNull
  public final LinearLayout layerTop;

  @NonNull
  public final TextView tvAutoUnlock;

  @NonNull
  public final AppCompatTextView tvMiddleSub;

  @NonNull
  public final AppCompatTextView tvMiddleText;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTopSub;

  @NonNull
  public final AppCompatTextView tvTopText;

  @NonNull
  public final AppCompatTextView tvUnlockReminder;

  /**
   * Only bind calls this, after every lookup has succeeded, and it receives the same reference for
   * rootView and constraintLayout.
   */
  private SDialogUnlockNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAutoUnlock, @NonNull ConstraintLayout constraintLayout,
      @NonNull Layer layerAutoLock, @NonNull LinearLayout layerMiddle,
      @NonNull LinearLayout layerTop, @NonNull TextView tvAutoUnlock,
      @NonNull AppCompatTextView tvMiddleSub, @NonNull AppCompatTextView tvMiddleText,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTopSub,
      @NonNull AppCompatTextView tvTopText, @NonNull AppCompatTextView tvUnlockReminder) {
    this.rootView = rootView;
    this.cbAutoUnlock = cbAutoUnlock;
    this.constraintLayout = constraintLayout;
    this.layerAutoLock = layerAutoLock;
    this.layerMiddle = layerMiddle;
    this.layerTop = layerTop;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvMiddleSub = tvMiddleSub;
    this.tvMiddleText = tvMiddleText;
    this.tvMore = tvMore;
    this.tvTopSub = tvTopSub;
    this.tvTopText = tvTopText;
    this.tvUnlockReminder = tvUnlockReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SDialogUnlockNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller decides where the root goes and what
    // LayoutParams it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogUnlockNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only provides LayoutParams; any attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.s_dialog_unlock_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failure here leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SDialogUnlockNowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
      // cb_auto_unlock is checked before the root is cast, so a missing checkbox is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.cb_auto_unlock;
      CheckBox cbAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUnlock == null) {
        break missingId;
      }

      // This cast runs after the first lookup but before the rest. A root of the wrong type
      // therefore throws ClassCastException here, before any later missing id could be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.layer_auto_lock;
      Layer layerAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (layerAutoLock == null) {
        break missingId;
      }

      id = R.id.layer_middle;
      LinearLayout layerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layerMiddle == null) {
        break missingId;
      }

      id = R.id.layer_top;
      LinearLayout layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tv_auto_unlock;
      TextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_middle_sub;
      AppCompatTextView tvMiddleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSub == null) {
        break missingId;
      }

      id = R.id.tv_middle_text;
      AppCompatTextView tvMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_top_sub;
      AppCompatTextView tvTopSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSub == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      AppCompatTextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // This is the last lookup. If both tv_more and tv_unlock_reminder are absent, the error
      // names tv_more because it is checked earlier.
      id = R.id.tv_unlock_reminder;
      AppCompatTextView tvUnlockReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockReminder == null) {
        break missingId;
      }

      // rootView is cast again here; the earlier cast has already proved its type, so this cast
      // cannot fail.
      return new SDialogUnlockNowBinding((ConstraintLayout) rootView, cbAutoUnlock,
          constraintLayout, layerAutoLock, layerMiddle, layerTop, tvAutoUnlock, tvMiddleSub,
          tvMiddleText, tvMore, tvTopSub, tvTopText, tvUnlockReminder);
    }
    // Only a failed lookup gets here. A root of the wrong type leaves earlier with
    // ClassCastException and never produces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
