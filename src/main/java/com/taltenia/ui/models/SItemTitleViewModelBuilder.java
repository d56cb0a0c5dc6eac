/*
 * Declares chained setters for a title-row model shown by SItemTitleView, each returning the
 * builder so calls can be strung together when adding the row to an Epoxy list. It covers icons,
 * text, styling, click handling, margin and grid span.
 */
package com.taltenia.ui.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.mine.MarginParams;

/**
 * Marks a Kotlin DSL scope so nested builder lambdas cannot implicitly call this builder's
 * methods.
 */
@EpoxyBuildScope
public interface SItemTitleViewModelBuilder {

    /**
     * Epoxy needs each model id to be unique within one built list; the other overloads turn
     * numbers or strings into that id.
     */
    SItemTitleViewModelBuilder id(long id);

    SItemTitleViewModelBuilder id(@Nullable Number... ids);

    SItemTitleViewModelBuilder id(long id1, long id2);

    SItemTitleViewModelBuilder id(@Nullable CharSequence key);

    SItemTitleViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    SItemTitleViewModelBuilder id(@Nullable CharSequence key1, long id2);

    /**
     * The listener receives both the model and its bound view, typed to this model and view pair.
     */
    SItemTitleViewModelBuilder onBind(OnModelBoundListener<SItemTitleViewModel_, SItemTitleView> onModelBoundListener);

    SItemTitleViewModelBuilder onUnbind(OnModelUnboundListener<SItemTitleViewModel_, SItemTitleView> onModelUnboundListener);

    SItemTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityStateChangedListener);

    SItemTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemTitleViewModel_, SItemTitleView> onModelVisibilityChangedListener);

    SItemTitleViewModelBuilder icon(int icon);

    SItemTitleViewModelBuilder iconRight(int iconRight);

    SItemTitleViewModelBuilder title(@Nullable CharSequence title);

    SItemTitleViewModelBuilder more(@Nullable CharSequence more);

    SItemTitleViewModelBuilder background(int background);

    SItemTitleViewModelBuilder sFontFamily(int sFontFamily);

    SItemTitleViewModelBuilder sTextColor(int sTextColor);

    SItemTitleViewModelBuilder sTextSize(float sTextSize);

    /**
     * The model-aware listener gets the model, view and position, while the overload below takes a
     * plain view click.
     */
    SItemTitleViewModelBuilder listener(
            @Nullable OnModelClickListener<SItemTitleViewModel_, SItemTitleView> listener);

    SItemTitleViewModelBuilder listener(@Nullable View.OnClickListener listener);

    SItemTitleViewModelBuilder margin(@Nullable MarginParams margin);

    /**
     * Lets the row report its own span count in a grid layout.
     */
    SItemTitleViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
