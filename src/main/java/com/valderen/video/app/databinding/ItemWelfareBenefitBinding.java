/*
 * Builds a typed holder for the item_welfare_benefit layout: two image views, a
 * LottieAnimationView and four text views. inflate creates the tree from the resource and hands
 * the root to bind, which resolves each child by id and keeps them in final fields next to the
 * root. A binding exists only if every child was found, so callers can use any field without a
 * null check.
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

public final class ItemWelfareBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgBenefit;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatTextView tvCons;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWatchAd;

  private ItemWelfareBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgBenefit, @NonNull AppCompatImageView ivIcon,
      @NonNull LottieAnimationView loading, @NonNull AppCompatTextView tvCons,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWatchAd) {
    this.rootView = rootView;
    this.ivBgBenefit = ivBgBenefit;
    this.ivIcon = ivIcon;
    this.loading = loading;
    this.tvCons = tvCons;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root and
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it only borrows parent for layout params. A separate addView
    // below does the attaching, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_welfare_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // The seven lookups run in a fixed order. The first null breaks out and skips the rest, so
    // when several views are missing only the earliest one in this order is reported.
    missingId: {
      id = R.id.iv_bg_benefit;
      AppCompatImageView ivBgBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBenefit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      // The Lottie view is found the same way as the plain widgets; the generic findChildViewById
      // infers its type from this variable.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvCons;
      AppCompatTextView tvCons = ViewBindings.findChildViewById(rootView, id);
      if (tvCons == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchAd;
      AppCompatTextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // Every local here is non-null by now. The root is cast to ConstraintLayout, the type
      // getRoot declares.
      return new ItemWelfareBenefitBinding((ConstraintLayout) rootView, ivBgBenefit, ivIcon,
          loading, tvCons, tvContent, tvTitle, tvWatchAd);
    }
    // Runs only after a break, when id names the view that was not found, and turns the missing
    // child into a named NullPointerException instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
