/*
 * Gives typed access to the view tree inflated from R.layout.s_item_subs_match: the root plus
 * eight descendant views, held in final fields. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. bind either constructs the binding or throws, naming the
 * first missing id. Unlike the layout with a background image, this one has no iv_bg lookup, so
 * the lookup chain starts at lan_subs.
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

public final class SItemSubsMatchBinding implements ViewBinding {
  /**
   * Same object as clRootSubsNew, because bind passes the root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootSubsNew;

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
   * Only bind calls this, after all lookups have returned non-null views.
   */
  private SItemSubsMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSubsNew, @NonNull LottieAnimationView lanSubs,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvOnly,
      @NonNull AppCompatTextView tvSubscription, @NonNull AppCompatTextView tvSubscriptionOld,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvWeek,
      @NonNull AppCompatTextView tvWeekPrice) {
    this.rootView = rootView;
    this.clRootSubsNew = clRootSubsNew;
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
  public static SItemSubsMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemSubsMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent, if given, only supplies layout
    // params, and attachment happens in the branch below.
    View root = inflater.inflate(R.layout.s_item_subs_match, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemSubsMatchBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing child view.
    int id;
    missingId: {
      // Cast first, so a non-ConstraintLayout root throws ClassCastException before any child is
      // checked.
      ConstraintLayout clRootSubsNew = (ConstraintLayout) rootView;

      id = R.id.lan_subs;
      // Each lookup records its id in id before searching, so a break always leaves the id of the
      // view that failed.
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

      // Reached only if all eight lookups succeed. The arguments must follow the constructor's
      // order, because most of them share the type AppCompatTextView.
      return new SItemSubsMatchBinding((ConstraintLayout) rootView, clRootSubsNew, lanSubs,
          tvLabel, tvOnly, tvSubscription, tvSubscriptionOld, tvTotal, tvWeek, tvWeekPrice);
    }
    // Example: lan_subs present but tvLabel absent leaves id as R.id.tvLabel, so the exception
    // message carries that resource name and the remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
