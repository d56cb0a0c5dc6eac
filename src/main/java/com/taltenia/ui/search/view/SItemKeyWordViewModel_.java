/*
 * An Epoxy model that builds an SItemKeyWordView in code and pushes one required SearchBean and
 * two optional click handlers onto it. Chained setters store values and call onMutation, which
 * lets the base class notice changes made after the model was added. addTo rejects a model whose
 * showTitle was never set. The full bind copies all three values, the diffing bind copies only
 * what differs from the previous model, and unbind clears both click handlers. equals and hashCode
 * compare the bean by value but the listeners only by whether they are present.
 */
package com.taltenia.ui.search.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.taltenia.ui.base.SBaseListener;
import com.taltenia.ui.search.bean.SearchBean;

import java.util.BitSet;

public class SItemKeyWordViewModel_ extends EpoxyModel<SItemKeyWordView> implements GeneratedModel<SItemKeyWordView>, SItemKeyWordViewModelBuilder {
  private OnModelBoundListener<SItemKeyWordViewModel_, SItemKeyWordView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemKeyWordViewModel_, SItemKeyWordView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is set or read here: showTitle sets it, addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  @NonNull
  private SearchBean showTitle_SearchBean;

  @Nullable
  private View.OnClickListener onItemClick_OnClickListener = null;

  @Nullable
  private SBaseListener<String> onItemClickListener_SBaseListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and debug validation, so a model lacking showTitle fails at
    // add time rather than when it is first bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for showTitle");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in buildView, so asking this model for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemKeyWordViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemKeyWordViewModel_ that = (SItemKeyWordViewModel_) o;
    // Listeners count only by null or non-null, so replacing one non-null listener with another
    // leaves two models equal and the diff sees no change.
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
    // The bean is the only property compared by value; its own equals decides whether a title
    // change is detected.
    if (showTitle_SearchBean != null ? !showTitle_SearchBean.equals(that.showTitle_SearchBean) : that.showTitle_SearchBean != null) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }
    if ((onItemClickListener_SBaseListener == null) != (that.onItemClickListener_SBaseListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals so equal models hash alike: each listener adds just 1 or 0. For example, a
    // base hash h with only the bound listener set becomes 31*h+1 here, then 31*(31*h+1)+0 after
    // the next line.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (showTitle_SearchBean != null ? showTitle_SearchBean.hashCode() : 0);
    _result = 31 * _result + (onItemClick_OnClickListener != null ? 1 : 0);
    _result = 31 * _result + (onItemClickListener_SBaseListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SItemKeyWordViewModel_{"
        + "showTitle_SearchBean=" + showTitle_SearchBean
        + ", onItemClick_OnClickListener=" + onItemClick_OnClickListener
        + ", onItemClickListener_SBaseListener=" + onItemClickListener_SBaseListener
        + "}"
        + super.toString();
  }

  @Override
  public void bind(SItemKeyWordView object) {
    super.bind(object);
    // All three props are applied on every full bind, including null listeners, which clears any
    // left on a recycled view.
    object.showTitle(showTitle_SearchBean);
    object.setOnItemClickListener(onItemClickListener_SBaseListener);
    object.setOnItemClick(onItemClick_OnClickListener);
  }

  @Override
  public void bind(SItemKeyWordView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every prop is applied.
    if (!(previousModel instanceof SItemKeyWordViewModel_)) {
      bind(object);
      return;
    }
    SItemKeyWordViewModel_ that = (SItemKeyWordViewModel_) previousModel;
    super.bind(object);
    // The title is pushed only when the bean differs by equals from the one already on the view.
    if (showTitle_SearchBean != null ? !showTitle_SearchBean.equals(that.showTitle_SearchBean) : that.showTitle_SearchBean != null) {
      object.showTitle(showTitle_SearchBean);
    }
    // A listener is reassigned only when its null-ness changed, so when both models hold different
    // non-null listeners the view keeps the one it already has.
    if ((onItemClickListener_SBaseListener == null) != (that.onItemClickListener_SBaseListener == null)) {
      object.setOnItemClickListener(onItemClickListener_SBaseListener);
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
  }

  @Override
  public void unbind(SItemKeyWordView object) {
    // The unbound listener is called while the view still holds its click handlers; those are
    // cleared only afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both click handlers are removed so a recycled view cannot fire callbacks for this model; the
    // title stays set until the next bind replaces it.
    object.setOnItemClick(null);
    object.setOnItemClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row in a grid, whatever the total span count.
    return totalSpanCount;
  }

  @Override
  public SItemKeyWordViewModel_ showTitle(@NonNull SearchBean showTitle) {
    // Null is rejected at run time as well as by the annotation, so addTo's check cannot pass with
    // a null bean.
    if (showTitle == null) {
      throw new IllegalArgumentException("showTitle cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.showTitle_SearchBean = showTitle;
    return this;
  }

  @NonNull
  public SearchBean showTitle() {
    return showTitle_SearchBean;
  }

  /**
   * Stored apart from onItemClick, so both handlers can be set together and each is passed to its
   * own setter on the view.
   */
  @Override
  public SItemKeyWordViewModel_ onItemClickListener(
      @Nullable SBaseListener<String> onItemClickListener) {
    onMutation();
    this.onItemClickListener_SBaseListener = onItemClickListener;
    return this;
  }

  @Nullable
  public SBaseListener<String> onItemClickListener() {
    return onItemClickListener_SBaseListener;
  }

  /**
   * Shares its field with the OnModelClickListener overload, so whichever onItemClick call comes
   * last replaces the other.
   */
  @Override
  public SItemKeyWordViewModel_ onItemClick(@Nullable View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClick() {
    return onItemClick_OnClickListener;
  }

  @Override
  public SItemKeyWordViewModel_ onItemClick(
      @Nullable OnModelClickListener<SItemKeyWordViewModel_, SItemKeyWordView> onItemClick) {
    onMutation();
    if (onItemClick == null) {
      this.onItemClick_OnClickListener = null;
    } else {
      // Wraps the model-aware listener in a View.OnClickListener so the view receives the same
      // type through either overload.
      this.onItemClick_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClick);
    }
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * show, hide and show(boolean) forward to the base class and return this for chaining.
   */
  @Override
  public SItemKeyWordViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ layout(@LayoutRes int layoutRes) {
    // As with getDefaultLayout, a layout resource cannot apply because buildView creates the view
    // directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemKeyWordViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback
      ) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemKeyWordView buildView(ViewGroup parent) {
    SItemKeyWordView v = new SItemKeyWordView(parent.getContext());
    // MarginLayoutParams with full width and content height let the row fill the list across and
    // size itself to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemKeyWordView object,
      final int position) {
    // Fails if a setter ran between addTo and binding, which would leave the diff based on stale
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SItemKeyWordView object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during binding is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    // Called last, after every prop setter has run, so the view can act on the full set of values
    // at once.
    object.useProps();

  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public SItemKeyWordViewModel_ onBind(
      OnModelBoundListener<SItemKeyWordViewModel_, SItemKeyWordView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ onUnbind(
      OnModelUnboundListener<SItemKeyWordViewModel_, SItemKeyWordView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemKeyWordViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemKeyWordViewModel_, SItemKeyWordView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's listener is told first, then the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemKeyWordView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Same order as onVisibilityChanged: listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemKeyWordView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SItemKeyWordViewModel_ reset() {
    // Clears every listener, the required-bit and all props, so a reused model fails addTo until
    // showTitle is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showTitle_SearchBean = null;

    onItemClick_OnClickListener = null;
    onItemClickListener_SBaseListener = null;
    super.reset();
    return this;
  }
}
