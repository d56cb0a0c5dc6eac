/*
 * Holds the data for one full-width Epoxy row and pushes it onto a SItemSignRowView that is built
 * in code rather than inflated from a layout. Callers chain setters, each of which calls
 * onMutation before changing a field, and addTo then insists that the four required strings
 * (title, description, flow tag, picture) were set, tracked through a bit set. bind copies every
 * value onto the view, while the two-argument bind copies only values that differ from the
 * previous model. equals and hashCode compare strings by value but listeners only by presence, so
 * a row whose texts are unchanged counts as unchanged even with new listener objects.
 */
package com.taltenia.ui.home.view;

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

public class SItemSignRowViewModel_ extends EpoxyModel<SItemSignRowView> implements GeneratedModel<SItemSignRowView>, SItemSignRowViewModelBuilder {
  private OnModelBoundListener<SItemSignRowViewModel_, SItemSignRowView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemSignRowViewModel_, SItemSignRowView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemSignRowViewModel_, SItemSignRowView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemSignRowViewModel_, SItemSignRowView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Marks which required setters have run: bit 0 showTitle, 1 showDes, 2 showFlowTag, 3 showPic;
   * reset clears it and addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  @NonNull
  private String showDes_String;

  @NonNull
  private String showFlowTag_String;

  @NonNull
  private String showPic_String;

  /**
   * Optional values default to null, have no bit in the bit set and may be set back to null.
   */
  @Nullable
  private String showPlayUrl_String = null;

  @Nullable
  private String showContentId_String = null;

  @NonNull
  private String showTitle_String;

  /**
   * Holds either the caller's plain listener or a WrappedEpoxyModelClickListener made from a
   * model-aware one; whichever onItemClick overload ran last wins.
   */
  @Nullable
  private View.OnClickListener onItemClick_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The checks below run only after the model has been handed to the controller, so a missing
    // value surfaces as an exception from addTo, not from the setters.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // Checked in the order showDes, showFlowTag, showPic, showTitle and the first missing one is
    // reported; with only showTitle and showDes set, the message names showFlowTag.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for showDes");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for showFlowTag");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for showPic");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for showTitle");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout id to return; layout() throws for
    // the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, e.g. 3 in a three-column grid, so the row fills a whole line.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemSignRowViewModel_)) {
      return false;
    }
    // Base-class state such as the id must match before this class's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    SItemSignRowViewModel_ that = (SItemSignRowViewModel_) o;
    // Listeners are compared only by null versus non-null, so a fresh lambda passed on each build
    // does not count as a change.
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
    if (showFlowTag_String != null ? !showFlowTag_String.equals(that.showFlowTag_String) : that.showFlowTag_String != null) {
      return false;
    }
    if (showPic_String != null ? !showPic_String.equals(that.showPic_String) : that.showPic_String != null) {
      return false;
    }
    if (showPlayUrl_String != null ? !showPlayUrl_String.equals(that.showPlayUrl_String) : that.showPlayUrl_String != null) {
      return false;
    }
    if (showContentId_String != null ? !showContentId_String.equals(that.showContentId_String) : that.showContentId_String != null) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds just 1 or 0, so models that equals treats as equal also
    // hash equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showTitle_String != null ? showTitle_String.hashCode() : 0);
    result = 31 * result + (showDes_String != null ? showDes_String.hashCode() : 0);
    result = 31 * result + (showFlowTag_String != null ? showFlowTag_String.hashCode() : 0);
    result = 31 * result + (showPic_String != null ? showPic_String.hashCode() : 0);
    result = 31 * result + (showPlayUrl_String != null ? showPlayUrl_String.hashCode() : 0);
    result = 31 * result + (showContentId_String != null ? showContentId_String.hashCode() : 0);
    result = 31 * result + (onItemClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SItemSignRowViewModel_{");
    builder.append("showTitle_String=").append(showTitle_String);
    builder.append(", showDes_String=").append(showDes_String);
    builder.append(", showFlowTag_String=").append(showFlowTag_String);
    builder.append(", showPic_String=").append(showPic_String);
    builder.append(", showPlayUrl_String=").append(showPlayUrl_String);
    builder.append(", showContentId_String=").append(showContentId_String);
    builder.append(", onItemClick_OnClickListener=").append(onItemClick_OnClickListener);
    builder.append("}");
    // The base model's description is appended after the closing brace.
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public void unbind(SItemSignRowView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view may be reused for another row, so this row's click handler is removed when
    // unbinding.
    object.setOnItemClick(null
    );
  }

  @Override
  public SItemSignRowView buildView(ViewGroup parent) {
    // A new view per call, full parent width and wrapped height; MarginLayoutParams leaves room
    // for margins set elsewhere.
    SItemSignRowView v = new SItemSignRowView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(SItemSignRowView object) {
    super.bind(object);
    // Full bind pushes all seven values, including nulls for unset optional ones, so nothing from
    // a previous row survives on a reused view.
    object.showDes(showDes_String);
    object.showFlowTag(showFlowTag_String);
    object.showPic(showPic_String);
    object.showContentId(showContentId_String);
    object.showTitle(showTitle_String);
    object.showPlayUrl(showPlayUrl_String);
    object.setOnItemClick(onItemClick_OnClickListener
    );
  }

  @Override
  public void bind(SItemSignRowView object, EpoxyModel previousModel) {
    // A previous model of another type, or null, which fails instanceof, gives no usable old
    // values, so the full bind is used instead.
    if (!(previousModel instanceof SItemSignRowViewModel_)) {
      bind(object);
      return;
    }
    SItemSignRowViewModel_ that = (SItemSignRowViewModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view; if the title goes from "A" to "B" and everything else
    // matches, only showTitle is called.
    if (showDes_String != null ? !showDes_String.equals(that.showDes_String) : that.showDes_String != null) {
      object.showDes(showDes_String);
    }
    if (showFlowTag_String != null ? !showFlowTag_String.equals(that.showFlowTag_String) : that.showFlowTag_String != null) {
      object.showFlowTag(showFlowTag_String);
    }
    if (showPic_String != null ? !showPic_String.equals(that.showPic_String) : that.showPic_String != null) {
      object.showPic(showPic_String);
    }
    if (showContentId_String != null ? !showContentId_String.equals(that.showContentId_String) : that.showContentId_String != null) {
      object.showContentId(showContentId_String);
    }
    if (showTitle_String != null ? !showTitle_String.equals(that.showTitle_String) : that.showTitle_String != null) {
      object.showTitle(showTitle_String);
    }
    if (showPlayUrl_String != null ? !showPlayUrl_String.equals(that.showPlayUrl_String) : that.showPlayUrl_String != null) {
      object.showPlayUrl(showPlayUrl_String);
    }
    // The listener is re-set only when it appears or disappears; a new non-null listener replacing
    // an old non-null one is not pushed here.
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(SItemSignRowView object, int position) {
    // The bound listener runs before the check, so a listener that mutates this model during
    // binding is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SItemSignRowView object,
      int position) {
    // Catches edits made after addTo but before this model was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemSignRowViewModel_ onBind(
      OnModelBoundListener<SItemSignRowViewModel_, SItemSignRowView> listener) {
    // onMutation runs before the field changes so the base class can react to edits of a model
    // that has already been added; every setter follows this order.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Callback for when the model is unbound from a view.
   */
  @Override
  public SItemSignRowViewModel_ onUnbind(
      OnModelUnboundListener<SItemSignRowViewModel_, SItemSignRowView> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSignRowViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSignRowViewModel_, SItemSignRowView> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemSignRowViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSignRowViewModel_, SItemSignRowView> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemSignRowView view) {
    // The user's listener sees the values first, then the base class receives the same arguments.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemSignRowView view) {
    // As with the visibility callback above, the user's listener runs before the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Set a value for the attribute named showDes.
   */
  @Override
  public SItemSignRowViewModel_ showDes(@NonNull String showDes) {
    // @NonNull is not enforced at runtime, so null is rejected here, before the bit is set or the
    // field changes, leaving the model untouched.
    if (showDes == null) {
      throw new IllegalArgumentException("showDes cannot be null");
    }
    // Bit 1 lets addTo know showDes was provided.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.showDes_String = showDes;
    return this;
  }

  @NonNull
  public String showDes() {
    return showDes_String;
  }

  /**
   * Set a value for the attribute named showFlowTag.
   */
  @Override
  public SItemSignRowViewModel_ showFlowTag(@NonNull String showFlowTag) {
    if (showFlowTag == null) {
      throw new IllegalArgumentException("showFlowTag cannot be null");
    }
    // Bit 2 records showFlowTag; the null check above runs first, as in showDes.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.showFlowTag_String = showFlowTag;
    return this;
  }

  @NonNull
  public String showFlowTag() {
    return showFlowTag_String;
  }

  /**
   * Set a value for the attribute named showPic.
   */
  @Override
  public SItemSignRowViewModel_ showPic(@NonNull String showPic) {
    if (showPic == null) {
      throw new IllegalArgumentException("showPic cannot be null");
    }
    // Bit 3 records showPic.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.showPic_String = showPic;
    return this;
  }

  @NonNull
  public String showPic() {
    return showPic_String;
  }

  @Override
  public SItemSignRowViewModel_ showPlayUrl(@Nullable String showPlayUrl) {
    // Optional: no null check and no bit, so passing null simply clears the value.
    onMutation();
    this.showPlayUrl_String = showPlayUrl;
    return this;
  }

  @Nullable
  public String showPlayUrl() {
    return showPlayUrl_String;
  }

  @Override
  public SItemSignRowViewModel_ showContentId(@Nullable String showContentId) {
    // Like showPlayUrl, null is accepted and addTo never checks this field.
    onMutation();
    this.showContentId_String = showContentId;
    return this;
  }

  @Nullable
  public String showContentId() {
    return showContentId_String;
  }

  /**
   * Set a value for the attribute named showTitle.
   */
  @Override
  public SItemSignRowViewModel_ showTitle(@NonNull String showTitle) {
    if (showTitle == null) {
      throw new IllegalArgumentException("showTitle cannot be null");
    }
    // Bit 0 records showTitle; addTo checks it last.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.showTitle_String = showTitle;
    return this;
  }

  @NonNull
  public String showTitle() {
    return showTitle_String;
  }

  @Override
  public SItemSignRowViewModel_ onItemClick(@Nullable OnModelClickListener<SItemSignRowViewModel_, SItemSignRowView> listener) {
    onMutation();
    // Null clears the handler; otherwise the model-aware listener is wrapped into a
    // View.OnClickListener that forwards clicks to it.
    if (listener == null) {
      onItemClick_OnClickListener = null;
    } else {
      onItemClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemSignRowViewModel_ onItemClick(@Nullable View.OnClickListener onItemClick) {
    onMutation();
    // Stored as given, replacing any wrapped listener from the other overload.
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClick() {
    return onItemClick_OnClickListener;
  }

  @Override
  public SItemSignRowViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this concrete type so setter chains
    // keep their type.
    super.id(id);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ layout(@LayoutRes int layoutRes) {
    // Rejected like getDefaultLayout, because the view never comes from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemSignRowViewModel_ show() {
    // show, show(boolean) and hide pass through to the base class only to keep the concrete return
    // type for chaining.
    super.show();
    return this;
  }

  @Override
  public SItemSignRowViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemSignRowViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemSignRowViewModel_ reset() {
    // Clears every listener, the bit set and all fields before the base reset, so addTo will throw
    // again until the four required setters are called anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showTitle_String = null;
    showDes_String = null;
    showFlowTag_String = null;
    showPic_String = null;
    showPlayUrl_String = null;
    showContentId_String = null;
    onItemClick_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public SItemSignRowViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is kept by the base class; this override only keeps the concrete return type.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
