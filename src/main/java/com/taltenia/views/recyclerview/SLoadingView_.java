/*
 * Concrete Epoxy model for the loading row: it adds four optional listener slots on top of
 * SLoadingView and forwards bind, unbind and visibility events to them. Listener setters call
 * onMutation and return this for chaining, while equals and hashCode look only at whether each
 * listener is set, not at which one. Bind hooks check that the model was not altered after being
 * added to a controller, and reset clears all four listeners before the base reset runs.
 */
package com.taltenia.views.recyclerview;

import android.view.View;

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
import com.valderen.video.app.R;

/**
 * Skipping hidden method {@link com.taltenia.views.recyclerview.SLoadingView#hide()}<br>
 * Skipping hidden method {@link com.taltenia.views.recyclerview.SLoadingView#show()}<br>
 */
public class SLoadingView_ extends SLoadingView implements GeneratedModel<View>, SLoadingViewBuilder {
  /**
   * Each slot is null until its setter runs, and reset sets it back to null.
   */
  private OnModelBoundListener<SLoadingView_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SLoadingView_, View> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SLoadingView_, View> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SLoadingView_, View> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Pairs with the validateStateHasNotChangedSinceAdded checks made later in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SLoadingView_)) {
      return false;
    }
    // Base fields are compared first; listener presence is checked only if they match.
    if (!super.equals(o)) {
      return false;
    }
    SLoadingView_ that = (SLoadingView_) o;
    // Listeners are compared by presence only, so two models holding different non-null bound
    // listeners A and B still compare equal here.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0, so with only the bound listener set the
    // result is base*31^4 + 31^3.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The empty braces show that the model declares no attribute fields of its own.
    return "SLoadingView_{}" + super.toString();
  }

  @Override
  public void handlePostBind(View object, int position) {
    // The listener runs before the state check, so a listener that changes the model is reported
    // by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
    // Changes made after addTo but before binding are reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SLoadingView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SLoadingView_ onBind(
      OnModelBoundListener<SLoadingView_, View> listener) {
    // onMutation is called before the field changes; each of the four listener setters follows
    // this pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SLoadingView_ onUnbind(
      OnModelUnboundListener<SLoadingView_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SLoadingView_ reset() {
    // Listeners are cleared before super.reset(), so a reset model carries no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base unbind runs before the listener, the reverse of the visibility handlers, where the
    // listener goes first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SLoadingView_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, View object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SLoadingView_ show() {
    super.show();
    return this;
  }

  @Override
  public SLoadingView_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SLoadingView_ show(boolean show) {
    // Unlike the listener setters, show, hide, layout, spanSizeOverride and id call no onMutation
    // here; they delegate to the base and return this as the narrower type.
    super.show(show);
    return this;
  }

  @Override
  public SLoadingView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SLoadingView_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SLoadingView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SLoadingView_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SLoadingView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SLoadingView_ id(@Nullable Number... ids) {
    // Null ids are allowed by the annotation and are passed on unchanged.
    super.id(ids);
    return this;
  }

  @Override
  public SLoadingView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SLoadingView_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SLoadingView_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SLoadingView_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Matches the layout named in the SLoadingView annotation.
    return R.layout.s_item_loading;
  }
}
