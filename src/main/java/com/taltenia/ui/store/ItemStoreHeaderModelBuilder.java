/*
 * Fluent Epoxy builder contract for the store header row. Each setter returns the builder, so an
 * id, lifecycle listeners, the coin text, a restore click handler and a span override can be
 * chained in one expression inside an EpoxyController. ItemStoreHeaderModel_ implements it.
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

/**
 * EpoxyBuildScope limits which receiver is in scope when this builder is used from Kotlin DSL
 * lambdas.
 */
@EpoxyBuildScope
public interface ItemStoreHeaderModelBuilder {

    ItemStoreHeaderModelBuilder id(long id);

    ItemStoreHeaderModelBuilder id(long id1, long id2);

    ItemStoreHeaderModelBuilder id(@Nullable CharSequence charSequence);

    ItemStoreHeaderModelBuilder id(@Nullable CharSequence charSequence, long id);

    /**
     * Builds the model id from one or more char sequences, so a header can be keyed by several
     * string parts.
     */
    ItemStoreHeaderModelBuilder id(@Nullable CharSequence charSequence1, @Nullable CharSequence... charSequence2);

    ItemStoreHeaderModelBuilder id(@Nullable Number... ids);

    ItemStoreHeaderModelBuilder onBind(OnModelBoundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelBoundListener);

    ItemStoreHeaderModelBuilder onUnbind(OnModelUnboundListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelUnboundListener);

    ItemStoreHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityStateChangedListener);

    ItemStoreHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelVisibilityChangedListener);

    /**
     * Coin text shown by the header; null is allowed and is passed through to the view.
     */
    ItemStoreHeaderModelBuilder coins(@Nullable String coins);

    /**
     * Two overloads: one takes a model-aware listener, the other a plain View listener.
     */
    ItemStoreHeaderModelBuilder onRestoreClick(@Nullable OnModelClickListener<ItemStoreHeaderModel_, ItemStoreHeader> onModelClickListener);

    ItemStoreHeaderModelBuilder onRestoreClick(@Nullable View.OnClickListener onClickListener);

    ItemStoreHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
