/*
 * Declares the chained setters that configure the Epoxy model for one SItemSectionView row: a
 * required title, checked and vip flags, text size, explicit width, height and four margins, and a
 * click listener, plus the usual Epoxy id, lifecycle and span hooks. Each setter returns the
 * builder, so a row is described in one chain.
 */
package com.taltenia.ui.player.dialog;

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
 * Scopes the builder in Epoxy's Kotlin DSL so nested lambdas cannot reach an outer builder
 * implicitly.
 */
@EpoxyBuildScope
public interface SItemSectionViewModelBuilder {

    /**
     * Pick one id form and keep it stable across rebuilds, since Epoxy matches old and new rows by
     * this id.
     */
    SItemSectionViewModelBuilder id(long id);

    SItemSectionViewModelBuilder id(long id1, long id2);

    SItemSectionViewModelBuilder id(@Nullable CharSequence key);

    SItemSectionViewModelBuilder id(@Nullable CharSequence key, long id);

    SItemSectionViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SItemSectionViewModelBuilder id(@Nullable Number... otherIds);

    /**
     * Takes a non-null CharSequence, so styled text can be passed as well as a plain String.
     */
    SItemSectionViewModelBuilder title(@NonNull CharSequence title);

    SItemSectionViewModelBuilder checked(boolean checked);

    SItemSectionViewModelBuilder backgroud(int backgroud);

    SItemSectionViewModelBuilder vip(boolean vip);

    SItemSectionViewModelBuilder titleSize(float titleSize);

    /**
     * Size and margin values are plain ints; the interface fixes no unit for them.
     */
    SItemSectionViewModelBuilder width(int width);

    SItemSectionViewModelBuilder height(int height);

    SItemSectionViewModelBuilder marginLeft(int marginLeft);

    SItemSectionViewModelBuilder marginRight(int marginRight);

    SItemSectionViewModelBuilder marginTop(int marginTop);

    SItemSectionViewModelBuilder marginBottom(int marginBottom);

    /**
     * The OnModelClickListener form also receives the model, view and adapter position; the
     * View.OnClickListener form gets only the clicked view.
     */
    SItemSectionViewModelBuilder listener(
            @Nullable OnModelClickListener<SItemSectionViewModel_, SItemSectionView> listener
    );

    SItemSectionViewModelBuilder listener(
            @Nullable android.view.View.OnClickListener listener
    );

    SItemSectionViewModelBuilder onBind(
            OnModelBoundListener<SItemSectionViewModel_, SItemSectionView> listener
    );

    SItemSectionViewModelBuilder onUnbind(
            OnModelUnboundListener<SItemSectionViewModel_, SItemSectionView> listener
    );

    /**
     * Fires only when Epoxy visibility tracking is attached to the hosting RecyclerView.
     */
    SItemSectionViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemSectionViewModel_, SItemSectionView> listener
    );

    SItemSectionViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemSectionViewModel_, SItemSectionView> listener
    );

    /**
     * Null keeps the default span in a GridLayoutManager.
     */
    SItemSectionViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
