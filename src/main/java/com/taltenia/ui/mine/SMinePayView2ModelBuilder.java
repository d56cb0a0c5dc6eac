/*
 * Chained builder for SMinePayView2Model_ in which each method sets one value, listener or id and
 * returns the builder. Clicks on the upgrade control and on the whole item can each be set in two
 * forms: an Epoxy OnModelClickListener, which receives the model and view, or a plain
 * View.OnClickListener.
 */
package com.taltenia.ui.mine;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for the model {@link SMinePayView2Model_}.
 */
@EpoxyBuildScope
public interface SMinePayView2ModelBuilder {

  /**
   * Sets the upgrade click handler with access to the model and view; null is allowed by the
   * annotation.
   */
  SMinePayView2ModelBuilder onUpgradeClick(
      @Nullable OnModelClickListener<SMinePayView2Model_, SMinePayView2> listener);

  /**
   * Plain-view form of the upgrade click handler, for callers that do not need the model.
   */
  SMinePayView2ModelBuilder onUpgradeClick(@Nullable View.OnClickListener listener);

  /**
   * Called when item is clicked
   */
  SMinePayView2ModelBuilder clickListener(
      @Nullable OnModelClickListener<SMinePayView2Model_, SMinePayView2> listener);

  /**
   * Called when item is clicked
   */
  SMinePayView2ModelBuilder clickListener(@Nullable View.OnClickListener listener);

  /**
   * The four lifecycle listener setters take a single listener each and carry no null annotation.
   */
  SMinePayView2ModelBuilder onBind(
      OnModelBoundListener<SMinePayView2Model_, SMinePayView2> listener);

  SMinePayView2ModelBuilder onUnbind(
      OnModelUnboundListener<SMinePayView2Model_, SMinePayView2> listener);

  SMinePayView2ModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SMinePayView2Model_, SMinePayView2> listener);

  SMinePayView2ModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SMinePayView2Model_, SMinePayView2> listener);

  /**
   * Coins text may be null.
   */
  SMinePayView2ModelBuilder coins(@Nullable String coins);

  /**
   * Set view marginLeft
   *
   * @param left view marginLeft
   */
  SMinePayView2ModelBuilder marginLeft(int left);

  /**
   * Set view marginTop
   *
   * @param top view marginTop
   */
  SMinePayView2ModelBuilder marginTop(int top);

  /**
   * Set view marginRight
   *
   * @param right view marginRight
   */
  SMinePayView2ModelBuilder marginRight(int right);

  /**
   * Set view marginBottom
   *
   * @param bottom view marginBottom
   */
  SMinePayView2ModelBuilder marginBottom(int bottom);

  /**
   * The id overloads supply the key that Epoxy's diffing uses to match this row between updates.
   */
  SMinePayView2ModelBuilder id(long id);

  SMinePayView2ModelBuilder id(long id1, long id2);

  SMinePayView2ModelBuilder id(@Nullable CharSequence key);

  SMinePayView2ModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SMinePayView2ModelBuilder id(@Nullable CharSequence key, long id);

  SMinePayView2ModelBuilder id(@Nullable Number... ids);

  /**
   * Sets an optional callback that can replace the model's own span size.
   */
  SMinePayView2ModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
