/*
 * Declares the chainable builder calls available for configuring a load-more row: lifecycle and
 * visibility callbacks, the id used to tell rows apart, and a span-size override. Every method
 * returns the builder so calls can follow each other, and @EpoxyBuildScope limits which builder is
 * in scope when these calls are nested.
 */
package com.taltenia.ui.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SItemLoadMoreViewModelBuilder {
  SItemLoadMoreViewModelBuilder onBind(
      OnModelBoundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> listener);

  SItemLoadMoreViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemLoadMoreViewModel_, SItemLoadMoreView> listener);

  SItemLoadMoreViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> listener);

  SItemLoadMoreViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemLoadMoreViewModel_, SItemLoadMoreView> listener);

  /**
   * The id overloads give different ways to form a row's stable id: one long, two longs, text
   * keys, or several numbers.
   */
  SItemLoadMoreViewModelBuilder id(long id);

  SItemLoadMoreViewModelBuilder id(long id1, long id2);

  SItemLoadMoreViewModelBuilder id(@Nullable CharSequence key);

  SItemLoadMoreViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  SItemLoadMoreViewModelBuilder id(@Nullable CharSequence key1, long key2);

  SItemLoadMoreViewModelBuilder id(@Nullable Number... ids);

  /**
   * Lets a callback decide this row's span size instead of the model's own span size; passing null
   * is allowed.
   */
  SItemLoadMoreViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
