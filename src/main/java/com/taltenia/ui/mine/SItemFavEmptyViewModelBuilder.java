/*
 * Declares the chainable setters for building an SItemFavEmptyView row in an Epoxy list. Each call
 * returns the builder, so the id, span, background, text, click handling and lifecycle hooks can
 * be set in one expression. @EpoxyBuildScope marks it as a builder scope for the Kotlin model DSL.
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

@EpoxyBuildScope
public interface SItemFavEmptyViewModelBuilder {

    SItemFavEmptyViewModelBuilder id(long id);

    SItemFavEmptyViewModelBuilder id(long id1, long id2);

    SItemFavEmptyViewModelBuilder id(@Nullable CharSequence key);

    SItemFavEmptyViewModelBuilder id(@Nullable CharSequence key1, long id2);

    SItemFavEmptyViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemFavEmptyViewModelBuilder id(@Nullable Number... ids);

    SItemFavEmptyViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Takes a primitive int, so unlike desc it cannot be given null.
     */
    SItemFavEmptyViewModelBuilder backgroundImage(int backgroundImage);

    SItemFavEmptyViewModelBuilder desc(@Nullable CharSequence desc);

    /**
     * The View.OnClickListener form receives only the clicked view. The OnModelClickListener
     * overload below is typed on SItemFavEmptyViewModel_ and SItemFavEmptyView. Both overloads
     * accept null.
     */
    SItemFavEmptyViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    SItemFavEmptyViewModelBuilder clickListener(
            @Nullable OnModelClickListener<SItemFavEmptyViewModel_, SItemFavEmptyView> clickListener);

    /**
     * These hooks share the same model and view type parameters as the typed click listener.
     */
    SItemFavEmptyViewModelBuilder onBind(OnModelBoundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelBoundListener);

    SItemFavEmptyViewModelBuilder onUnbind(OnModelUnboundListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelUnboundListener);

    SItemFavEmptyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityStateChangedListener);

    SItemFavEmptyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemFavEmptyViewModel_, SItemFavEmptyView> onModelVisibilityChangedListener);

}
