/*
 * Chainable setup methods for an SItemHotListViewModel_ (keys, lifecycle listeners, span override
 * and its content list), each returning the builder so calls can be linked.
 */
package com.taltenia.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.SContent;

import java.util.List;

/**
 * Epoxy's build-scope marker, which stops nested Kotlin builder blocks from implicitly calling
 * methods of an outer builder.
 */
@EpoxyBuildScope
public interface SItemHotListViewModelBuilder {

    /**
     * The id overloads accept strings, numbers or mixes of the two, letting callers build a key
     * from whatever identifies the item.
     */
    SItemHotListViewModelBuilder id(@Nullable CharSequence key);

    SItemHotListViewModelBuilder id(@Nullable CharSequence key1, long key2);

    SItemHotListViewModelBuilder id(long id1, long id2);

    SItemHotListViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    SItemHotListViewModelBuilder id(long id);

    SItemHotListViewModelBuilder id(@Nullable Number... value);

    /**
     * Receives the model and the bound SItemHotListView, so the callback can act on the concrete
     * view.
     */
    SItemHotListViewModelBuilder onBind(
            OnModelBoundListener<SItemHotListViewModel_, SItemHotListView> listener);

    SItemHotListViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemHotListViewModel_, SItemHotListView> listener);

    SItemHotListViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemHotListViewModel_, SItemHotListView> listener);

    SItemHotListViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemHotListViewModel_, SItemHotListView> listener);

    /**
     * Passing null clears any custom span callback.
     */
    SItemHotListViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The list of SContent items to show, marked non-null.
     */
    SItemHotListViewModelBuilder data(@NonNull List<SContent> data);

}
