/*
 * Binds the s_item_mine_pay_2 layout to fourteen typed view fields. Both inflate overloads build
 * the tree and then call bind, so every path checks the same ids in the same order. bind finds
 * each child by id, stops at the first one missing and reports it in a NullPointerException. When
 * all are present, it stores them with the ConstraintLayout root in a holder whose fields never
 * change. getRoot hands back that root for the caller to place or reuse.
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

import com.valderen.video.app.R;

public final class SItemMinePay2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivSubsBg;

  @NonNull
  public final Space space17;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCoinsText;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMyWallet;

  @NonNull
  public final AppCompatTextView tvStore;

  @NonNull
  public final AppCompatTextView tvSubsTip;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  @NonNull
  public final AppCompatTextView tvUserCoins;

  @NonNull
  public final View vBgPay2;

  @NonNull
  public final View vLine;

  private SItemMinePay2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivSubsBg, @NonNull Space space17,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvCoinsText,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvMyWallet,
      @NonNull AppCompatTextView tvStore, @NonNull AppCompatTextView tvSubsTip,
      @NonNull AppCompatTextView tvUpgrade, @NonNull AppCompatTextView tvUserCoins,
      @NonNull View vBgPay2, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivRight = ivRight;
    this.ivSubsBg = ivSubsBg;
    this.space17 = space17;
    this.tvAppName = tvAppName;
    this.tvCoinsText = tvCoinsText;
    this.tvDetails = tvDetails;
    this.tvMyWallet = tvMyWallet;
    this.tvStore = tvStore;
    this.tvSubsTip = tvSubsTip;
    this.tvUpgrade = tvUpgrade;
    this.tvUserCoins = tvUserCoins;
    this.vBgPay2 = vBgPay2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemMinePay2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached; the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemMinePay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind, while a
    // non-null parent still shapes the layout params. addView then attaches it only on request,
    // and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.s_item_mine_pay_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemMinePay2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    // Fourteen lookups run top to bottom. If only tv_subs_tip is absent, the first nine succeed,
    // the block exits there, and that id alone appears in the message; later views are never
    // searched.
    missingId: {
      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_subs_bg;
      AppCompatImageView ivSubsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsBg == null) {
        break missingId;
      }

      id = R.id.space_17;
      // The lookup is generic, so the declared type matters: a view with this id that is not an
      // androidx.legacy Space fails with ClassCastException, not with the missing-id message.
      Space space17 = ViewBindings.findChildViewById(rootView, id);
      if (space17 == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_coins_text;
      AppCompatTextView tvCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsText == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMyWallet;
      AppCompatTextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tvStore;
      AppCompatTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_subs_tip;
      AppCompatTextView tvSubsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTip == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUserCoins;
      AppCompatTextView tvUserCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoins == null) {
        break missingId;
      }

      id = R.id.v_bg_pay_2;
      // Declared as plain View, so any widget class carrying v_bg_pay_2 satisfies the lookup; only
      // its absence triggers the error path.
      View vBgPay2 = ViewBindings.findChildViewById(rootView, id);
      if (vBgPay2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the ConstraintLayout cast throws
      // ClassCastException if the root is a different type.
      return new SItemMinePay2Binding((ConstraintLayout) rootView, ivPlus, ivRight, ivSubsBg,
          space17, tvAppName, tvCoinsText, tvDetails, tvMyWallet, tvStore, tvSubsTip, tvUpgrade,
          tvUserCoins, vBgPay2, vLine);
    }
    // The id left by the last break is turned into its package:id/entry name, so the exception
    // identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
