/*
 * Gives typed access to the view tree inflated from R.layout.s_item_subs_match_2: the root plus
 * nine descendant views, each held in a final field. Both inflate overloads end in bind. bind
 * resolves every child by id in a fixed order and then either builds the binding or throws, naming
 * the first id it could not find. An instance holds nothing but these references, so it stays tied
 * to the one view tree it was built from; inflating again gives a new tree and needs a new
 * binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SItemSubsMatch2Binding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root object here and to clRootSubsNew, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: it is the root view itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout clRootSubsNew;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LottieAnimationView lanSubs;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvOnly;

  @NonNull
  public final AppCompatTextView tvSubscription;

  @NonNull
  public final AppCompatTextView tvSubscriptionOld;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final AppCompatTextView tvWeekPrice;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private SItemSubsMatch2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSubsNew, @NonNull AppCompatImageView ivBg,
      @NonNull LottieAnimationView lanSubs, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvOnly, @NonNull AppCompatTextView tvSubscription,
      @NonNull AppCompatTextView tvSubscriptionOld, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvWeek, @NonNull AppCompatTextView tvWeekPrice) {
    this.rootView = rootView;
    this.clRootSubsNew = clRootSubsNew;
    this.ivBg = ivBg;
    this.lanSubs = lanSubs;
    this.tvLabel = tvLabel;
    this.tvOnly = tvOnly;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionOld = tvSubscriptionOld;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.tvWeekPrice = tvWeekPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemSubsMatch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemSubsMatch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here. Passing parent only lets the inflater build layout params for the root;
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.s_item_subs_match_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemSubsMatch2Binding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout clRootSubsNew = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      // findChildViewById searches the descendants of rootView; a null result means no view with
      // this id exists under the root.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lan_subs;
      LottieAnimationView lanSubs = ViewBindings.findChildViewById(rootView, id);
      if (lanSubs == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_only;
      AppCompatTextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_old;
      AppCompatTextView tvSubscriptionOld = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionOld == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_price;
      AppCompatTextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The argument order must match the
      // constructor's parameter order, since several parameters share the type AppCompatTextView
      // and a swap would still compile.
      return new SItemSubsMatch2Binding((ConstraintLayout) rootView, clRootSubsNew, ivBg, lanSubs,
          tvLabel, tvOnly, tvSubscription, tvSubscriptionOld, tvTotal, tvWeek, tvWeekPrice);
    }
    // Example: if iv_bg is found but lan_subs is not, id still holds R.id.lan_subs when the block
    // is left, so the message names that resource. A later missing id such as tv_week goes
    // unreported in the same call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
