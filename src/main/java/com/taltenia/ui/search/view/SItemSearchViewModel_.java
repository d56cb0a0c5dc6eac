/*
 * An Epoxy model for one SItemSearchView row: it holds three required strings and an optional
 * click listener, builds the view in code, and pushes its values onto the view when bound. Each
 * setter records in a BitSet which required string was given, and addTo throws unless all three
 * were set. Setters and listener registrations call onMutation before changing state, so Epoxy's
 * checks can catch edits made after the model was added. equals and hashCode compare listeners
 * only by whether they are present, and the two-argument bind uses the same rule to push only the
 * values that changed.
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

import java.util.BitSet;

public class SItemSearchViewModel_ extends EpoxyModel<SItemSearchView>
    implements GeneratedModel<SItemSearchView>, SItemSearchViewModelBuilder {
  /**
   * Lifecycle callbacks are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged, and reset clears them; each stays null until one of those methods sets
   * it.
   */
  private OnModelBoundListener<SItemSearchViewModel_, SItemSearchView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemSearchViewModel_, SItemSearchView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemSearchViewModel_, SItemSearchView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemSearchViewModel_, SItemSearchView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks showTitle as set, bit 1 showDes and bit 2 showPic; addTo reads these bits and
   * reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Required: addTo throws if showTitle was never called, and the setter rejects null, so a null
   * value here means the model was never set up or was reset.
   */
  @NonNull
  private String showTitle_String;

  @NonNull
  private String showDes_String;

  @NonNull
  private String showPic_String;

  /**
   * Optional, unlike the three strings; addTo never checks it, and null means no click handler on
   * the view.
   */
  @Nullable
  private View.OnClickListener onItemClick_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for showDes");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for showPic");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for showTitle");
    }
  }

  /**
   * Strings are compared by value, but listeners only by whether they are null; two models with
   * equal strings and different non-null click listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemSearchViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemSearchViewModel_ that = (SItemSearchViewModel_) o;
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
    if (showTitle_String != null ? !showTitle_String.equals(that.showTitle_String) : that.showTitle_String != null) {
      return false;
    }
    if (showDes_String != null ? !showDes_String.equals(that.showDes_String) : that.showDes_String != null) {
      return false;
    }
    if (showPic_String != null ? !showPic_String.equals(that.showPic_String) : that.showPic_String != null) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds only 1 or 0, so models that equals treats as the same also
   * get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showTitle_String != null ? showTitle_String.hashCode() : 0);
    result = 31 * result + (showDes_String != null ? showDes_String.hashCode() : 0);
    result = 31 * result + (showPic_String != null ? showPic_String.hashCode() : 0);
    result = 31 * result + (onItemClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SItemSearchViewModel_{"
        + "showTitle_String=" + showTitle_String
        + ", showDes_String=" + showDes_String
        + ", showPic_String=" + showPic_String
        + ", onItemClick_OnClickListener=" + onItemClick_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * The view is built in code rather than from a layout, which is why layout and getDefaultLayout
   * throw. It fills the parent's width and wraps its content's height.
   */
  @Override
  public SItemSearchView buildView(ViewGroup parent) {
    SItemSearchView v = new SItemSearchView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The bound listener runs before the validation check, so a listener that changes this model
   * during bind triggers the "changed during the bind call" error.
   */
  @Override
  public void handlePostBind(SItemSearchView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SItemSearchView object,
      final int position) {
    // Fails if any setter has run since the model was added to the controller, because each setter
    // calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * These overrides only narrow the return type, so chained calls keep access to this model's own
   * setters.
   */
  @Override
  public SItemSearchViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSearchViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSearchViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemSearchViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSearchViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SItemSearchViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemSearchViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemSearchViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSearchViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemSearchViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SItemSearchViewModel_ showTitle(@NonNull String showTitle) {
    // The null check comes before the bit is set, so a rejected value leaves showTitle marked
    // unassigned and addTo still throws.
    if (showTitle == null) {
      throw new IllegalArgumentException("showTitle cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so a change made after the model was added is
    // caught before it takes effect.
    onMutation();
    this.showTitle_String = showTitle;
    return this;
  }

  @NonNull
  public String showTitle() {
    return showTitle_String;
  }

  @Override
  public SItemSearchViewModel_ showDes(@NonNull String showDes) {
    if (showDes == null) {
      throw new IllegalArgumentException("showDes cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.showDes_String = showDes;
    return this;
  }

  @NonNull
  public String showDes() {
    return showDes_String;
  }

  @Override
  public SItemSearchViewModel_ showPic(@NonNull String showPic) {
    if (showPic == null) {
      throw new IllegalArgumentException("showPic cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.showPic_String = showPic;
    return this;
  }

  @NonNull
  public String showPic() {
    return showPic_String;
  }

  /**
   * The model-aware listener is wrapped so that it can be stored as a plain View.OnClickListener;
   * passing null removes the click handler.
   */
  @Override
  public SItemSearchViewModel_ onItemClick(
      @Nullable OnModelClickListener<SItemSearchViewModel_, SItemSearchView> listener) {
    onMutation();
    if (listener == null) {
      this.onItemClick_OnClickListener = null;
    } else {
      this.onItemClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemSearchViewModel_ onItemClick(@Nullable View.OnClickListener onItemClick) {
    onMutation();
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClick() {
    return onItemClick_OnClickListener;
  }

  /**
   * No layout resource applies because buildView creates the view directly.
   */
  @Override
  public SItemSearchViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SItemSearchViewModel_ onBind(
      OnModelBoundListener<SItemSearchViewModel_, SItemSearchView> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SItemSearchViewModel_ onUnbind(
      OnModelUnboundListener<SItemSearchViewModel_, SItemSearchView> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SItemSearchViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSearchViewModel_, SItemSearchView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SItemSearchViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSearchViewModel_, SItemSearchView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * After reset every bit is clear, so showTitle, showDes and showPic must all be set again before
   * addTo will accept the model.
   */
  @Override
  public SItemSearchViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showTitle_String = null;
    showDes_String = null;
    showPic_String = null;
    onItemClick_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * The unbound listener runs after super.unbind, and then the view's click handler is removed so
   * it no longer holds this model's listener.
   */
  @Override
  public void unbind(SItemSearchView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClick((View.OnClickListener) null);
  }

  /**
   * Values are applied to the view in the order description, picture, title, then click listener.
   */
  @Override
  public void bind(SItemSearchView object) {
    super.bind(object);
    object.showDes(showDes_String);
    object.showPic(showPic_String);
    object.showTitle(showTitle_String);
    object.setOnItemClick(onItemClick_OnClickListener);
  }

  @Override
  public void bind(SItemSearchView object, EpoxyModel previousModel) {
    // If the previous model has a different type there is nothing to compare against, so every
    // value is bound.
    if (!(previousModel instanceof SItemSearchViewModel_)) {
      bind(object);
      return;
    }
    SItemSearchViewModel_ that = (SItemSearchViewModel_) previousModel;
    super.bind(object);
    // Each string is pushed only if it differs from the previous model's value. For example, if
    // only showPic changed, the view gets only showPic.
    if (showDes_String != null ? !showDes_String.equals(that.showDes_String) : that.showDes_String != null) {
      object.showDes(showDes_String);
    }
    if (showPic_String != null ? !showPic_String.equals(that.showPic_String) : that.showPic_String != null) {
      object.showPic(showPic_String);
    }
    if (showTitle_String != null ? !showTitle_String.equals(that.showTitle_String) : that.showTitle_String != null) {
      object.showTitle(showTitle_String);
    }
    // As in equals, only a change between null and non-null counts, so replacing one non-null
    // listener with another does not call setOnItemClick here.
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
  }

  /**
   * Returning spanCount makes the row fill a whole grid row; with 3 spans it takes all 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemSearchView view) {
    // The registered listener is notified before the superclass handler, receiving this model, the
    // view and the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SItemSearchView view) {
    // The listener gets the percentages and pixel sizes in the same order as this method's
    // arguments, after the model and view.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
