/*
 * Gives typed access to one item layout: a background image view, a Lottie animation view, six
 * text views and the ConstraintLayout root. The root is exposed twice, privately as rootView for
 * getRoot and publicly as viewRoot. Both inflate methods funnel into bind, which looks up the
 * eight children in field order. bind then reuses the root for viewRoot and passes all of them to
 * the private constructor. A missing child stops the lookups and causes an exception that names
 * that child's resource id.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemDialogInappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView ivBg;

  @NonNull
  public final LottieAnimationView lanInApp;

  @NonNull
  public final AppCompatTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvCoinsBonus;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPrice2;

  @NonNull
  public final AppCompatTextView tvStrikePrice;

  /**
   * Not found by id: bind fills it with the root view itself, so viewRoot and getRoot() refer to
   * the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private SItemDialogInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull SRoundImageView ivBg, @NonNull LottieAnimationView lanInApp,
      @NonNull AppCompatTextView tvCoinCount, @NonNull AppCompatTextView tvCoinsBonus,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPrice2, @NonNull AppCompatTextView tvStrikePrice,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lanInApp = lanInApp;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvStrikePrice = tvStrikePrice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemDialogInappBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemDialogInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_dialog_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemDialogInappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case constants such as R.id.ivBg and R.id.tv_price_2. Each
      // must match the layout's android:id exactly, so renaming an id in the XML removes the
      // constant used here and stops this method from compiling.
      id = R.id.ivBg;
      SRoundImageView ivBg = (SRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lan_in_app;
      LottieAnimationView lanInApp = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lanInApp == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      AppCompatTextView tvCoinCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coins_bonus;
      AppCompatTextView tvCoinsBonus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsBonus == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      AppCompatTextView tvPrice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      AppCompatTextView tvStrikePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // The root stands in for viewRoot, so viewRoot needs no missing-view check. A root that is
      // not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new SItemDialogInappBinding((ConstraintLayout) rootView, ivBg, lanInApp, tvCoinCount,
          tvCoinsBonus, tvLabel, tvPrice, tvPrice2, tvStrikePrice, viewRoot);
    }
    // id still holds the constant from the step that found null, so the message names the first
    // missing child in the order ivBg through tvStrikePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
