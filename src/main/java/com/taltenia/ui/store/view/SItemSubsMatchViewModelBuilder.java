/*
 * Declares a fluent Epoxy builder for a subscription item, with the same setters and callbacks as
 * SItemSubsMatch2ViewModelBuilder, listed in a different order. Each setter returns the builder
 * for chaining, and all values must be set before the model is added to a controller, because
 * Epoxy rejects later changes.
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
 * A Typed EpoxyModelBuilder for SItemSubsMatchViewModel
 *
 */
@EpoxyBuildScope
public interface SItemSubsMatchViewModelBuilder {

    /**
     * The id is how Epoxy tells this item apart when diffing, so two items in the same list must
     * not share one.
     */
    SItemSubsMatchViewModelBuilder id(long id);

    SItemSubsMatchViewModelBuilder id(@Nullable CharSequence id);

    SItemSubsMatchViewModelBuilder id(long id1, long id2);

    SItemSubsMatchViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Composite keys let a caller build a unique id from several strings when one alone would
     * repeat.
     */
    SItemSubsMatchViewModelBuilder id(@Nullable CharSequence key,
                                      @Nullable CharSequence... otherKeys);

    SItemSubsMatchViewModelBuilder id(@Nullable Number... ids);

    SItemSubsMatchViewModelBuilder showFingerView(boolean show);

    SItemSubsMatchViewModelBuilder weekPriceText(@Nullable String weekPriceText);

    SItemSubsMatchViewModelBuilder curtPrice(@NonNull String curtPrice);

    SItemSubsMatchViewModelBuilder stokePrice(@Nullable String stokePrice);


    SItemSubsMatchViewModelBuilder tipShow(@NonNull String tipShow);


    SItemSubsMatchViewModelBuilder toTal(@NonNull String toTal);

    /**
     * Nullable Boolean, so the selection state can also be left unset rather than forced to false.
     */
    SItemSubsMatchViewModelBuilder isItemSelect(@Nullable Boolean isItemSelect);

    SItemSubsMatchViewModelBuilder marginLeft(int marginDp);

    SItemSubsMatchViewModelBuilder marginTop(int marginDp);

    SItemSubsMatchViewModelBuilder marginRight(int marginDp);

    SItemSubsMatchViewModelBuilder marginBottom(int marginDp);

    /**
     * Two overloads of the same click hook: use the typed one when the handler needs the model or
     * adapter position.
     */
    SItemSubsMatchViewModelBuilder onSubscriptionClick(
            @Nullable OnModelClickListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onClickListener);

    SItemSubsMatchViewModelBuilder onSubscriptionClick(@Nullable View.OnClickListener onClickListener
    );

    /**
     * Lets a grid give this item a different span count; the callback receives the total span
     * count, the position and the item count.
     */
    SItemSubsMatchViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SItemSubsMatchViewModelBuilder tipVisible(int visible);

    SItemSubsMatchViewModelBuilder onBind(
            OnModelBoundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onBind);

    SItemSubsMatchViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onUnbind);

    /**
     * The visibility state passed in is one of Epoxy's VisibilityState constants and is reported
     * only when a visibility tracker is attached.
     */
    SItemSubsMatchViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onVisibilityStateChanged);

    SItemSubsMatchViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemSubsMatchViewModel_, SItemSubsMatchView> onVisibilityChanged);
}
