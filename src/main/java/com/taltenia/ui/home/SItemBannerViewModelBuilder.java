package com.taltenia.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.SContent;

import java.util.List;

/**
 * Fluent builder for the banner model: each setter returns the builder so calls chain. Both
 * lifecycle and data must be set before the model is added to a controller. Otherwise adding it
 * throws IllegalStateException.
 */
@EpoxyBuildScope
public interface SItemBannerViewModelBuilder {
	/**
	 * Add a model to this builder. If using a custom ID a unique value is required
	 *
	 * @see #id(long)
	 */
	SItemBannerViewModelBuilder id(@Nullable CharSequence key);

	/**
	 * Add a model to this builder. Takes a key for a custom id that must be unique in the
	 * EpoxyController
	 *
	 * @see #id(long)
	 */
	SItemBannerViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

	/**
	 * Add a model to this builder. Takes a key for a custom id that must be unique in the
	 * EpoxyController
	 *
	 * @see #id(long)
	 */
	SItemBannerViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

	/**
	 * Add a model to this builder. If using a custom ID a unique value is required
	 */
	SItemBannerViewModelBuilder id(long id);

	/**
	 * Add a model to this builder. Takes two ids to set as the models id. By default ids are set in
	 * order, so the first id is the most significant. If an id is manually set then that value is
	 * used.
	 */
	SItemBannerViewModelBuilder id(long id1, long id2);

	/**
	 * Add a model to this builder. Takes an array of ids to set custom ids. By default ids are set in
	 * order, so the first id is the most significant. If an id is manually set then that value is
	 * used.
	 */
	SItemBannerViewModelBuilder id(@Nullable Number... ids);

	/**
	 * Required. A null value is rejected with IllegalArgumentException.
	 */
	SItemBannerViewModelBuilder lifecycle(@NonNull Lifecycle lifecycle);

	/**
	 * Required and must not be null. The list is compared with equals to decide whether a rebind
	 * pushes new data to the view.
	 */
	SItemBannerViewModelBuilder data(@NonNull List<SContent> data);

	/**
	 * Only whether a listener is set affects model equality, not which listener it is.
	 */
	SItemBannerViewModelBuilder onBind(
			OnModelBoundListener<SItemBannerViewModel_, SItemBannerView> listener
	);

	SItemBannerViewModelBuilder onUnbind(
						OnModelUnboundListener<SItemBannerViewModel_, SItemBannerView> listener
	);

	SItemBannerViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SItemBannerViewModel_, SItemBannerView> listener
	);

	SItemBannerViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<SItemBannerViewModel_, SItemBannerView> listener
	);

	SItemBannerViewModelBuilder onItemClickListener(@Nullable View.OnClickListener onItemClickListener);

	/**
	 * The model-aware listener is wrapped into a plain click listener. Null clears it, the same as
	 * the other overload.
	 */
	SItemBannerViewModelBuilder onItemClickListener(@Nullable OnModelClickListener<SItemBannerViewModel_, SItemBannerView> onItemClickListener);

	/**
	 * Set a size override for the item that will allow it to take up more or less than a single spanCount.
	 *
	 * @see EpoxyModel.SpanSizeOverrideCallback
	 */
	SItemBannerViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
