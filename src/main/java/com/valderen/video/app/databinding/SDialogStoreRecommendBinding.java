/*
 * Wraps the s_dialog_store_recommend layout so callers reach its twelve child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds the children by id in a fixed order and builds an instance only when all
 * of them are present; otherwise it throws before any object exists. An instance holds nothing but
 * these references, all set once in the private constructor.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valderen.video.app.R;

public final class SDialogStoreRecommendBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. bind casts the view it is given to ConstraintLayout and
   * stores that same object here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnPrice;

  @NonNull
  public final Flow flowCoins;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoinsBg;

  @NonNull
  public final AppCompatImageView ivCustomImg;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final Space space20;

  @NonNull
  public final AppCompatTextView tvBonusCoins;

  @NonNull
  public final AppCompatTextView tvBuyCoins;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null, so the NonNull annotations hold
   * for each field.
   */
  private SDialogStoreRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnPrice, @NonNull Flow flowCoins,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCoinsBg, @NonNull AppCompatImageView ivCustomImg,
      @NonNull LinearLayout llButton, @NonNull Space space20,
      @NonNull AppCompatTextView tvBonusCoins, @NonNull AppCompatTextView tvBuyCoins,
      @NonNull AppCompatTextView tvStrikePrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.flowCoins = flowCoins;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCoinsBg = ivCoinsBg;
    this.ivCustomImg = ivCustomImg;
    this.llButton = llButton;
    this.space20 = space20;
    this.tvBonusCoins = tvBonusCoins;
    this.tvBuyCoins = tvBuyCoins;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is what a dialog or container should show;
    // nothing is re-inflated per call.
    return rootView;
  }

  @NonNull
  public static SDialogStoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is attached
    // nowhere; the caller must add it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SDialogStoreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches anything itself; the parent only
    // supplies the root's LayoutParams, and any attaching happens once in the next step.
    View root = inflater.inflate(R.layout.s_dialog_store_recommend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static SDialogStoreRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in 'id'.
    int id;
    // The lookups run in field order, so when several ids are absent the message names the first
    // one checked; with both tv_bonus_coins and tv_title missing it reports tv_bonus_coins.
    missingId: {
      id = R.id.btn_price;
      // findChildViewById returns null when no view below rootView has this id, and only that case
      // leaves the block early. A view of another type under this id fails with ClassCastException
      // on assignment.
      AppCompatTextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.flow_coins;
      Flow flowCoins = ViewBindings.findChildViewById(rootView, id);
      if (flowCoins == null) {
        break missingId;
      }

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

      id = R.id.iv_coins_bg;
      AppCompatImageView ivCoinsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsBg == null) {
        break missingId;
      }

      id = R.id.iv_custom_img;
      AppCompatImageView ivCustomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomImg == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.space_20;
      Space space20 = ViewBindings.findChildViewById(rootView, id);
      if (space20 == null) {
        break missingId;
      }

      id = R.id.tv_bonus_coins;
      AppCompatTextView tvBonusCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCoins == null) {
        break missingId;
      }

      id = R.id.tv_buy_coins;
      AppCompatTextView tvBuyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoins == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      AppCompatTextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all twelve lookups succeed. A root of
      // another type therefore raises ClassCastException here, not the missing-view error.
      return new SDialogStoreRecommendBinding((ConstraintLayout) rootView, btnPrice, flowCoins,
          ivBg, ivClose, ivCoinsBg, ivCustomImg, llButton, space20, tvBonusCoins, tvBuyCoins,
          tvStrikePrice, tvTitle);
    }
    // getResourceName turns the saved id into its package:type/entry form, so the message ends in
    // something like id/btn_price rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, and no partially bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
