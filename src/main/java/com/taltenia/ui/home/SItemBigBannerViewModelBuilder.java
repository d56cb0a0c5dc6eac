package com.taltenia.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.SContent;

import java.util.List;

/**
 * Fluent builder for the big banner model. Each setter returns the builder so calls chain. Unlike
 * the banner builder, it offers no click listener setter.
 */
@EpoxyBuildScope
public interface SItemBigBannerViewModelBuilder {
	/**
	 * Add a model to this builder. If using a custom ID a unique value is required
	 *
	 * @see #id(long)
	 */
	SItemBigBannerViewModelBuilder id(@Nullable CharSequence key);

	/**
	 * Add a model to this builder. Takes a key for a custom id that must be unique in the
	 * EpoxyController
	 *
	 * @see #id(long)
	 */
	SItemBigBannerViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

	/**
	 * Add a model to this builder. Takes a key for a custom id that must be unique in the
	 * EpoxyController
	 *
	 * @see #id(long)
	 */
	SItemBigBannerViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

	/**
	 * Add a model to this builder. If using a custom ID a unique value is required
	 */
	SItemBigBannerViewModelBuilder id(long id);

	/**
	 * Add a model to this builder. Takes two ids to set as the models id. By default ids are set in
	 * order, so the first id is the most significant. If an id is manually set then that value is
	 * used.
	 */
	SItemBigBannerViewModelBuilder id(long id1, long id2);

	/**
	 * Add a model to this builder. Takes an array of ids to set custom ids. By default ids are set in
	 * order, so the first id is the most significant. If an id is manually set then that value is
	 * used.
	 */
	SItemBigBannerViewModelBuilder id(@Nullable Number... ids);

	/**
	 * Annotated non-null. Pass the lifecycle the view should follow.
	 */
	SItemBigBannerViewModelBuilder lifecycle(@NonNull Lifecycle lifecycle);

	/**
	 * Annotated non-null. Pass the content list to show in the big banner.
	 */
	SItemBigBannerViewModelBuilder data(@NonNull List<SContent> data);

	/**
	 * The listener receives the model and the view it was bound to.
	 */
	SItemBigBannerViewModelBuilder onBind(
			OnModelBoundListener<SItemBigBannerViewModel_, SItemBigBannerView> listener
	);

	SItemBigBannerViewModelBuilder onUnbind(
						OnModelUnboundListener<SItemBigBannerViewModel_, SItemBigBannerView> listener
	);

	SItemBigBannerViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> listener
	);

	SItemBigBannerViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<SItemBigBannerViewModel_, SItemBigBannerView> listener
	);

	/**
	 * Set a size override for the item that will allow it to take up more or less than a single spanCount.
	 *
	 * @see EpoxyModel.SpanSizeOverrideCallback
	 */
	SItemBigBannerViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
