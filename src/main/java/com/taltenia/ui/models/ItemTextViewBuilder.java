/*
 * Chainable builder for ItemTextView_ models, where each setter returns the builder so calls can
 * be chained. @EpoxyBuildScope scopes the builder lambdas so that nested Kotlin blocks cannot
 * implicitly call outer builders.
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

@EpoxyBuildScope
public interface ItemTextViewBuilder {
    ItemTextViewBuilder layout(@LayoutRes int viewRes);

    /**
     * The text content, size, color, gravity, margins, width and HTML flag describe how the row's
     * text is shown.
     */
    ItemTextViewBuilder text(@NonNull CharSequence text);
    ItemTextViewBuilder textSize(float textSize);
    ItemTextViewBuilder color(int color);
    ItemTextViewBuilder gravity(int gravity);
    ItemTextViewBuilder marginLeft(int marginLeft);
    ItemTextViewBuilder marginTop(int marginTop);
    ItemTextViewBuilder marginRight(int marginRight);
    ItemTextViewBuilder marginBottom(int marginBottom);
    ItemTextViewBuilder width(int width);
    ItemTextViewBuilder html(boolean html);
    /**
     * Click callback with no arguments.
     */
    ItemTextViewBuilder listener(@NonNull Function0<Unit> listener);
    ItemTextViewBuilder title(@NonNull String title);
    ItemTextViewBuilder backgroundDrawable(int backgroundDrawable);
    ItemTextViewBuilder enabled(boolean enabled);

    /**
     * Id overloads; the model needs an id so Epoxy can match it to the same row across rebuilds.
     */
    ItemTextViewBuilder id(@Nullable CharSequence key, long identifier);
    ItemTextViewBuilder id(@Nullable CharSequence p0);
    ItemTextViewBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);
    ItemTextViewBuilder id(@Nullable Number... p0);
    ItemTextViewBuilder id(long p0);
    ItemTextViewBuilder id(long p0, long p1);
    /**
     * The callbacks receive the concrete ItemTextView_ model and its ItemTextViewHolder.
     */
    ItemTextViewBuilder onBind(OnModelBoundListener<ItemTextView_, ItemTextViewHolder> p0);
    ItemTextViewBuilder onUnbind(OnModelUnboundListener<ItemTextView_, ItemTextViewHolder> p0);
    ItemTextViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemTextView_, ItemTextViewHolder> p0);
    ItemTextViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemTextView_, ItemTextViewHolder> p0);
    /**
     * A null callback passes null through to the EpoxyModel span setting.
     */
    ItemTextViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);
}
