package com.taltenia.views;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to be implemented by the "_"-suffixed model generated from {@link SItemImageView}.
 */
@EpoxyBuildScope
public interface SItemImageViewModelBuilder {
  /**
   * Add an id to prevent incorrect differ behavior if needed.
   * Ids should be unique and consistent between renders.
   */
  SItemImageViewModelBuilder id(@Nullable CharSequence key, long secondaryId);

  /**
   * Add an id to prevent incorrect differ behavior if needed.
   * Ids should be unique and consistent between renders.
   */
  SItemImageViewModelBuilder id(@Nullable CharSequence key);

  /**
   * Add an id to prevent incorrect differ behavior if needed.
   * Ids should be unique and consistent between renders.
   */
  SItemImageViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... secondaryKeys);

  /**
   * Add an id to prevent incorrect differ behavior if needed.
   * Ids should be unique and consistent between renders.
   * <p>
   * This is an alternative to providing just one {@link #id(long)} if more than one is needed.
   *
   * @see #id(long)
   */
  SItemImageViewModelBuilder id(@Nullable Number... ids);

  /**
   * Simplest id form; the same uniqueness and stability rule applies as for the overloads above.
   */
  SItemImageViewModelBuilder id(long id);

  /**
   * Two longs combined into one id, for keys made of two numbers.
   */
  SItemImageViewModelBuilder id(long id1, long id2);

  /**
   * Every setter returns the builder, so calls can be chained inside an Epoxy build scope.
   */
  SItemImageViewModelBuilder onBind(
      OnModelBoundListener<SItemImageViewModel_, SItemImageView> listener);

  SItemImageViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemImageViewModel_, SItemImageView> listener);

  /**
   * Visibility callbacks fire only when an Epoxy visibility tracker is attached to the
   * RecyclerView.
   */
  SItemImageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemImageViewModel_, SItemImageView> listener);

  SItemImageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemImageViewModel_, SItemImageView> listener);

  SItemImageViewModelBuilder marginTop(int marginTop);

  SItemImageViewModelBuilder marginBottom(int marginBottom);

  SItemImageViewModelBuilder marginLeft(int marginLeft);

  SItemImageViewModelBuilder marginRight(int marginRight);

  SItemImageViewModelBuilder numSetDrawable1(@Nullable Drawable numSetDrawable1);

  SItemImageViewModelBuilder numSetDrawable2(@Nullable Drawable numSetDrawable2);

  /**
   * With null, the model's default span size is used in a grid layout.
   */
  SItemImageViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
