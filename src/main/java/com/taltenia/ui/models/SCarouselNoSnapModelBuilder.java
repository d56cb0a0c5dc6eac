/*
 * Chainable builder contract for a carousel model whose view is SCarouselNoSnap, with
 * SCarouselNoSnapModel_ as the model that listeners receive. Every method returns the builder, so
 * calls can be strung together. @EpoxyBuildScope marks it as a Kotlin DSL scope, so nested builder
 * blocks cannot call an outer builder by accident.
 */
package com.taltenia.ui.models;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface SCarouselNoSnapModelBuilder {
  SCarouselNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * Listener registrations name the concrete model and view types, so callbacks can use both
   * without casting.
   */
  SCarouselNoSnapModelBuilder onBind(
      OnModelBoundListener<SCarouselNoSnapModel_, SCarouselNoSnap> listener);

  SCarouselNoSnapModelBuilder onUnbind(
      OnModelUnboundListener<SCarouselNoSnapModel_, SCarouselNoSnap> listener);

  SCarouselNoSnapModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SCarouselNoSnapModel_, SCarouselNoSnap> listener);

  SCarouselNoSnapModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SCarouselNoSnapModel_, SCarouselNoSnap> listener);

  SCarouselNoSnapModelBuilder id(long id);

  SCarouselNoSnapModelBuilder id(long id1, long id2);

  SCarouselNoSnapModelBuilder id(@Nullable CharSequence id);

  SCarouselNoSnapModelBuilder id(@Nullable CharSequence id1, long id2);

  SCarouselNoSnapModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... ids);

  SCarouselNoSnapModelBuilder id(@Nullable Number... ids);

  SCarouselNoSnapModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SCarouselNoSnapModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * A fraction shows part of the next child. For example, 2.5 sizes the children so that two and a
   * half fit across the carousel.
   */
  SCarouselNoSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  /**
   * paddingDp, paddingRes and padding are three ways to give the carousel's padding: in dp, as a
   * dimension resource, or as a Carousel.Padding object.
   */
  SCarouselNoSnapModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

  SCarouselNoSnapModelBuilder paddingRes(@DimenRes int paddingRes);

  SCarouselNoSnapModelBuilder padding(@Nullable Carousel.Padding padding);

  SCarouselNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);
}
