package com.taltenia.ui.history;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.base.SBaseListener;

/**
 * A builder interface for {@link SItemPlayHistoryViewModel_}
 */
@EpoxyBuildScope
public interface SItemPlayHistoryViewModelBuilder {

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(@Nullable CharSequence key);

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(@Nullable CharSequence key,
			@Nullable CharSequence... others);

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(@Nullable Number... keys);

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(long key);

	/**
	 * Set the id of the model.
	 */
	SItemPlayHistoryViewModelBuilder id(long key, long secondaryKey);

	/**
	 * Set a hook that executes when the visible part of this model's view changes.
	 */
	SItemPlayHistoryViewModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener);

	/**
	 * Set a hook that executes when the visibility state of this model's view changes.
	 */
	SItemPlayHistoryViewModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener);

	/**
	 * Register a listener that will be called when this class of models is bound to a view.
	 * <p>
	 * <b>Note:</b> View binding calls are only scheduled when models change. If you set a new binder
	 * listener, but no models change, calls will not be scheduled. You may need to call
	 * {@link com.airbnb.epoxy.EpoxyController#requestForcedModelBuild()} to force models to rebind and have
	 * changes to this method take effect.
	 */
	SItemPlayHistoryViewModelBuilder onBind(
			OnModelBoundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener);

	/**
	 * Register a listener that will be called when this class of models is unbound from a view.
	 * <p>
	 * <b>Note:</b> Unbind calls are only scheduled when models change. If you set a new unbinder
	 * listener, but no models change, calls will not be scheduled. You may need to call
	 * {@link com.airbnb.epoxy.EpoxyController#requestForcedModelBuild()} to force models to rebind/unbind and
	 * have changes to this method take effect.
	 */
	SItemPlayHistoryViewModelBuilder onUnbind(
			OnModelUnboundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener);

	/**
	 * Set a callback that overrides the span size of this model.
	 *
	 * @param spanSizeOverride The callback providing the span size
	 */
	SItemPlayHistoryViewModelBuilder spanSizeOverride(
			@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

	/**
	 * Passes a nullable Boolean, so null is a third state apart from true and false. Null equals
	 * only null when models are compared.
	 */
	SItemPlayHistoryViewModelBuilder checkBoxChecked(
			@Nullable Boolean checkBoxChecked);

	/**
	 * Nullable like checkBoxChecked. The view receives this before the checked state on every
	 * bind.
	 */
	SItemPlayHistoryViewModelBuilder showCheckBox(
			@Nullable Boolean showCheckBox);

	/**
	 * Compared by string equality, so a URL with the same text does not count as a change and is
	 * not re-sent to the view.
	 */
	SItemPlayHistoryViewModelBuilder contentCoverUrl(
			@Nullable String contentCoverUrl);

	/**
	 * Part of model equality by value, like contentCoverUrl.
	 */
	SItemPlayHistoryViewModelBuilder contentId(
			@Nullable String contentId);

	/**
	 * Only whether a listener is set counts in model equality. Swapping one set listener for
	 * another leaves two models equal.
	 */
	SItemPlayHistoryViewModelBuilder onItemClickListener(
			@Nullable SBaseListener<String> onItemClickListener);

	/**
	 * Compared like onItemClickListener. It is cleared from the view on unbind.
	 */
	SItemPlayHistoryViewModelBuilder checkChangeListener(
			@Nullable SBaseListener<Boolean> checkChangeListener);

}
