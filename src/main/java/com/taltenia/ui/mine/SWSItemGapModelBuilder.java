package com.taltenia.ui.mine;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder methods for the {@link SWSItemGap} model.
 */
@EpoxyBuildScope
public interface SWSItemGapModelBuilder {
  /**
   * add a [OnBind][com.airbnb.epoxy.OnModelBoundListener] callback
   */
  SWSItemGapModelBuilder onBind(OnModelBoundListener<SWSItemGapModel_, SWSItemGap> listener);

  /**
   * set a [OnUnbind][com.airbnb.epoxy.OnModelUnboundListener] callback
   */
  SWSItemGapModelBuilder onUnbind(OnModelUnboundListener<SWSItemGapModel_, SWSItemGap> listener);

  /**
   * set a [OnVisibilityStateChanged][com.airbnb.epoxy.OnModelVisibilityStateChangedListener] callback
   */
  SWSItemGapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SWSItemGapModel_, SWSItemGap> listener);

  /**
   * set a [OnVisibilityChanged][com.airbnb.epoxy.OnModelVisibilityChangedListener] callback
   */
  SWSItemGapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SWSItemGapModel_, SWSItemGap> listener);

  /**
   * @param height gap 高度
   */
  SWSItemGapModelBuilder height(@Nullable Float height);

  /**
   * @param width gap 宽度
   */
  SWSItemGapModelBuilder width(@Nullable Float width);

  /**
   * @param color gap 背景色
   */
  SWSItemGapModelBuilder color(@Nullable Integer color);

  /**
   * @param marginHorizontal item 水平方向margin
   */
  SWSItemGapModelBuilder marginHorizontal(@Nullable Float marginHorizontal);

  /**
   * @param margin item margin
   */
  SWSItemGapModelBuilder margin(@Nullable MarginParams margin);

  /**
   * Add an id to the model. This will be used for diffing and stability purposes.
   */
  SWSItemGapModelBuilder id(long id);

  /**
   * Like {@link #id(long)} but creates a hash based on multiple properties.
   */
  SWSItemGapModelBuilder id(long id1, long id2);

  /**
   * Like {@link #id(long)} but use a string.
   */
  SWSItemGapModelBuilder id(@Nullable CharSequence key);

  /**
   * Like {@link #id(long)} but creates a hash based on multiple properties.
   */
  SWSItemGapModelBuilder id(@Nullable CharSequence key1, long id2);

  /**
   * Like {@link #id(long)} but creates a hash based on multiple strings.
   */
  SWSItemGapModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  /**
   * Like {@link #id(long)} but id is based on an array of numbers.
   */
  SWSItemGapModelBuilder id(@Nullable Number... otherIds);

  /**
   * Sets a callback that returns a different span size based on the span count and position of
   * this item in the full-sized list.
   */
  SWSItemGapModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
