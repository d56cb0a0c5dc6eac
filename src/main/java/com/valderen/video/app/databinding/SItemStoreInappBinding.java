/*
 * Binds the s_item_store_inapp layout to typed fields for its image, five text views and the root.
 * inflate builds the tree and calls bind, which fetches six children by id in a fixed order. bind
 * stops at the first one absent and throws with that id's resource name. The root, which must be a
 * ConstraintLayout, is held both as rootView and viewRoot.
 */
package com.valderen.video.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemStoreInappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SRoundImageView ivBg;

  @NonNull
  public final AppCompatTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvCoinsBonus;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * Not a child: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private SItemStoreInappBinding(@NonNull ConstraintLayout rootView, @NonNull SRoundImageView ivBg,
      @NonNull AppCompatTextView tvCoinCount, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvCoinsBonus, @NonNull AppCompatTextView tvLabel,
      @NonNull TextView tvPrice, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCoinCount = tvCoinCount;
    this.tvCoins = tvCoins;
    this.tvCoinsBonus = tvCoinsBonus;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemStoreInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemStoreInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent. The add happens below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.s_item_store_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemStoreInappBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is ivBg, tvCoinCount, tvCoins, tv_coins_bonus, tvLabel, tvPrice; breaking out leaves
    // id at the first one missing.
    missingId: {
      id = R.id.ivBg;
      SRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      AppCompatTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_bonus;
      AppCompatTextView tvCoinsBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsBonus == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // Typed as a plain TextView, so the view with this id may be any TextView subclass,
      // including AppCompatTextView.
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new SItemStoreInappBinding((ConstraintLayout) rootView, ivBg, tvCoinCount, tvCoins,
          tvCoinsBonus, tvLabel, tvPrice, viewRoot);
    }
    // Turns the int id into its package:type/entry name for the message, for example ending in
    // id/tvPrice when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
