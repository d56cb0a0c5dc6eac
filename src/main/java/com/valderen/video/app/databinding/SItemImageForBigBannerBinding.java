/*
 * Binds the s_item_image_for_big_banner layout: a ConstraintLayout root, also exposed as clRoot,
 * over the ivBanner image, two AppCompatImageViews ivPlay and ivStart, two plain Views mask and
 * maskTop, and the tvChapterName text. bind reads six children by id in a fixed order and passes
 * them with the root to the private constructor. Both inflate overloads end there.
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

import com.taltenia.views.SRoundImageView;
import com.valderen.video.app.R;

public final class SItemImageForBigBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SRoundImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivStart;

  /**
   * Typed as plain View, so callers get only View methods on mask and maskTop.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final View maskTop;

  @NonNull
  public final AppCompatTextView tvChapterName;

  private SItemImageForBigBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SRoundImageView ivBanner,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivStart, @NonNull View mask,
      @NonNull View maskTop, @NonNull AppCompatTextView tvChapterName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBanner = ivBanner;
    this.ivPlay = ivPlay;
    this.ivStart = ivStart;
    this.mask = mask;
    this.maskTop = maskTop;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SItemImageForBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SItemImageForBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.s_item_image_for_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SItemImageForBigBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // clRoot is taken from the root rather than by id because findChildViewById searches only
      // the root's descendants. The cast comes before the first lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any missing-view check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_banner;
      SRoundImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // The two masks are fetched as plain View, so a view of any type with these ids satisfies
      // them; only an absent view fails.
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.mask_top;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      AppCompatTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // The first argument and clRoot are the same object.
      return new SItemImageForBigBannerBinding((ConstraintLayout) rootView, clRoot, ivBanner, ivPlay,
          ivStart, mask, maskTop, tvChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
