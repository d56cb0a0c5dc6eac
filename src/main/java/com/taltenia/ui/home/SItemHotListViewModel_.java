/*
 * Wraps a list of SContent items as an Epoxy RecyclerView model that creates an SItemHotListView
 * in code, pushes the list into it on bind and passes bind, unbind and visibility events on to
 * optional listeners. The data setter, the listener setters and the id overloads return this so
 * calls can be chained, and the data and listener setters call onMutation so Epoxy can catch
 * changes made after the model is added to a controller. Data must be set before addTo, which is
 * tracked by a one-bit BitSet. equals and hashCode compare the list and only whether each listener
 * is present, and they drive Epoxy's diffing.
 */
package com.taltenia.ui.home;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.taltenia.data.SContent;

import java.util.BitSet;
import java.util.List;

public class SItemHotListViewModel_ extends EpoxyModel<SItemHotListView>
    implements GeneratedModel<SItemHotListView>, SItemHotListViewModelBuilder {
  private OnModelBoundListener<SItemHotListViewModel_, SItemHotListView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemHotListViewModel_, SItemHotListView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemHotListViewModel_, SItemHotListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemHotListViewModel_, SItemHotListView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether data has been set: data sets it, addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  @NonNull
  private List<SContent> data_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is registered with the controller, so a model added without
    // data fails while models are being built instead of later binding a null list.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }
  }

  @SuppressWarnings({
      "unchecked",
      "RedundantCast"
  })
  @Override
  public boolean equals(Object o) {
    if (this == o) {return true;}
    if (!(o instanceof SItemHotListViewModel_)) {return false;}
    if (!super.equals(o)) {return false;}
    SItemHotListViewModel_ that = (SItemHotListViewModel_) o;
    // Listeners are compared by presence only, so swapping one listener for another does not make
    // two models unequal or cause a rebind, but adding or removing one does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List.equals compares element by element in order, so two different list objects holding
    // equal SContent items count as equal, which relies on SContent.equals.
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the presence-only checks in equals; for example, with
    // only the bound listener set, the four listener terms add 1, 0, 0, 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemHotListViewModel_{" +
        "data_List=" + data_List +
        "}" + super.toString();
  }

  @Override
  public void unbind(SItemHotListView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SItemHotListView object) {
    super.bind(object);
    // The full bind always pushes the list; it runs for a first bind and as the fallback from the
    // diffing overload.
    object.data(data_List);
  }

  // Only pushes data to the view when it differs from the previous model
  @Override
  public void bind(SItemHotListView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof SItemHotListViewModel_)) {
      bind(object);
      return;
    }
    SItemHotListViewModel_ that = (SItemHotListViewModel_) previousModel;
    super.bind(object);
    // Example: if the old and new models hold equal lists, object.data is skipped and the view
    // keeps what it already shows; only a changed list is pushed again.
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      object.data(data_List);
    }
  }

  @Override
  public SItemHotListView buildView(ViewGroup parent) {
    // The view is built from the parent's context with full width and wrap-content height, which
    // is why layout and getDefaultLayout throw.
    SItemHotListView v = new SItemHotListView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @NonNull
  public List<SContent> data() {
    return data_List;
  }

  @Override
  public SItemHotListViewModel_ data(@NonNull List<SContent> data_List) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what stops a
    // null list from being stored.
    if (data_List == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // The bit is set and onMutation is called before the field changes, so a change made after the
    // model was added can be detected.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data_List;
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a constant 0 instead of deriving the view type from a layout resource, because this
    // model has no layout.
    return 0;
  }

  @Override
  public void handlePostBind(final SItemHotListView object, int position) {
    // The listener runs before the state check, so a listener that changes this model causes the
    // "changed during the bind call" error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps is called last, after data has been pushed and the bound listener has run.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final SItemHotListView object,
      final int position) {
    // This check catches changes made between addTo and binding; handlePostBind checks again for
    // changes made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count, so in a grid the list fills a whole row; with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }

  @Override
  public SItemHotListViewModel_ onBind(
      OnModelBoundListener<SItemHotListViewModel_, SItemHotListView> listener) {
    // Setting a listener counts as a mutation because listener presence is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemHotListViewModel_ onUnbind(
      OnModelUnboundListener<SItemHotListViewModel_, SItemHotListView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemHotListViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemHotListViewModel_, SItemHotListView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemHotListViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemHotListViewModel_, SItemHotListView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemHotListView view) {
    // The listener is notified before the superclass handler; the state-change method below uses
    // the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemHotListView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SItemHotListViewModel_ reset() {
    // All listeners, the data bit and the list are cleared before super.reset, so data must be set
    // again before the next addTo or that call throws.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    super.reset();
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(long id) {
    // Each id overload passes the key to EpoxyModel and only narrows the return type so calls can
    // be chained.
    super.id(id);
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemHotListViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemHotListViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources can't be used because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemHotListViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemHotListViewModel_ show(boolean show) {
    // show and hide also pass straight to EpoxyModel and return this for chaining.
    super.show(show);
    return this;
  }

  @Override
  public SItemHotListViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemHotListViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
