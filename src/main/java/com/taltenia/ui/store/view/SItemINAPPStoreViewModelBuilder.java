/*
 * Declares the chainable setters used to configure an SItemINAPPStoreViewModel_ inside an Epoxy
 * build scope: id overloads, lifecycle and visibility listeners, the store item's text and int
 * properties, a click listener and a span-size callback. Every method returns the builder so calls
 * chain, and SItemINAPPStoreViewModel_ implements each one by storing the value and returning
 * itself.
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
 * A builder interface for {@link SItemINAPPStoreViewModel_}.
 */
@EpoxyBuildScope
public interface SItemINAPPStoreViewModelBuilder {

    /**
     * Any id overload sets the model's identity in Epoxy; the multi-argument forms combine their
     * values into that one id.
     */
    SItemINAPPStoreViewModelBuilder id(long id);

    SItemINAPPStoreViewModelBuilder id(long id1, long id2);

    SItemINAPPStoreViewModelBuilder id(@Nullable CharSequence key);

    SItemINAPPStoreViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemINAPPStoreViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemINAPPStoreViewModelBuilder id(@Nullable Number... ids);

    SItemINAPPStoreViewModelBuilder onBind(OnModelBoundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener);

    SItemINAPPStoreViewModelBuilder onUnbind(OnModelUnboundListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener);

    SItemINAPPStoreViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener);

    SItemINAPPStoreViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> listener);

    SItemINAPPStoreViewModelBuilder coins(@Nullable String coins);

    SItemINAPPStoreViewModelBuilder gift(@Nullable String gift);

    SItemINAPPStoreViewModelBuilder coinsText(@Nullable String coinsText);

    SItemINAPPStoreViewModelBuilder label(@Nullable String label);

    /**
     * Unlike the text setters, showLabel and both margin setters take ints, which stay 0 in the
     * model when never set.
     */
    SItemINAPPStoreViewModelBuilder showLabel(int showLabel);

    SItemINAPPStoreViewModelBuilder money(@Nullable String money);

    SItemINAPPStoreViewModelBuilder marginLeft(int marginLeft);

    SItemINAPPStoreViewModelBuilder marginRight(int marginRight);

    SItemINAPPStoreViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Alternative to the plain View.OnClickListener overload; both write the same slot in the
     * model, so whichever is called later replaces the other.
     */
    SItemINAPPStoreViewModelBuilder clickListener(
            @Nullable OnModelClickListener<SItemINAPPStoreViewModel_, SItemINAPPStoreView> clickListener);

    SItemINAPPStoreViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

}
