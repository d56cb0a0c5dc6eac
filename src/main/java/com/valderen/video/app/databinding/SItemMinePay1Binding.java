/*
 * Binds the s_item_mine_pay_1 layout to seven typed view fields. Both inflate overloads build the
 * view tree and then call bind, so a fresh inflation and a root passed in directly are checked the
 * same way. bind looks up every required child by id and wraps them, with the root, in one holder
 * whose fields never change. If any id is absent, it throws a NullPointerException naming the
 * first one missing.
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

import com.valderen.video.app.R;

public final class SItemMinePay1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvCoinsText;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMyWallet;

  @NonNull
  public final AppCompatTextView tvStore;

  @NonNull
  public final AppCompatTextView tvUserCoins;

  @NonNull
  public final View vLine;

  private SItemMinePay1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatTextView tvCoinsText,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvMyWallet,
      @NonNull AppCompatTextView tvStore, @NonNull AppCompatTextView tvUserCoins,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvCoinsText = tvCoinsText;
    this.tvDetails = tvDetails;
    this.tvMyWallet = tvMyWallet;
    this.tvStore = tvStore;
    this.tvUserCoins = tvUserCoins;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemMinePay1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params, and the returned root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemMinePay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; a parent, if
    // given, still supplies layout params. Attaching happens by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.s_item_mine_pay_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemMinePay1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run in this fixed order. If tv_details and v_line are both absent, iv_right and
    // tv_coins_text are found, the block exits at tv_details, and only that id is reported.
    missingId: {
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      id = R.id.tvUserCoins;
      AppCompatTextView tvUserCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoins == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SItemMinePay1Binding((ConstraintLayout) rootView, ivRight, tvCoinsText,
          tvDetails, tvMyWallet, tvStore, tvUserCoins, vLine);
    }
    // getResourceName turns the integer id into its package:id/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
