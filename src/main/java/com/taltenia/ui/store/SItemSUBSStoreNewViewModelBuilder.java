/*
 * Fluent Epoxy builder contract for a subscription offer card in the store. Its setters cover the
 * card's price texts, description, badge and selected state. Other setters control a finger hint,
 * explicit size and margins, a cycle value and a subscription click handler. Each returns the
 * builder for chaining inside an EpoxyController. The matching SItemSUBSStoreNewViewModel_ holds
 * these values and passes them to SItemSUBSStoreNewView when the card is bound.
 */
package com.taltenia.ui.store;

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
public interface SItemSUBSStoreNewViewModelBuilder {

    SItemSUBSStoreNewViewModelBuilder id(long id);

    SItemSUBSStoreNewViewModelBuilder id(long id1, long id2);

    SItemSUBSStoreNewViewModelBuilder id(@Nullable CharSequence charSequence);

    SItemSUBSStoreNewViewModelBuilder id(@Nullable CharSequence charSequence, long id);

    SItemSUBSStoreNewViewModelBuilder id(@Nullable CharSequence charSequence1, @Nullable CharSequence... charSequence2);

    SItemSUBSStoreNewViewModelBuilder id(@Nullable Number... ids);

    SItemSUBSStoreNewViewModelBuilder onBind(OnModelBoundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelBoundListener);

    SItemSUBSStoreNewViewModelBuilder onUnbind(OnModelUnboundListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelUnboundListener);

    SItemSUBSStoreNewViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelVisibilityStateChangedListener);

    SItemSUBSStoreNewViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelVisibilityChangedListener);

    /**
     * Current and old price strings are separate setters; both accept null.
     */
    SItemSUBSStoreNewViewModelBuilder curtPrice(@Nullable String curtPrice);

    SItemSUBSStoreNewViewModelBuilder curtPriceOld(@Nullable String curtPriceOld);

    /**
     * Weekly price text; nullable like the other text setters.
     */
    SItemSUBSStoreNewViewModelBuilder weekPrice(@Nullable String weekPrice);

    SItemSUBSStoreNewViewModelBuilder titleDesc(@Nullable String titleDesc);

    /**
     * Badge text for the card; nullable.
     */
    SItemSUBSStoreNewViewModelBuilder rightBadge(@Nullable String rightBadge);

    /**
     * Boxed Boolean, so null is a third state besides true and false that the view has to handle.
     */
    SItemSUBSStoreNewViewModelBuilder isItemSelect(@Nullable Boolean isItemSelect);

    /**
     * Primitive flag, so it is never null, unlike isItemSelect.
     */
    SItemSUBSStoreNewViewModelBuilder showFingerView(boolean showFingerView);

    /**
     * Width and height are plain ints that the caller supplies for the card.
     */
    SItemSUBSStoreNewViewModelBuilder width(int width);

    SItemSUBSStoreNewViewModelBuilder height(int height);

    /**
     * The four margins are separate int setters, each set on its own.
     */
    SItemSUBSStoreNewViewModelBuilder marginBottom(int marginBottom);

    SItemSUBSStoreNewViewModelBuilder marginRight(int marginRight);

    SItemSUBSStoreNewViewModelBuilder marginLeft(int marginLeft);

    SItemSUBSStoreNewViewModelBuilder marginTop(int marginTop);

    /**
     * An int cycle value passed to the card without change.
     */
    SItemSUBSStoreNewViewModelBuilder itemCycle(int itemCycle);

    /**
     * Two overloads: one takes a model-aware listener, the other a plain View listener; both
     * accept null.
     */
    SItemSUBSStoreNewViewModelBuilder onSubscriptionClick(@Nullable OnModelClickListener<SItemSUBSStoreNewViewModel_, SItemSUBSStoreNewView> onModelClickListener);

    SItemSUBSStoreNewViewModelBuilder onSubscriptionClick(@Nullable View.OnClickListener onClickListener);

    /**
     * Lets a grid give this card a custom span count in place of the model's default.
     */
    SItemSUBSStoreNewViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
