/*
 * Binds the s_item_store_subs_new layout to a ConstraintLayout root and eleven typed descendants.
 * inflate builds the tree and calls bind, which looks up every descendant by id in a fixed order.
 * bind constructs the binding only when all are found; the first absent one ends the search and
 * its resource name goes into a NullPointerException. clRootSubs is found by lookup as a
 * descendant, so it is a different view from the root.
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

public final class SItemStoreSubsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by id cl_root_subs, so it is a nested layout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clRootSubs;

  @NonNull
  public final AppCompatImageView ivSubsBg;

  @NonNull
  public final LottieAnimationView lanSubs;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvBadgeText;

  @NonNull
  public final AppCompatTextView tvCurtPrice;

  @NonNull
  public final AppCompatTextView tvCurtPriceOld;

  @NonNull
  public final AppCompatTextView tvOnly;

  @NonNull
  public final AppCompatTextView tvTitleDesc;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final AppCompatTextView tvWeekPrice;

  /**
   * Private: only bind calls it, after checking every argument is non-null.
   */
  private SItemStoreSubsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSubs, @NonNull AppCompatImageView ivSubsBg,
      @NonNull LottieAnimationView lanSubs, @NonNull AppCompatTextView tvBadge,
      @NonNull AppCompatTextView tvBadgeText, @NonNull AppCompatTextView tvCurtPrice,
      @NonNull AppCompatTextView tvCurtPriceOld, @NonNull AppCompatTextView tvOnly,
      @NonNull AppCompatTextView tvTitleDesc, @NonNull AppCompatTextView tvWeek,
      @NonNull AppCompatTextView tvWeekPrice) {
    this.rootView = rootView;
    this.clRootSubs = clRootSubs;
    this.ivSubsBg = ivSubsBg;
    this.lanSubs = lanSubs;
    this.tvBadge = tvBadge;
    this.tvBadgeText = tvBadgeText;
    this.tvCurtPrice = tvCurtPrice;
    this.tvCurtPriceOld = tvCurtPriceOld;
    this.tvOnly = tvOnly;
    this.tvTitleDesc = tvTitleDesc;
    this.tvWeek = tvWeek;
    this.tvWeekPrice = tvWeekPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemStoreSubsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemStoreSubsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater can still read layout params from parent. A true
    // attachToParent then adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.s_item_store_subs_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemStoreSubsNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups in order: cl_root_subs, iv_subs_bg, lan_subs, tv_badge, tv_badge_text,
    // tv_curt_price, tv_curt_price_old, tv_only, tv_title_desc, tv_week, tv_week_price. Each break
    // leaves id on the view that failed.
    missingId: {
      id = R.id.cl_root_subs;
      // findChildViewById searches only below rootView, so the root's own id cannot satisfy this
      // lookup.
      ConstraintLayout clRootSubs = ViewBindings.findChildViewById(rootView, id);
      if (clRootSubs == null) {
        break missingId;
      }

      id = R.id.iv_subs_bg;
      AppCompatImageView ivSubsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsBg == null) {
        break missingId;
      }

      id = R.id.lan_subs;
      // The result is cast to LottieAnimationView on assignment. A view with this id of another
      // type throws ClassCastException instead of reaching the missing-view path.
      LottieAnimationView lanSubs = ViewBindings.findChildViewById(rootView, id);
      if (lanSubs == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_badge_text;
      AppCompatTextView tvBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_curt_price;
      AppCompatTextView tvCurtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurtPrice == null) {
        break missingId;
      }

      id = R.id.tv_curt_price_old;
      AppCompatTextView tvCurtPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvCurtPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_only;
      AppCompatTextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      AppCompatTextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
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

      // The root is cast only here, after all eleven lookups, so missing children are reported
      // ahead of a root type mismatch.
      return new SItemStoreSubsNewBinding((ConstraintLayout) rootView, clRootSubs, ivSubsBg,
          lanSubs, tvBadge, tvBadgeText, tvCurtPrice, tvCurtPriceOld, tvOnly, tvTitleDesc, tvWeek,
          tvWeekPrice);
    }
    // Looks up the name for the int id; for example, a missing tv_week gives a message ending in
    // id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
