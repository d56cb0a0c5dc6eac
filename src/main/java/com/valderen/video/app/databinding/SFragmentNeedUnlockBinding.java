/*
 * Maps the views of the s_fragment_need_unlock layout into typed fields, so callers reach the
 * checkbox, the two images, the two Layer helpers and the eight text views without repeated
 * lookups. The static inflate overloads build the view tree and hand it to bind. bind resolves
 * every id under the root and calls the private constructor only when all thirteen are found. The
 * resulting object keeps fixed references: its fields and getRoot point at the same views for as
 * long as the caller holds the binding.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SFragmentNeedUnlockBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the passed root to
   * ConstraintLayout, so a layout whose root has another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAutoUnlock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHand;

  /**
   * Layer is a ConstraintLayout helper rather than a plain widget, but bind still treats it as
   * required like every other field.
   */
  @NonNull
  public final Layer layerAutoLock;

  @NonNull
  public final Layer layerWatchAd;

  @NonNull
  public final TextView tvAutoUnlock;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final AppCompatTextView tvUnlockNow;

  @NonNull
  public final AppCompatTextView tvWatchAd;

  @NonNull
  public final AppCompatTextView tvWatchAdTip;

  /**
   * Private so instances come only from bind, after every view has been checked non-null; the
   * arguments are stored as given.
   */
  private SFragmentNeedUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAutoUnlock, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHand, @NonNull Layer layerAutoLock, @NonNull Layer layerWatchAd,
      @NonNull TextView tvAutoUnlock, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceTitle, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceTitle, @NonNull AppCompatTextView tvUnlockNow,
      @NonNull AppCompatTextView tvWatchAd, @NonNull AppCompatTextView tvWatchAdTip) {
    this.rootView = rootView;
    this.cbAutoUnlock = cbAutoUnlock;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.layerAutoLock = layerAutoLock;
    this.layerWatchAd = layerWatchAd;
    this.tvAutoUnlock = tvAutoUnlock;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvUnlockNow = tvUnlockNow;
    this.tvWatchAd = tvWatchAd;
    this.tvWatchAdTip = tvWatchAdTip;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater has no parent to build layout params for the root from,
   * and the view is returned detached for the caller to attach later.
   */
  @NonNull
  public static SFragmentNeedUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SFragmentNeedUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the inflater can build layout params for
    // the root. Attaching through the inflater would return the parent, so addView is used instead
    // and bind receives the layout root itself. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.s_fragment_need_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id with ViewBindings.findChildViewById, which searches under the root, in the
   * fixed order below. The first null reported decides which id appears in the error, even if
   * later views are missing too.
   */
  @NonNull
  public static SFragmentNeedUnlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // break missingId leaves this labelled block and skips the return, landing on the error code
    // after it. Example: if tv_balance is absent, the six lookups before it succeed, id is left at
    // R.id.tv_balance, and the exception names that resource.
    missingId: {
      id = R.id.cb_auto_unlock;
      CheckBox cbAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUnlock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.layer_auto_lock;
      Layer layerAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (layerAutoLock == null) {
        break missingId;
      }

      id = R.id.layer_watch_ad;
      Layer layerWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (layerWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_auto_unlock;
      TextView tvAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUnlock == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_now;
      AppCompatTextView tvUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockNow == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      AppCompatTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad_tip;
      AppCompatTextView tvWatchAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast matches the root type
      // that getRoot declares.
      return new SFragmentNeedUnlockBinding((ConstraintLayout) rootView, cbAutoUnlock, ivClose,
          ivHand, layerAutoLock, layerWatchAd, tvAutoUnlock, tvBalance, tvBalanceTitle, tvPrice,
          tvPriceTitle, tvUnlockNow, tvWatchAd, tvWatchAdTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. The NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
