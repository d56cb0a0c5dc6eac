/*
 * Holds the properties of one play-history list item and applies them to a programmatically built
 * SItemPlayHistoryView in an Epoxy list. Callers chain the builder setters, and each setter calls
 * onMutation before it stores its value. The model is then added to an EpoxyController through
 * addTo. When the view is bound, bind pushes every stored property to it, or only the changed ones
 * when a previous model of this class is given; handlePostBind then runs the bound hook, checks
 * that the model was not changed, and calls useProps. equals and hashCode compare plain values by
 * content but compare listeners only by whether they are set.
 */
package com.taltenia.ui.history;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.ui.base.SBaseListener;

/**
 * Epoxy model for {@link SItemPlayHistoryView}, a programmatically created view.
 */
public class SItemPlayHistoryViewModel_ extends EpoxyModel<SItemPlayHistoryView>
		implements GeneratedModel<SItemPlayHistoryView>,
		SItemPlayHistoryViewModelBuilder {

	/**
	 * Optional hooks set through onBind, onUnbind, onVisibilityChanged and
	 * onVisibilityStateChanged; reset clears them, and equals and hashCode look only at whether
	 * each one is null.
	 */
	private OnModelBoundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Display values handed to the view in bind; null means unset, and bind passes it on as null
	 * rather than skipping it.
	 */
	@Nullable
	private Boolean checkBoxChecked_Boolean = null;
	@Nullable
	private Boolean showCheckBox_Boolean = null;
	@Nullable
	private String contentCoverUrl_String = null;
	@Nullable
	private String contentId_String = null;
	/**
	 * Callbacks installed on the view in bind and removed from it in unbind; like the hooks, they
	 * are compared only by presence.
	 */
	@Nullable
	private SBaseListener<String> onItemClickListener_SBaseListener = null;
	@Nullable
	private SBaseListener<Boolean> checkChangeListener_SBaseListener = null;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SItemPlayHistoryViewModel_)) {
			return false;
		}
		// super.equals compares the base model state, such as the id, before any field of this
		// class is read.
		if (!super.equals(o)) {
			return false;
		}
		SItemPlayHistoryViewModel_ that = (SItemPlayHistoryViewModel_) o;
		// Listeners count only by presence: two models that each hold a different non-null bound
		// listener are equal here, while a model with a listener and one without are not.
		if ((onModelBoundListener_epoxyGeneratedModel == null)
				!= (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null)
				!= (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		// Null-safe value comparison: null equals only null, and otherwise Boolean.equals decides,
		// so TRUE against null returns false.
		if (checkBoxChecked_Boolean != null ? !checkBoxChecked_Boolean.equals(that.checkBoxChecked_Boolean) : that.checkBoxChecked_Boolean != null) {
			return false;
		}
		if (showCheckBox_Boolean != null ? !showCheckBox_Boolean.equals(that.showCheckBox_Boolean) : that.showCheckBox_Boolean != null) {
			return false;
		}
		if (contentCoverUrl_String != null ? !contentCoverUrl_String.equals(that.contentCoverUrl_String) : that.contentCoverUrl_String != null) {
			return false;
		}
		if (contentId_String != null ? !contentId_String.equals(that.contentId_String) : that.contentId_String != null) {
			return false;
		}
		if ((onItemClickListener_SBaseListener == null) != (that.onItemClickListener_SBaseListener == null)) {
			return false;
		}
		if ((checkChangeListener_SBaseListener == null) != (that.checkChangeListener_SBaseListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Starting from the base hash h, each of the ten fields multiplies the running value by 31
		// and adds its part, and listeners add 1 if set and 0 if not; with every field null the
		// result is 31^10·h in wrapping int arithmetic, and setting only the onBind hook adds 31^9
		// to that.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (checkBoxChecked_Boolean != null ? checkBoxChecked_Boolean.hashCode() : 0);
		result = 31 * result + (showCheckBox_Boolean != null ? showCheckBox_Boolean.hashCode() : 0);
		result = 31 * result + (contentCoverUrl_String != null ? contentCoverUrl_String.hashCode() : 0);
		result = 31 * result + (contentId_String != null ? contentId_String.hashCode() : 0);
		result = 31 * result + (onItemClickListener_SBaseListener != null ? 1 : 0);
		result = 31 * result + (checkChangeListener_SBaseListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists the four item values and the two callbacks, then appends the base description; the
		// four hooks are left out.
		return "SItemPlayHistoryViewModel_{"
				+ "checkBoxChecked_Boolean=" + checkBoxChecked_Boolean
				+ ", showCheckBox_Boolean=" + showCheckBox_Boolean
				+ ", contentCoverUrl_String=" + contentCoverUrl_String
				+ ", contentId_String=" + contentId_String
				+ ", onItemClickListener_SBaseListener=" + onItemClickListener_SBaseListener
				+ ", checkChangeListener_SBaseListener=" + checkChangeListener_SBaseListener
				+ "}"
				+ super.toString();
	}

	@Override
	@LayoutRes
	public int getDefaultLayout() {
		// The view is created in buildView rather than inflated, so asking for a layout resource
		// throws; layout below refuses one for the same reason.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public SItemPlayHistoryView buildView(ViewGroup parent) {
		SItemPlayHistoryView v = new SItemPlayHistoryView(parent.getContext());
		// The new view wraps its content in both directions, and MarginLayoutParams lets a parent
		// apply margins to it.
		v.setLayoutParams(new  ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public SItemPlayHistoryViewModel_ checkBoxChecked(@Nullable Boolean checkBoxChecked) {
		// onMutation runs before the assignment so the base class sees the change even when it
		// comes after the model was added to a controller; every setter in this class follows this
		// pattern.
		onMutation();
		this.checkBoxChecked_Boolean = checkBoxChecked;
		return this;
	}

	/**
	 * Getter sharing the setter's name; returns null when nothing was set.
	 */
	@Nullable
	public Boolean checkBoxChecked() {
		return this.checkBoxChecked_Boolean;
	}

	@Override
	public SItemPlayHistoryViewModel_ checkChangeListener(
			@Nullable SBaseListener<Boolean> checkChangeListener) {
		onMutation();
		this.checkChangeListener_SBaseListener = checkChangeListener;
		return this;
	}

	@Nullable
	public SBaseListener<Boolean> checkChangeListener() {
		return this.checkChangeListener_SBaseListener;
	}

	@Override
	public SItemPlayHistoryViewModel_ contentCoverUrl(
			@Nullable String contentCoverUrl) {
		onMutation();
		this.contentCoverUrl_String = contentCoverUrl;
		return this;
	}

	@Nullable
	public String contentCoverUrl() {
		return this.contentCoverUrl_String;
	}

	@Override
	public SItemPlayHistoryViewModel_ contentId(
			@Nullable String contentId) {
		onMutation();
		this.contentId_String = contentId;
		return this;
	}

	@Nullable
	public String contentId() {
		return this.contentId_String;
	}

	@Override
	public void handlePostBind(final SItemPlayHistoryView object, int position) {
		// The bound hook runs before the state check, so a hook that calls a setter on this model
		// is caught by the check with the message about the bind call.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		// useProps runs last, after bind has pushed every property and the hook has run, so the
		// view acts on the complete set.
		object.useProps();
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder, final SItemPlayHistoryView object,
			final int position) {
		// Runs before bind and catches setter calls made between addTo and binding.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public SItemPlayHistoryViewModel_ hide() {
		// hide, show, id and spanSizeOverride are overridden only to return this type, so a
		// builder chain keeps access to the item setters.
		super.hide();
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(long key) {
		super.id(key);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(long key1, long key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(@Nullable CharSequence key1,
			long key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(@Nullable CharSequence key1,
			@Nullable CharSequence... keys) {
		super.id(key1, keys);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ layout(@LayoutRes int layoutRes) {
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public SItemPlayHistoryViewModel_ onBind(
			OnModelBoundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener) {
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ onItemClickListener(
			@Nullable SBaseListener<String> onItemClickListener) {
		onMutation();
		this.onItemClickListener_SBaseListener = onItemClickListener;
		return this;
	}

	@Nullable
	public SBaseListener<String> onItemClickListener() {
		return this.onItemClickListener_SBaseListener;
	}

	@Override
	public SItemPlayHistoryViewModel_ onUnbind(
			OnModelUnboundListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ reset() {
		// Every field, hooks included, returns to null before super.reset clears the base state,
		// so a reused model starts with no values or listeners.
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.checkBoxChecked_Boolean = null;
		this.showCheckBox_Boolean = null;
		this.contentCoverUrl_String = null;
		this.contentId_String = null;
		this.onItemClickListener_SBaseListener = null;
		this.checkChangeListener_SBaseListener = null;
		super.reset();
		return this;
	}

	@Override
	public void unbind(SItemPlayHistoryView object) {
		// The unbind hook is called after super.unbind, and then both view callbacks are set to
		// null so a recycled view no longer calls this model's listeners.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		object.setOnItemClickListener(null);
		object.setCheckChangeListener(null);
	}

	@Override
	public void bind(SItemPlayHistoryView object) {
		super.bind(object);
		// The full bind pushes all six properties, nulls included, in a fixed order: checkbox
		// visibility, its checked state, the two callbacks, then content id and cover URL.
		object.showCheckBox(showCheckBox_Boolean);
		object.setCheckBoxChecked(checkBoxChecked_Boolean);
		object.setOnItemClickListener(onItemClickListener_SBaseListener);
		object.setCheckChangeListener(checkChangeListener_SBaseListener);
		object.contentId(contentId_String);
		object.contentCoverUrl(contentCoverUrl_String);
	}

	@Override
	public void bind(SItemPlayHistoryView object, EpoxyModel previousModel) {
		// A previous model of any other type, or null, falls back to the full bind.
		if (!(previousModel instanceof SItemPlayHistoryViewModel_)) {
			bind(object);
			return;
		}
		SItemPlayHistoryViewModel_ that = (SItemPlayHistoryViewModel_) previousModel;
		super.bind(object);

		// Only push the properties that differ from the previously bound model
		if (showCheckBox_Boolean != null ? !showCheckBox_Boolean.equals(that.showCheckBox_Boolean) : that.showCheckBox_Boolean != null) {
			// For example, showCheckBox TRUE against a previous TRUE pushes nothing, while TRUE
			// against a previous null pushes TRUE.
			object.showCheckBox(showCheckBox_Boolean);
		}
		if (checkBoxChecked_Boolean != null ? !checkBoxChecked_Boolean.equals(that.checkBoxChecked_Boolean) : that.checkBoxChecked_Boolean != null) {
			object.setCheckBoxChecked(checkBoxChecked_Boolean);
		}
		// Callbacks are pushed again only when one side is null and the other is not; if one
		// non-null listener replaces another, the view keeps the listener it already holds.
		if ((onItemClickListener_SBaseListener == null) != (that.onItemClickListener_SBaseListener == null)) {
			object.setOnItemClickListener(onItemClickListener_SBaseListener);
		}
		if ((checkChangeListener_SBaseListener == null) != (that.checkChangeListener_SBaseListener == null)) {
			object.setCheckChangeListener(checkChangeListener_SBaseListener);
		}
		if (contentId_String != null ? !contentId_String.equals(that.contentId_String) : that.contentId_String != null) {
			object.contentId(contentId_String);
		}
		if (contentCoverUrl_String != null ? !contentCoverUrl_String.equals(that.contentCoverUrl_String) : that.contentCoverUrl_String != null) {
			object.contentCoverUrl(contentCoverUrl_String);
		}
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, SItemPlayHistoryView object) {
		// The user hook sees the change before the base class handles it; onVisibilityStateChanged
		// below uses the same order.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, SItemPlayHistoryView object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public SItemPlayHistoryViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ spanSizeOverride(
			@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Always fills the whole row: with 3 total spans it returns 3, whatever the position or
		// item count.
		return totalSpanCount;
	}

	@Override
	public SItemPlayHistoryViewModel_ showCheckBox(@Nullable Boolean showCheckBox) {
		onMutation();
		this.showCheckBox_Boolean = showCheckBox;
		return this;
	}

	@Nullable
	public Boolean showCheckBox() {
		return this.showCheckBox_Boolean;
	}

	@Override
	public int getViewType() {
		// Returns 0 rather than a layout id, in line with getDefaultLayout and layout refusing
		// layout resources.
		return 0;
	}

	@Override
	public SItemPlayHistoryViewModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public SItemPlayHistoryViewModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SItemPlayHistoryViewModel_, SItemPlayHistoryView> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}
}
