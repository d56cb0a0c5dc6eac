/*
 * Carries a list of SContent and a Lifecycle into an SItemBannerView, together with an optional
 * item click listener and optional bind, unbind and visibility callbacks. Each setter calls
 * onMutation before storing its value, and the two required setters also record themselves in
 * assignedAttributes so that addTo can reject a model missing either one. The full bind pushes
 * lifecycle, data and the click listener into the view; the bind that receives a previous model
 * pushes only what differs from it. After binding, handlePostBind runs the bind listener and then
 * tells the view to apply its props, and unbind detaches the click listener.
 */
package com.taltenia.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.taltenia.data.SContent;

import java.util.BitSet;
import java.util.List;

public class SItemBannerViewModel_ extends EpoxyModel<SItemBannerView> implements GeneratedModel<SItemBannerView>, SItemBannerViewModelBuilder {
	// bit 0: data assigned, bit 1: lifecycle assigned
	private final BitSet assignedAttributes = new BitSet(3);
	/**
	 * Listener fields are only invoked from the bind, unbind and visibility hooks; equals and
	 * hashCode look only at whether each one is null, so replacing one listener with another does
	 * not make two models differ.
	 */
	private OnModelBoundListener<SItemBannerViewModel_, SItemBannerView> onBindListener_epoxyGeneratedModel;
	private OnModelUnboundListener<SItemBannerViewModel_, SItemBannerView> onUnbindListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<SItemBannerViewModel_, SItemBannerView> onVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<SItemBannerViewModel_, SItemBannerView> onVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Compared with List.equals in equals and in the diffing bind, so a new list with equal
	 * contents is not pushed to the view again.
	 */
	@NonNull
	private List<SContent> data;
	@NonNull
	private Lifecycle lifecycle;
	/**
	 * Holds either a plain listener or a wrapped model click listener; like the other listeners,
	 * it counts in equality only by being null or not.
	 */
	@Nullable
	private View.OnClickListener onItemClickListener_OnClickListener = null;

	/**
	 * The parent addTo and debug validation run first; lifecycle is checked before data, so a
	 * model missing both reports lifecycle.
	 */
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);

		if (!assignedAttributes.get(1)) {
			throw new IllegalStateException("A value is required for lifecycle");
		}
		if (!assignedAttributes.get(0)) {
			throw new IllegalStateException("A value is required for data");
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof SItemBannerViewModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		SItemBannerViewModel_ that = (SItemBannerViewModel_) o;
		if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if (data != null ? !data.equals(that.data) : that.data != null) {
			return false;
		}
		if (lifecycle != null ? !lifecycle.equals(that.lifecycle) : that.lifecycle != null) {
			return false;
		}
		// Click listeners match when both are null or both are set.
		return (onItemClickListener_OnClickListener == null) == (that.onItemClickListener_OnClickListener == null);
	}

	/**
	 * Mirrors equals so equal models hash alike: each listener adds 1 when set and 0 when null,
	 * while data and lifecycle add their own hash codes.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (data != null ? data.hashCode() : 0);
		result = 31 * result + (lifecycle != null ? lifecycle.hashCode() : 0);
		result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SItemBannerViewModel_{data_List=" + data + ", lifecycle_Lifecycle=" + lifecycle
				+ ", onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener + "}"
				+ super.toString();
	}


	/**
	 * The null check comes before the bit is set, so a rejected call leaves data unassigned and
	 * addTo will still fail; onMutation runs before the field changes so that a change after the
	 * model was added can be detected.
	 */
	public SItemBannerViewModel_ data(@NonNull List<SContent> data) {
		if (data == null) {
			throw new IllegalArgumentException("data cannot be null");
		}
		assignedAttributes.set(0);
		onMutation();
		this.data = data;
		return this;
	}

	@NonNull
	public List<SContent> data() {
		return data;
	}

	/**
	 * Same order as data: reject null, mark bit 1, report the mutation, then store.
	 */
	public SItemBannerViewModel_ lifecycle(@NonNull Lifecycle lifecycle) {
		if (lifecycle == null) {
			throw new IllegalArgumentException("lifecycle cannot be null");
		}
		assignedAttributes.set(1);
		onMutation();
		this.lifecycle = lifecycle;
		return this;
	}

	@NonNull
	public Lifecycle lifecycle() {
		return lifecycle;
	}

	public SItemBannerViewModel_ onItemClickListener(@Nullable View.OnClickListener onItemClickListener) {
		onMutation();
		this.onItemClickListener_OnClickListener = onItemClickListener;
		return this;
	}

	@Nullable
	public View.OnClickListener onItemClickListener() {
		return onItemClickListener_OnClickListener;
	}

	/**
	 * Wraps the model-aware listener so the view can receive a plain View.OnClickListener; passing
	 * null clears any listener set by either overload.
	 */
	public SItemBannerViewModel_ onItemClickListener(@Nullable OnModelClickListener<SItemBannerViewModel_, SItemBannerView> onItemClickListener) {
		onMutation();
		this.onItemClickListener_OnClickListener = onItemClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onItemClickListener);
		return this;
	}

	public SItemBannerViewModel_ onBind(OnModelBoundListener<SItemBannerViewModel_, SItemBannerView> listener) {
		onMutation();
		this.onBindListener_epoxyGeneratedModel = listener;
		return this;
	}


	public SItemBannerViewModel_ onUnbind(OnModelUnboundListener<SItemBannerViewModel_, SItemBannerView> listener) {
		onMutation();
		this.onUnbindListener_epoxyGeneratedModel = listener;
		return this;
	}


	public SItemBannerViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SItemBannerViewModel_, SItemBannerView> listener) {
		onMutation();
		this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}


	public SItemBannerViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SItemBannerViewModel_, SItemBannerView> listener) {
		onMutation();
		this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}


	/**
	 * Layout resources cannot be used because buildView creates the view in code.
	 */
	public SItemBannerViewModel_ layout(@LayoutRes int layoutRes) {
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public SItemBannerViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	/**
	 * Only validates here; a change made between addTo and bind triggers the error with the given
	 * message.
	 */
	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final SItemBannerView object, final int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);


	}

	/**
	 * The bind listener runs first, then validation catches any model change the listener made,
	 * and useProps runs last, once every prop from bind is already on the view.
	 */
	@Override
	public void handlePostBind(final SItemBannerView object, int position) {
		if (onBindListener_epoxyGeneratedModel != null) {
			onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}

		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		object.useProps();
	}

	/**
	 * Clears the assigned bits along with every field, so the model must get data and lifecycle
	 * again before addTo will accept it.
	 */
	@Override
	public SItemBannerViewModel_ reset() {
		onBindListener_epoxyGeneratedModel = null;
		onUnbindListener_epoxyGeneratedModel = null;
		onVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onVisibilityChangedListener_epoxyGeneratedModel = null;
		assignedAttributes.clear();
		data = null;
		lifecycle = null;
		onItemClickListener_OnClickListener = null;
		super.reset();
		return this;
	}

	/**
	 * Removing the click listener keeps a recycled view from invoking this model's listener after
	 * the user listener has been told of the unbind.
	 */
	@Override
	public void unbind(SItemBannerView object) {
		super.unbind(object);
		if (onUnbindListener_epoxyGeneratedModel != null) {
			onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}

		object.setOnItemClickListener(null);
	}

	/**
	 * The banner takes the whole row: in a grid of 3 columns it returns 3.
	 */
	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	@Override
	@LayoutRes
	public int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}


	/**
	 * Overridden only to return this type so calls can stay chained.
	 */
	public SItemBannerViewModel_ hide() {
		super.hide();
		return this;
	}


	public SItemBannerViewModel_ show() {
		super.show();
		return this;
	}


	public SItemBannerViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}


	/**
	 * Order matters for the view: lifecycle is set before data, and the click listener last.
	 */
	@Override
	public void bind(SItemBannerView object) {
		super.bind(object);
		object.lifecycle(lifecycle);
		object.data(data);

		object.setOnItemClickListener(onItemClickListener_OnClickListener);
	}


	//noinspection NullableProblems
	@Override
	public void bind(SItemBannerView object, EpoxyModel previousModel) {
		// A previous model of another type gives nothing to compare against, so everything is
		// bound from scratch.
		if (!(previousModel instanceof SItemBannerViewModel_)) {
			bind(object);
			return;
		}

		// Each prop is pushed only when it differs from the previous model, in the same order as
		// the full bind.
		SItemBannerViewModel_ that = (SItemBannerViewModel_) previousModel;
		super.bind(object);
		if (lifecycle != null ? !lifecycle.equals(that.lifecycle) : that.lifecycle != null) {
			object.lifecycle(lifecycle);
		}
		if (data != null ? !data.equals(that.data) : that.data != null) {
			object.data(data);
		}

		// The listener is re-set only when it appears or disappears, matching how equals compares
		// it by nullness.
		if (((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null))) {
			object.setOnItemClickListener(onItemClickListener_OnClickListener);
		}
	}

	/**
	 * The user listener sees the event before the parent handling runs; the visibility state hook
	 * below follows the same order.
	 */
	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SItemBannerView view) {
		if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
			onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, SItemBannerView view) {
		if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}


	/**
	 * Each id overload delegates to EpoxyModel and returns this type so the builder chain
	 * continues.
	 */
	@Override
	public SItemBannerViewModel_ id(long id) {
		super.id(id);
		return this;
	}


	@Override
	public SItemBannerViewModel_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}


	@Override
	public SItemBannerViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}


	@Override
	public SItemBannerViewModel_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}


	@Override
	public SItemBannerViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}


	@Override
	public SItemBannerViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
		super.id(key, secondaryKey);
		return this;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	/**
	 * The view is created from the parent's context with full width and content height, so the
	 * banner spans the row and sizes itself to its content.
	 */
	@Override
	public SItemBannerView buildView(@NonNull ViewGroup parent) {
		SItemBannerView v = new SItemBannerView(parent.getContext());
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

}
