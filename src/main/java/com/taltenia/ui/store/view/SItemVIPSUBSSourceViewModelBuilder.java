/*
 * Declares a fluent Epoxy builder for a VIP subscription source item with a close control, margins
 * and lifecycle callbacks. Each setter returns the builder for chaining, and the model must be
 * fully set before it is added to a controller, since Epoxy rejects later changes.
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
 * A Typed EpoxyModelBuilder for SItemVIPSUBSSourceViewModel
 *
 */
@EpoxyBuildScope
public interface SItemVIPSUBSSourceViewModelBuilder {

    /**
     * Epoxy uses this id to match the item across list rebuilds, so it should be stable and not
     * repeat within one list.
     */
    SItemVIPSUBSSourceViewModelBuilder id(long id);

    SItemVIPSUBSSourceViewModelBuilder id(@Nullable CharSequence id);

    SItemVIPSUBSSourceViewModelBuilder id(long id1, long id2);

    SItemVIPSUBSSourceViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemVIPSUBSSourceViewModelBuilder id(@Nullable CharSequence key,
                                          @Nullable CharSequence... otherKeys);

    SItemVIPSUBSSourceViewModelBuilder id(@Nullable Number... ids);

    /**
     * A primitive boolean, so unlike the nullable flags of the other builders it has no unset
     * state.
     */
    SItemVIPSUBSSourceViewModelBuilder showClose(boolean showClose);

    SItemVIPSUBSSourceViewModelBuilder marginLeft(int marginDp);

    SItemVIPSUBSSourceViewModelBuilder marginTop(int marginDp);

    SItemVIPSUBSSourceViewModelBuilder marginRight(int marginDp);

    SItemVIPSUBSSourceViewModelBuilder marginBottom(int marginDp);

    /**
     * The typed listener also receives the model, its view and the adapter position; the
     * View.OnClickListener overload gets only the clicked view.
     */
    SItemVIPSUBSSourceViewModelBuilder onCloseClickListener(
            @Nullable OnModelClickListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onClickListener);

    SItemVIPSUBSSourceViewModelBuilder onCloseClickListener(
            @Nullable View.OnClickListener onClickListener);

    /**
     * Span override for grid layouts, given the total span count, position and item count.
     */
    SItemVIPSUBSSourceViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SItemVIPSUBSSourceViewModelBuilder onBind(
            OnModelBoundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onBind);

    SItemVIPSUBSSourceViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onUnbind);

    SItemVIPSUBSSourceViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onVisibilityStateChanged);

    /**
     * Visibility callbacks are delivered only while an EpoxyVisibilityTracker is attached to the
     * list.
     */
    SItemVIPSUBSSourceViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemVIPSUBSSourceViewModel_, SItemVIPSUBSSourceView> onVisibilityChanged);
}
