/*
 * Declares the chainable setters used to configure an EmptyView_ list model: identity keys, the
 * empty message, an optional button with its click callback, background, margins, padding, height,
 * layout, lifecycle listeners and span size. Each method returns the builder, so calls can be
 * strung together in any order before the model is added to a controller.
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
 * A builder interface for {@link EmptyView_}.
 */
@EpoxyBuildScope
public interface EmptyViewBuilder {

    /**
     * The id overloads give the model its identity: one or two longs, a key, a key with a long,
     * several keys, or several numbers all resolve to a single id.
     */
    EmptyViewBuilder id(long id);

    EmptyViewBuilder id(long id1, long id2);

    EmptyViewBuilder id(@Nullable CharSequence key);

    EmptyViewBuilder id(@Nullable CharSequence key1, long id2);

    EmptyViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    EmptyViewBuilder id(@Nullable Number... ids);

    EmptyViewBuilder emptyText(@NonNull String emptyText);

    EmptyViewBuilder btnTxt(@NonNull String btnTxt);

    EmptyViewBuilder showBtn(boolean showBtn);

    /**
     * Takes a Kotlin function with no arguments that returns Unit, so Kotlin callers can pass a
     * lambda directly.
     */
    EmptyViewBuilder listener(@NonNull Function0<Unit> listener);

    EmptyViewBuilder backgroundColorResId(int backgroundColorResId);

    EmptyViewBuilder marginLeft(int marginLeft);

    EmptyViewBuilder marginTop(int marginTop);

    EmptyViewBuilder marginRight(int marginRight);

    EmptyViewBuilder marginBottom(int marginBottom);

    EmptyViewBuilder paddingLeft(int paddingLeft);

    EmptyViewBuilder paddingRight(int paddingRight);

    EmptyViewBuilder paddingTop(int paddingTop);

    EmptyViewBuilder paddingBottom(int paddingBottom);

    EmptyViewBuilder height(int height);

    EmptyViewBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listeners are typed on EmptyView_ and EmptyViewHolder, so each callback receives the
     * concrete model and its holder.
     */
    EmptyViewBuilder onBind(OnModelBoundListener<EmptyView_, EmptyViewHolder> onModelBoundListener);

    EmptyViewBuilder onUnbind(OnModelUnboundListener<EmptyView_, EmptyViewHolder> onModelUnboundListener);

    EmptyViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityStateChangedListener);

    EmptyViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptyView_, EmptyViewHolder> onModelVisibilityChangedListener);

    EmptyViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
