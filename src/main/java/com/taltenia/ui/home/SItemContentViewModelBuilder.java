/*
 * A chainable builder for SItemContentViewModel_. Each method returns the builder, so ids,
 * lifecycle and visibility listeners, span override, display fields, margins and click handling
 * can be set in one chain.
 */
package com.taltenia.ui.home;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.trace.STraceTagBean;

@EpoxyBuildScope
public interface SItemContentViewModelBuilder {
  SItemContentViewModelBuilder id(@Nullable CharSequence key);

  SItemContentViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Several keys together make up a single model id.
   */
  SItemContentViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SItemContentViewModelBuilder id(@Nullable Number... ids);

  SItemContentViewModelBuilder id(long id);

  SItemContentViewModelBuilder id(long idPart1, long idPart2);

  SItemContentViewModelBuilder onBind(
      OnModelBoundListener<SItemContentViewModel_, SItemContentView> boundListener);

  SItemContentViewModelBuilder onUnbind(
      OnModelUnboundListener<SItemContentViewModel_, SItemContentView> unboundListener);

  SItemContentViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemContentViewModel_, SItemContentView> visibilityStateChangedListener);

  SItemContentViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemContentViewModel_, SItemContentView> visibilityChangedListener);

  SItemContentViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SItemContentViewModelBuilder name(@Nullable String name);

  SItemContentViewModelBuilder cover(@Nullable String cover);

  /**
   * An Integer rather than int, so the count may be left unset as null.
   */
  SItemContentViewModelBuilder totalCount(@Nullable Integer totalCount);

  SItemContentViewModelBuilder width(int width);

  SItemContentViewModelBuilder height(int height);

  SItemContentViewModelBuilder itemTag(@Nullable STraceTagBean itemTag);

  /**
   * This overload takes a plain View listener.
   */
  SItemContentViewModelBuilder onItemClickListener(@Nullable View.OnClickListener listener);

  /**
   * This overload gives the listener the model and the view along with the click.
   */
  SItemContentViewModelBuilder onItemClickListener(
      @Nullable OnModelClickListener<SItemContentViewModel_, SItemContentView> listener);

  SItemContentViewModelBuilder background(int background);

  SItemContentViewModelBuilder marginTop(int marginTop);

  /**
   * The parameter is named marginBtm but sets marginBottom.
   */
  SItemContentViewModelBuilder marginBottom(int marginBtm);

  SItemContentViewModelBuilder marginLeft(int marginLeft);

  SItemContentViewModelBuilder marginRight(int marginRight);

  /**
   * The mark flag is a nullable String, not a boolean.
   */
  SItemContentViewModelBuilder isShowMark(@Nullable String isShowMark);
}
