/*
 * Declares the chained setup calls for one favorite-content list item in an Epoxy controller. Each
 * call sets a value or callback and returns the builder, so calls chain. Identity comes from an id
 * overload, display data from the string setters, and size, margins and background from the int
 * setters. Behavior comes from click, lifecycle and visibility listeners typed to
 * SItemFavoriteContentViewModel_ and SItemFavoriteContentView.
 */
package com.taltenia.ui.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link com.taltenia.ui.library.SItemFavoriteContentViewModel_}
 */
@EpoxyBuildScope
public interface SItemFavoriteContentViewModelBuilder {
  /**
   * Epoxy tells items apart by model id when diffing, so each item in one list needs a distinct
   * id; these overloads build it from numbers, strings or a mix.
   */
  SItemFavoriteContentViewModelBuilder id(long id);

  SItemFavoriteContentViewModelBuilder id(long id1, long id2);

  SItemFavoriteContentViewModelBuilder id(@Nullable CharSequence key);

  SItemFavoriteContentViewModelBuilder id(@Nullable CharSequence key, long id);

  SItemFavoriteContentViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SItemFavoriteContentViewModelBuilder id(@Nullable Number... ids);

  /**
   * The four text values are NonNull, so callers pass an empty string, not null, when a value is
   * absent.
   */
  SItemFavoriteContentViewModelBuilder name(@NonNull java.lang.String name);

  SItemFavoriteContentViewModelBuilder cover(@NonNull java.lang.String cover);

  SItemFavoriteContentViewModelBuilder total(@NonNull java.lang.String total);

  SItemFavoriteContentViewModelBuilder watched(@NonNull java.lang.String watched);

  SItemFavoriteContentViewModelBuilder width(int width);

  SItemFavoriteContentViewModelBuilder height(int height);

  SItemFavoriteContentViewModelBuilder marginTop(int marginTop);

  SItemFavoriteContentViewModelBuilder marginBottom(int marginBottom);

  SItemFavoriteContentViewModelBuilder marginLeft(int marginLeft);

  SItemFavoriteContentViewModelBuilder marginRight(int marginRight);

  SItemFavoriteContentViewModelBuilder background(int background);

  /**
   * Each click setter comes in two forms: the model-aware listener also receives the model and
   * bound view, while the View.OnClickListener form receives only the view; both accept null.
   */
  SItemFavoriteContentViewModelBuilder onMoreClickListener(
      @Nullable OnModelClickListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onMoreClicked);

  SItemFavoriteContentViewModelBuilder onMoreClickListener(
      @Nullable View.OnClickListener onMoreClicked);

  SItemFavoriteContentViewModelBuilder onItemClickListener(
      @Nullable OnModelClickListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onItemClicked);

  SItemFavoriteContentViewModelBuilder onItemClickListener(
      @Nullable View.OnClickListener onItemClicked);

  /**
   * Runs as the model is bound to a view, paired with onUnbind when it is released.
   */
  SItemFavoriteContentViewModelBuilder onBind(
      OnModelBoundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelBoundListener);

  SItemFavoriteContentViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelUnboundListener);

  SItemFavoriteContentViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelVisibilityChangedListener);

  SItemFavoriteContentViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelVisibilityStateChangedListener);

    /**
   * @param spanSizeOverride An override callback to dynamically return the number of spans you
   * want this model to take up.
   */
  SItemFavoriteContentViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
