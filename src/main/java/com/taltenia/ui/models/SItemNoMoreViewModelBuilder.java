package com.taltenia.ui.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link SItemNoMoreViewModel_}
 */
@EpoxyBuildScope
public interface SItemNoMoreViewModelBuilder {

  /**
   * @param id The epoxy added tag to the view
   */
  SItemNoMoreViewModelBuilder id(long id);

  /**
   * Two numeric keys combined into one id for the added view tag.
   */
  SItemNoMoreViewModelBuilder id(long id1, long id2);

  /**
   * @param id The epoxy added tag to the view
   */
  SItemNoMoreViewModelBuilder id(@Nullable CharSequence id);

  /**
   * One or more text keys combined into one id. The extra keys may be omitted.
   */
  SItemNoMoreViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... idN);

  /**
   * @param id The epoxy added tag to the view
   */
  SItemNoMoreViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * @param ids The epoxy added tag to the view
   */
  SItemNoMoreViewModelBuilder id(@Nullable Number... ids);

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  SItemNoMoreViewModelBuilder onBind(OnModelBoundListener<SItemNoMoreViewModel_, SItemNoMoreView> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  SItemNoMoreViewModelBuilder onUnbind(OnModelUnboundListener<SItemNoMoreViewModel_, SItemNoMoreView> listener);

  /**
   * Register a listener that will be triggered any time any visibility event happens on the model.
   */
  SItemNoMoreViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemNoMoreViewModel_, SItemNoMoreView> listener);

  /**
   * Register a listener that will be triggered when the visibility state of the view changes.
   */
  SItemNoMoreViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemNoMoreViewModel_, SItemNoMoreView> listener);

  /**
   * @param spanSizeOverride A callback that will return the number of spans that this model takes
   * up.
   */
  SItemNoMoreViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SItemNoMoreViewModelBuilder info(@Nullable String info);

  /**
   * Boxed Boolean rather than boolean so that null can be passed.
   */
  SItemNoMoreViewModelBuilder showHolder(@Nullable Boolean showHolder);

  /**
   * Boxed Integer rather than int so that null can be passed.
   */
  SItemNoMoreViewModelBuilder height(@Nullable Integer height);
}
