package com.taltenia.ui.search.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to be implemented by the generated model. A builder will have a setter method
 * for each property, returning a specific type of this interface for chaining.
 * <p>
 * By targeting this interface instead of a specific model, you can pass builders around without
 * needing to know the exact type of the underlying model. You can use {@link
 * TitleViewModelBuilder#id(long)}, {@link
 * #onBind(OnModelBoundListener)}, {@link #onUnbind(OnModelUnboundListener)}, {@link
 * #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)},
 * {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}, {@link #spanSizeOverride(EpoxyModel
 * .SpanSizeOverrideCallback)}, to set properties on the base; or the title specific builder methods
 * can be used.
 */
@EpoxyBuildScope
public interface TitleViewModelBuilder {
  /**
   * Sets a callback that decides the span size of this item.
   *
   * @param spanSizeCallback A callback to determine the span size of the item.
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Add a model binding listener, which will be called when {@link
   * EpoxyModel#bind(Object)} is called on this model.
   * <p>
   * You can alternatively override {@link EpoxyModel#bind(Object)} in this class and call super
   * to get the same effect, but this allows the change to be more concise and avoid creating a model
   * subclass.
   *
   * @param listener The callback to be triggered
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder onBind(
      OnModelBoundListener<TitleViewModel_, TitleView> listener);

  /**
   * Add a model unbind listener, which will be called when {@link
   * EpoxyModel#unbind(Object)} is called on this model.
   * <p>
   * You can alternatively override {@link EpoxyModel#unbind(Object)} in this class and call super
   * to get the same effect, but this allows the change to be more concise and avoid creating a model
   * subclass.
   *
   * @param listener The callback to be triggered
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder onUnbind(
      OnModelUnboundListener<TitleViewModel_, TitleView> listener);

  /**
   * Add a model visibility changed listener, which will be called when the model is bound/unbound
   * to a view and the percentage on screen changes.
   * <p>
   * You can alternatively override {@link EpoxyModel#onVisibilityChanged(float, float, int, int,
   * Object)} in this class and call super to get the same effect, but this allows the change to be
   * more concise and avoid creating a model subclass.
   * <p>
   * Note: The difference between this and {@link
   * #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)} is that visibility state
   * only notifies when the state changes between fully visible, partially visible, and not visible;
   * but this notifies with the actual percent visible, so you can be notified of every single pixel
   * change if needed.
   *
   * @param listener The callback to be triggered
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleViewModel_, TitleView> listener);

  /**
   * Add a model visibility state changed listener, which will be called when the model is
   * bound/unbound to a view and the visibility state changes.
   * <p>
   * You can alternatively override {@link EpoxyModel#onVisibilityStateChanged(int, Object)}
   * in this class and call super to get the same effect, but this allows
   * the change to be more concise and avoid creating a model subclass.
   * <p>
   * Note: The difference between this and {@link
   * #onVisibilityChanged(OnModelVisibilityChangedListener)} is that visibility state
   * only notifies when the state changes between fully visible, partially visible, and not visible;
   * but {@link #onVisibilityChanged(OnModelVisibilityChangedListener)} notifies with the
   * actual percent visible, so you can be notified of every single pixel change if needed.
   *
   * @param listener The callback to be triggered
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> listener);

  /**
   * @param id
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(long id);

  /**
   * @param ids
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(@Nullable Number... ids);

  /**
   * @param id1
   * @param id2
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(long id1, long id2);

  /**
   * @param key
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key1
   * @param key2s
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  /**
   * @param key
   * @param id
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * @param title
   * @return This model for method chaining convenience.
   */
  TitleViewModelBuilder title(@NonNull String title);
}
