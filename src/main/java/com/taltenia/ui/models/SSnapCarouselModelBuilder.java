/*
 * Declares the chained builder for SSnapCarouselModel_, a list row shown by an SSnapCarousel. It
 * groups id overloads, lifecycle and visibility callbacks and a span override with the carousel
 * settings: child models, views per screen, prefetch count, padding, a snap helper value and a
 * fixed-size flag. Every method returns the builder so calls can be chained, and @EpoxyBuildScope
 * marks it as a scope for Epoxy's build DSL.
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
public interface SSnapCarouselModelBuilder {
  SSnapCarouselModelBuilder id(long id);

  SSnapCarouselModelBuilder id(@Nullable CharSequence key);

  SSnapCarouselModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  SSnapCarouselModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SSnapCarouselModelBuilder id(long id1, long id2);

  SSnapCarouselModelBuilder id(@Nullable Number... ids);

  SSnapCarouselModelBuilder onBind(OnModelBoundListener<SSnapCarouselModel_, SSnapCarousel> onModelBoundListener);

  SSnapCarouselModelBuilder onUnbind(OnModelUnboundListener<SSnapCarouselModel_, SSnapCarousel> onModelUnboundListener);

  SSnapCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SSnapCarouselModel_, SSnapCarousel> onModelVisibilityStateChangedListener);

  SSnapCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SSnapCarouselModel_, SSnapCarousel> onModelVisibilityChangedListener);

  SSnapCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SSnapCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * A float, so a fraction such as 2.5 is allowed.
   */
  SSnapCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  SSnapCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * padding, paddingDp and paddingRes take the same padding in three forms: a Carousel.Padding
   * object, a dp value, or a dimension resource id.
   */
  SSnapCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

  SSnapCarouselModelBuilder paddingDp(@Dimension(unit = 0) int paddingDp);

  SSnapCarouselModelBuilder paddingRes(@DimenRes int paddingRes);

  SSnapCarouselModelBuilder changeSnapHelper(int changeSnapHelper);

  SSnapCarouselModelBuilder hasFixedSize(boolean hasFixedSize);
}
