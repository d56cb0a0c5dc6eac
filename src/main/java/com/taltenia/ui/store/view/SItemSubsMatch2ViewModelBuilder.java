/*
 * Declares the chained setter contract for one Epoxy list item showing a subscription choice. Each
 * call stores one value or listener and returns the same builder, so a controller can configure
 * the item in a single expression. Prices, a selection flag, tip text and visibility, margins and
 * click, bind and visibility callbacks all reach the model through these setters. Epoxy rejects
 * changes to a model once it has been added to a controller, so every value must be set before
 * then.
 */
package com.taltenia.ui.store.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Typed EpoxyModelBuilder for SItemSubsMatch2ViewModel
 *
 */
@EpoxyBuildScope
public interface SItemSubsMatch2ViewModelBuilder {

    /**
     * Epoxy matches items across rebuilds by this id, so it must stay stable and be unique within
     * one list; the other overloads only differ in how the id is formed.
     */
    SItemSubsMatch2ViewModelBuilder id(long id);

    SItemSubsMatch2ViewModelBuilder id(@Nullable CharSequence id);

    SItemSubsMatch2ViewModelBuilder id(long id1, long id2);

    SItemSubsMatch2ViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemSubsMatch2ViewModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    SItemSubsMatch2ViewModelBuilder id(@Nullable Number... ids);

    SItemSubsMatch2ViewModelBuilder showFingerView(boolean show);

    SItemSubsMatch2ViewModelBuilder weekPriceText(@Nullable String weekPriceText);

    /**
     * curtPrice, tipShow and toTal are marked non-null, unlike the other text setters here, so
     * callers must always supply them.
     */
    SItemSubsMatch2ViewModelBuilder curtPrice(@NonNull String curtPrice);

    SItemSubsMatch2ViewModelBuilder stokePrice(@Nullable String stokePrice);


    SItemSubsMatch2ViewModelBuilder tipShow(@NonNull String tipShow);


    SItemSubsMatch2ViewModelBuilder toTal(@NonNull String toTal);

    /**
     * The boxed Boolean lets callers pass null as well as true or false.
     */
    SItemSubsMatch2ViewModelBuilder isItemSelect(@Nullable Boolean isItemSelect);

    SItemSubsMatch2ViewModelBuilder tipVisible(int visible);

    SItemSubsMatch2ViewModelBuilder marginLeft(int marginDp);

    SItemSubsMatch2ViewModelBuilder marginTop(int marginDp);

    SItemSubsMatch2ViewModelBuilder marginRight(int marginDp);

    SItemSubsMatch2ViewModelBuilder marginBottom(int marginDp);

    /**
     * The typed listener receives the model, its view, the clicked view and the adapter position,
     * while the View.OnClickListener overload below gets only the clicked view.
     */
    SItemSubsMatch2ViewModelBuilder onSubscriptionClick(
            @Nullable OnModelClickListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onClickListener);

    SItemSubsMatch2ViewModelBuilder onSubscriptionClick(
            @Nullable View.OnClickListener onClickListener);

    SItemSubsMatch2ViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SItemSubsMatch2ViewModelBuilder onBind(
            OnModelBoundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onBind);

    SItemSubsMatch2ViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onUnbind);

    /**
     * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
     * RecyclerView.
     */
    SItemSubsMatch2ViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onVisibilityStateChanged);

    SItemSubsMatch2ViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemSubsMatch2ViewModel_, SItemSubsMatch2View> onVisibilityChanged);
}
