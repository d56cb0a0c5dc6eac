/*
 * Declares a fluent Epoxy builder for a VIP bottom-dialog item with two optional flags, three text
 * slots, four colour setters, margins and a separate click hook for the claim action and for each
 * text. Every setter returns the builder, so a controller chains calls and then adds the model;
 * Epoxy rejects attribute changes after that. Texts, colours and click listeners are independent,
 * so a text can be shown without a listener and the reverse.
 */
package com.taltenia.ui.store.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Typed EpoxyModelBuilder for SItemVIPBottomDialogViewModel
 *
 */
@EpoxyBuildScope
public interface SItemVIPBottomDialogViewModelBuilder {

    /**
     * Ids decide how Epoxy matches this item between builds; they must be unique within the list
     * and stable across rebuilds.
     */
    SItemVIPBottomDialogViewModelBuilder id(long id);

    SItemVIPBottomDialogViewModelBuilder id(@Nullable CharSequence id);

    SItemVIPBottomDialogViewModelBuilder id(long id1, long id2);

    SItemVIPBottomDialogViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemVIPBottomDialogViewModelBuilder id(@Nullable CharSequence key,
                                            @Nullable CharSequence... otherKeys);

    SItemVIPBottomDialogViewModelBuilder id(@Nullable Number... ids);

    /**
     * Both visibility flags take a boxed Boolean, so null is accepted alongside true and false.
     */
    SItemVIPBottomDialogViewModelBuilder claimItNowShow(@Nullable Boolean show);

    SItemVIPBottomDialogViewModelBuilder cancelAnytimeShow(@Nullable Boolean show);

    /**
     * The three text setters pair by number with text1SetColor to text3SetColor and with
     * onText1Click to onText3Click below.
     */
    SItemVIPBottomDialogViewModelBuilder text1Set(@Nullable String text);

    SItemVIPBottomDialogViewModelBuilder text2Set(@Nullable String text);

    SItemVIPBottomDialogViewModelBuilder text3Set(@Nullable String text);

    /**
     * Colours are passed as nullable Integer values, so a caller may leave any colour unset by
     * passing null.
     */
    SItemVIPBottomDialogViewModelBuilder lineSetColor(@Nullable Integer color);

    SItemVIPBottomDialogViewModelBuilder text1SetColor(@Nullable Integer color);

    SItemVIPBottomDialogViewModelBuilder text2SetColor(@Nullable Integer color);

    SItemVIPBottomDialogViewModelBuilder text3SetColor(@Nullable Integer color);

    SItemVIPBottomDialogViewModelBuilder marginLeft(int marginDp);

    SItemVIPBottomDialogViewModelBuilder marginTop(int marginDp);

    SItemVIPBottomDialogViewModelBuilder marginRight(int marginDp);

    SItemVIPBottomDialogViewModelBuilder marginBottom(int marginDp);

    /**
     * Each clickable part has a typed overload, whose listener gets the model, the item view, the
     * clicked view and the adapter position, and a View.OnClickListener overload that gets only
     * the clicked view.
     */
    SItemVIPBottomDialogViewModelBuilder onClaimItNowClick(
            @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> clickListener);

    SItemVIPBottomDialogViewModelBuilder onClaimItNowClick(
            @Nullable View.OnClickListener clickListener);

    SItemVIPBottomDialogViewModelBuilder onText1Click(
            @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> clickListener);

    SItemVIPBottomDialogViewModelBuilder onText1Click(
            @Nullable View.OnClickListener clickListener);

    SItemVIPBottomDialogViewModelBuilder onText2Click(
            @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> clickListener);

    SItemVIPBottomDialogViewModelBuilder onText2Click(
            @Nullable View.OnClickListener clickListener);

    SItemVIPBottomDialogViewModelBuilder onText3Click(
            @Nullable OnModelClickListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> clickListener);

    SItemVIPBottomDialogViewModelBuilder onText3Click(
            @Nullable View.OnClickListener clickListener);

    /**
     * The span callback receives the grid's total span count, the position and the item count, and
     * returns how many spans this item takes.
     */
    SItemVIPBottomDialogViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * onBind runs after the item is bound to a view and onUnbind when that view is released.
     */
    SItemVIPBottomDialogViewModelBuilder onBind(
            OnModelBoundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onBind);

    SItemVIPBottomDialogViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onUnbind);

    SItemVIPBottomDialogViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onVisibilityStateChanged);

    /**
     * Reports visible height and width as percentages and in pixels, but only while an
     * EpoxyVisibilityTracker is attached to the RecyclerView.
     */
    SItemVIPBottomDialogViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemVIPBottomDialogViewModel_, SItemVIPBottomDialogView> onVisibilityChanged);
}
