/*
 * Binds the s_item_store_subscription layout to typed fields, including a Guideline, an image, a
 * LottieAnimationView and four text views. inflate builds the tree and passes its root to bind.
 * bind casts the root first, then looks up seven children by id and throws on the first missing
 * one, naming it. The root appears twice in the binding, as rootView and as clRootSubs.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valderen.video.app.R;

public final class SItemStoreSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRootSubs;

  /**
   * Guideline is a View subclass placed in the layout, so it is looked up and required like the
   * other children.
   */
  @NonNull
  public final Guideline gl50;

  @NonNull
  public final AppCompatImageView ivSubsBg;

  @NonNull
  public final LottieAnimationView lanSubs;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSubsTime;

  @NonNull
  public final AppCompatTextView tvSubscription;

  @NonNull
  public final AppCompatTextView tvTotal;

  private SItemStoreSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSubs, @NonNull Guideline gl50,
      @NonNull AppCompatImageView ivSubsBg, @NonNull LottieAnimationView lanSubs,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSubsTime,
      @NonNull AppCompatTextView tvSubscription, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.clRootSubs = clRootSubs;
    this.gl50 = gl50;
    this.ivSubsBg = ivSubsBg;
    this.lanSubs = lanSubs;
    this.tvLabel = tvLabel;
    this.tvSubsTime = tvSubsTime;
    this.tvSubscription = tvSubscription;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemStoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemStoreSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Adding happens below when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.s_item_store_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView comes before the lookups, so a root of another type fails with
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static SItemStoreSubscriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    ConstraintLayout clRootSubs = (ConstraintLayout) rootView;

    int id;
    // Order: gl_50, iv_subs_bg, lan_subs, tvLabel, tv_subs_time, tv_subscription, tvTotal; a break
    // leaves id at the first that is null.
    missingId: {
      id = R.id.gl_50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.iv_subs_bg;
      AppCompatImageView ivSubsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsBg == null) {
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

      id = R.id.tv_subs_time;
      AppCompatTextView tvSubsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTime == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, matching the constructor's @NonNull
      // parameters.
      return new SItemStoreSubscriptionBinding((ConstraintLayout) rootView, clRootSubs, gl50,
          ivSubsBg, lanSubs, tvLabel, tvSubsTime, tvSubscription, tvTotal);
    }
    // getResourceName yields package:type/entry, so an absent gl_50 produces a message ending in
    // id/gl_50.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
