/*
 * Declares the chainable setters for an ItemButtonView_ list model: identity keys, the button's
 * name, text color, background resource and click callback, lifecycle listeners typed on
 * ButtonHolder, padding and layout. Every method returns the builder, so settings can be chained
 * in any order before the model is added.
 */
package com.taltenia.ui.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link ItemButtonView_}.
 */
@EpoxyBuildScope
public interface ItemButtonViewBuilder {

    /**
     * The id overloads accept plain numbers, a key string, or a mix of both. Together they resolve
     * to the single id the model carries into a controller.
     */
    ItemButtonViewBuilder id(long id);

    ItemButtonViewBuilder id(long id1, long id2);

    ItemButtonViewBuilder id(@Nullable CharSequence key);

    ItemButtonViewBuilder id(@Nullable CharSequence key1, long id2);

    ItemButtonViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ItemButtonViewBuilder id(@Nullable Number... ids);

    ItemButtonViewBuilder name(@NonNull String name);

    ItemButtonViewBuilder textColor(int textColor);

    ItemButtonViewBuilder background(int backgroundRes);

    ItemButtonViewBuilder listener(@NonNull Function0<Unit> listener);

    /**
     * Listeners receive the ItemButtonView_ model together with its ButtonHolder.
     */
    ItemButtonViewBuilder onBind(OnModelBoundListener<ItemButtonView_, ButtonHolder> onModelBoundListener);

    ItemButtonViewBuilder onUnbind(OnModelUnboundListener<ItemButtonView_, ButtonHolder> onModelUnboundListener);

    ItemButtonViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemButtonView_, ButtonHolder> onModelVisibilityStateChangedListener);

    ItemButtonViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemButtonView_, ButtonHolder> onModelVisibilityChangedListener);

    /**
     * Padding here takes float values, whereas EmptyViewBuilder takes int values for its padding
     * and margins.
     */
    ItemButtonViewBuilder paddingLeft(float paddingLeft);

    ItemButtonViewBuilder paddingRight(float paddingRight);

    ItemButtonViewBuilder paddingTop(float paddingTop);

    ItemButtonViewBuilder paddingBottom(float paddingBottom);

    ItemButtonViewBuilder layout(@LayoutRes int layoutRes);

    ItemButtonViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
