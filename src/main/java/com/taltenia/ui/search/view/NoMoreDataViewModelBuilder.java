/*
 * Declares the chainable setters for setting up a NoMoreDataView list model. Each setter returns
 * the builder so calls can be strung together, and between them they cover the item's id,
 * listeners for bind, unbind and visibility events, and a span-size callback. NoMoreDataViewModel_
 * implements it, so these calls set that model's state.
 */
package com.taltenia.ui.search.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for the {@link com.taltenia.ui.search.view.NoMoreDataViewModel_}
 */
@EpoxyBuildScope
public interface NoMoreDataViewModelBuilder {
  /**
   * Ids identify the item across rebuilds of the list, so every overload below should be given a
   * value that stays stable for the same row.
   */
  NoMoreDataViewModelBuilder id(long id);

  NoMoreDataViewModelBuilder id(@Nullable Number... ids);

  NoMoreDataViewModelBuilder id(long id1, long id2);

  NoMoreDataViewModelBuilder id(@Nullable CharSequence id);

  NoMoreDataViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  NoMoreDataViewModelBuilder id(@Nullable CharSequence key, long id);

  NoMoreDataViewModelBuilder onBind(OnModelBoundListener<NoMoreDataViewModel_, NoMoreDataView> listener);

  NoMoreDataViewModelBuilder onUnbind(OnModelUnboundListener<NoMoreDataViewModel_, NoMoreDataView> listener);

  NoMoreDataViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoMoreDataViewModel_, NoMoreDataView> listener);

  NoMoreDataViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoMoreDataViewModel_, NoMoreDataView> listener);

  /**
   * Sets a callback to determine the span size of this model.
   */
  NoMoreDataViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
