/*
 * Declares the chained setter API for configuring one unlock-record list item before it is added
 * to an Epoxy controller. Each method returns the builder so calls can be strung together, and
 * SItemUnlockRecord_ implements every method by storing the value on itself and returning this.
 * The id overloads set the item's stable identity, and the spacing, size and text setters fill its
 * display state. The four listener setters attach bind, unbind and visibility callbacks typed to
 * SItemUnlockRecord_ and its ItemContentConsumptionHolder.
 */
package com.taltenia.ui.wallet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link com.taltenia.ui.wallet.SItemUnlockRecord} models.
 */
@EpoxyBuildScope
public interface SItemUnlockRecordBuilder {
    /**
     * Every id overload ends in EpoxyModel's id handling, which turns the given keys into the
     * model's long id, so rows meant to be diffed as the same item need the same keys.
     */
    SItemUnlockRecordBuilder id(@Nullable CharSequence id);

    SItemUnlockRecordBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    SItemUnlockRecordBuilder id(long id);

    SItemUnlockRecordBuilder id(long id1, long id2);

    SItemUnlockRecordBuilder id(@Nullable Number... ids);

    SItemUnlockRecordBuilder id(@Nullable CharSequence param, long key);

    SItemUnlockRecordBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    SItemUnlockRecordBuilder height(int height);

    SItemUnlockRecordBuilder paddingTop(int paddingTop);

    SItemUnlockRecordBuilder paddingBottom(int paddingBottom);

    SItemUnlockRecordBuilder paddingLeft(int paddingLeft);

    SItemUnlockRecordBuilder paddingRight(int paddingRight);

    SItemUnlockRecordBuilder marginTop(int marginTop);

    SItemUnlockRecordBuilder marginBottom(int marginBottom);

    SItemUnlockRecordBuilder marginLeft(int marginLeft);

    SItemUnlockRecordBuilder marginRight(int marginRight);

    SItemUnlockRecordBuilder backgroundColorResId(int backgroundColorResId);

    /**
     * The text setters take non-null values, and in SItemUnlockRecord_ each one records a mutation
     * before assigning the field.
     */
    SItemUnlockRecordBuilder title(@NonNull String title);

    SItemUnlockRecordBuilder time(@NonNull String time);

    SItemUnlockRecordBuilder price(@NonNull String price);

    SItemUnlockRecordBuilder type(@NonNull String type);

    SItemUnlockRecordBuilder contentCoverUrl(@NonNull String contentCoverUrl);

    SItemUnlockRecordBuilder chapterName(@NonNull String chapterName);

    SItemUnlockRecordBuilder contentName(@NonNull String contentName);

    /**
     * Replaces the layout resource; without this call the model uses its default layout.
     */
    SItemUnlockRecordBuilder layout(@LayoutRes int layoutRes);

    SItemUnlockRecordBuilder onBind(OnModelBoundListener<SItemUnlockRecord_, SItemUnlockRecord.ItemContentConsumptionHolder> listener);

    SItemUnlockRecordBuilder onUnbind(OnModelUnboundListener<SItemUnlockRecord_, SItemUnlockRecord.ItemContentConsumptionHolder> listener);

    SItemUnlockRecordBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemUnlockRecord_, SItemUnlockRecord.ItemContentConsumptionHolder> listener);

    SItemUnlockRecordBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SItemUnlockRecord_, SItemUnlockRecord.ItemContentConsumptionHolder> listener);

}
