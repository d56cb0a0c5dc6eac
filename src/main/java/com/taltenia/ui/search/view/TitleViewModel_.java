/*
 * Describes one TitleView row for an EpoxyController. The title lives in title_String, and a
 * one-bit BitSet marks that it was set; addTo checks that bit. Every setter calls onMutation, so
 * changes made after adding are caught by the checks around bind. equals and hashCode cover the
 * title and whether each listener is present, which lets a diff skip rows that have not changed.
 * The view is built in code at full width, so the layout-resource methods throw.
 */
package com.taltenia.ui.search.view;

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

import java.util.BitSet;

/**
 * Epoxy model for {@link TitleView} (the @ModelView with its one prop, title), in the shape the
 * Epoxy processor generates for its sibling views in this package.
 */
public class TitleViewModel_ extends EpoxyModel<TitleView> implements GeneratedModel<TitleView>, TitleViewModelBuilder {
  /**
   * Listeners count only by presence in equals and hashCode, so swapping one lambda for another
   * does not count as a change.
   */
  private OnModelBoundListener<TitleViewModel_, TitleView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TitleViewModel_, TitleView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TitleViewModel_, TitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether title(String) was called; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * This holds null until title(String) is called.
   */
  @NonNull
  private String title_String;

  public TitleViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The missing-title check runs after the model has been added. For example, a model given an
    // id but no title throws IllegalStateException while the controller builds.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleViewModel_)) {
      return false;
    }
    // The base model fields are compared first, then listener presence, then the title.
    if (!super.equals(o)) {
      return false;
    }
    TitleViewModel_ that = (TitleViewModel_) o;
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
    // A null-safe title comparison: two null titles count as equal.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The same fields as equals are mixed with factor 31, with each listener as 0 or 1, so equal
    // models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleViewModel_{"
        + "title_String=" + title_String
        + "}"
        + super.toString();
  }

  @Override
  public TitleView buildView(ViewGroup parent) {
    // The view is created with the parent's context at match-parent width and wrap-content height.
    TitleView v = new TitleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TitleView object,
      final int position) {
    // Fails with this message if the model was mutated after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TitleView object, int position) {
    // The bound listener runs after bind. The check that follows catches any mutation the listener
    // makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TitleViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TitleViewModel_ layout(@LayoutRes int layoutRes) {
    // A layout resource cannot be set for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TitleViewModel_ onBind(
      OnModelBoundListener<TitleViewModel_, TitleView> listener) {
    // onMutation runs before the assignment, so a change after adding is detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TitleViewModel_ onUnbind(
      OnModelUnboundListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TitleViewModel_ reset() {
    // Everything returns to its starting state, including the set-bit, so a reused model needs a
    // title again before it is added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title_String = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TitleView object) {
    super.unbind(object);
    // The base unbind runs first, then the unbound listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(TitleView object) {
    super.bind(object);
    // A full bind always pushes the title.
    object.title(title_String);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TitleView view) {
    // The user listener runs before the base handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TitleView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TitleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void bind(final TitleView view, EpoxyModel previousModel) {
    // If the previous model is another type, a full bind is done.
    if (!(previousModel instanceof TitleViewModel_)) {
      bind(view);
      return;
    }
    TitleViewModel_ that = (TitleViewModel_) previousModel;
    super.bind(view);

    // Only a changed title is pushed. For example, "Hot" to "Hot" makes no call, while "Hot" to
    // "New" calls view.title("New").
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      view.title(title_String);
    }
  }

  @Override
  public TitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TitleViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleViewModel_, TitleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * <i>Required.</i>
   *
   * @return This model for method chaining convenience.
   * @see TitleView#title(String)
   */
  public TitleViewModel_ title(@NonNull String title) {
    // Null is rejected at runtime as well, whatever the caller's annotations.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // The set-bit is recorded before onMutation and the assignment.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  @NonNull
  public String title() {
    // Returns null if title(String) has not been called.
    return title_String;
  }

  @Override
  public TitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleViewModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TitleViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full span count, so in a grid it fills a whole row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
