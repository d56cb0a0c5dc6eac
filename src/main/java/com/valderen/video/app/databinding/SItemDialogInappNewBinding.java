/*
 * Gives typed access to a second item layout: a Lottie animation view, six text views and the
 * ConstraintLayout root. As in the sibling binding, the root is both the private rootView returned
 * by getRoot and the public viewRoot. Either inflate method ends in bind, which checks the seven
 * children in field order and builds the binding only when all are present. A missing child ends
 * the lookups with an exception that carries its resource name.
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
import com.valderen.video.app.R;

public final class SItemDialogInappNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lanInApp;

  @NonNull
  public final AppCompatTextView tvCoinsBonus;

  @NonNull
  public final AppCompatTextView tvCoinsBuy;

  @NonNull
  public final AppCompatTextView tvMarketingCopy;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPrice2;

  /**
   * Set by bind to the root view itself rather than looked up by id, so it is the same instance
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private SItemDialogInappNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lanInApp, @NonNull AppCompatTextView tvCoinsBonus,
      @NonNull AppCompatTextView tvCoinsBuy, @NonNull AppCompatTextView tvMarketingCopy,
      @NonNull AppCompatTextView tvOldPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPrice2, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.lanInApp = lanInApp;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvCoinsBuy = tvCoinsBuy;
    this.tvMarketingCopy = tvMarketingCopy;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemDialogInappNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent LayoutParams are built and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemDialogInappNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes LayoutParams here; attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s_item_dialog_inapp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemDialogInappNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order lan_in_app, tv_coins_bonus, tv_coins_buy, tv_marketing_copy,
      // tv_old_price, tv_price, tv_price_2. The first null stops the block.
      id = R.id.lan_in_app;
      LottieAnimationView lanInApp = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lanInApp == null) {
        break missingId;
      }

      id = R.id.tv_coins_bonus;
      AppCompatTextView tvCoinsBonus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsBonus == null) {
        break missingId;
      }

      id = R.id.tv_coins_buy;
      AppCompatTextView tvCoinsBuy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsBuy == null) {
        break missingId;
      }

      id = R.id.tv_marketing_copy;
      AppCompatTextView tvMarketingCopy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingCopy == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      AppCompatTextView tvOldPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // This layout uses R.id.tv_price, while SItemDialogInappBinding uses R.id.tvPrice for its
      // own tvPrice field. The two are different ids, so a view copied between the two layouts
      // must take the matching id.
      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      AppCompatTextView tvPrice2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // The root needs no lookup; if the inflated root is not a ConstraintLayout, this cast throws
      // ClassCastException before any binding exists.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new SItemDialogInappNewBinding((ConstraintLayout) rootView, lanInApp, tvCoinsBonus,
          tvCoinsBuy, tvMarketingCopy, tvOldPrice, tvPrice, tvPrice2, viewRoot);
    }
    // Resolves the id from the failed step, so for a layout without tv_old_price the message names
    // that id, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
