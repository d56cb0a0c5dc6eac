/*
 * Backs one RecyclerView row with an SWSItemGap view that is built in code, and holds five
 * optional attributes (color, height, width, horizontal margin, margin params) plus four lifecycle
 * listeners. Each attribute setter flags its slot in a BitSet and calls onMutation before storing
 * the value. A full bind pushes flagged attributes to the view and calls the view's no-argument
 * method for unflagged ones. The bind that takes a previous model only touches attributes whose
 * flag or value differs. equals and hashCode cover attribute values but only whether each listener
 * is present, and they support checks that the model is not changed after it is added or during a
 * bind.
 */
package com.taltenia.ui.mine;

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

import java.util.BitSet;

public class SWSItemGapModel_ extends EpoxyModel<SWSItemGap> implements GeneratedModel<SWSItemGap>, SWSItemGapModelBuilder {
  private OnModelBoundListener<SWSItemGapModel_, SWSItemGap> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SWSItemGapModel_, SWSItemGap> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SWSItemGapModel_, SWSItemGap> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SWSItemGapModel_, SWSItemGap> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit indices are 0 color, 1 height, 2 width, 3 marginHorizontal, 4 margin. A set bit means the
   * setter ran, even with null, so bind passes that null to the view instead of calling its
   * no-argument method.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * equals and hashCode read this value but not the BitSet, so an attribute set to null and one
   * never set compare equal.
   */
  @Nullable
  private Integer color_Integer = null;

  @Nullable
  private Float height_Float = null;

  @Nullable
  private Float width_Float = null;

  @Nullable
  private Float marginHorizontal_Float = null;

  @Nullable
  private MarginParams margin_MarginParams = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation registers it so
    // validateStateHasNotChangedSinceAdded can later spot changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SWSItemGapModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SWSItemGapModel_ that = (SWSItemGapModel_) o;
    // Listeners count only by being null or not, so replacing one listener instance with another
    // leaves two models equal.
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
    // Each attribute is compared null-safely: both null counts as equal, and one null counts as
    // different.
    if (color_Integer != null ? !color_Integer.equals(that.color_Integer) : that.color_Integer != null) {
      return false;
    }
    if (height_Float != null ? !height_Float.equals(that.height_Float) : that.height_Float != null) {
      return false;
    }
    if (width_Float != null ? !width_Float.equals(that.width_Float) : that.width_Float != null) {
      return false;
    }
    if (marginHorizontal_Float != null ? !marginHorizontal_Float.equals(that.marginHorizontal_Float) : that.marginHorizontal_Float != null) {
      return false;
    }
    if (margin_MarginParams != null ? !margin_MarginParams.equals(that.margin_MarginParams) : that.margin_MarginParams != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so the hash agrees with equality that ignores
    // listener identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (color_Integer != null ? color_Integer.hashCode() : 0);
    result = 31 * result + (height_Float != null ? height_Float.hashCode() : 0);
    result = 31 * result + (width_Float != null ? width_Float.hashCode() : 0);
    result = 31 * result + (marginHorizontal_Float != null ? marginHorizontal_Float.hashCode() : 0);
    result = 31 * result + (margin_MarginParams != null ? margin_MarginParams.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the five attributes followed by the superclass text; listeners and the BitSet
    // are left out.
    return "SWSItemGapModel_{" +
        "color_Integer=" + color_Integer +
        ", height_Float=" + height_Float +
        ", width_Float=" + width_Float +
        ", marginHorizontal_Float=" + marginHorizontal_Float +
        ", margin_MarginParams=" + margin_MarginParams +
        "}" + super.toString();
  }

  @Override
  public SWSItemGap buildView(ViewGroup parent) {
    SWSItemGap v = new SWSItemGap(parent.getContext());
    // Fills the parent's width and wraps its content height, using MarginLayoutParams so the
    // layout params carry margin fields.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SWSItemGapModel_ color(@Nullable Integer color) {
    // The flag is set and onMutation runs before the field is written, so if onMutation throws,
    // the stored value stays as it was.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.color_Integer = color;
    return this;
  }

  /**
   * Returns the raw field, and null here can mean either never set or set to null; only the BitSet
   * tells them apart.
   */
  @Nullable
  public Integer color() {
    return color_Integer;
  }

  @Override
  public SWSItemGapModel_ height(@Nullable Float height) {
    // Same pattern as color, using bit 1.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.height_Float = height;
    return this;
  }

  @Nullable
  public Float height() {
    return height_Float;
  }

  @Override
  public SWSItemGapModel_ width(@Nullable Float width) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.width_Float = width;
    return this;
  }

  @Nullable
  public Float width() {
    return width_Float;
  }

  @Override
  public SWSItemGapModel_ marginHorizontal(@Nullable Float marginHorizontal) {
    // Uses bit 3, which bind checks first so the view receives the horizontal margin before the
    // margin params.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.marginHorizontal_Float = marginHorizontal;
    return this;
  }

  @Nullable
  public Float marginHorizontal() {
    return marginHorizontal_Float;
  }

  @Override
  public SWSItemGapModel_ margin(@Nullable MarginParams margin) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.margin_MarginParams = margin;
    return this;
  }

  @Nullable
  public MarginParams margin() {
    return margin_MarginParams;
  }

  @Override
  public SWSItemGapModel_ id(@Nullable CharSequence key) {
    // Each id overload delegates to the superclass and returns this typed as this class, so calls
    // can keep chaining.
    super.id(key);
    return this;
  }

  @Override
  public SWSItemGapModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SWSItemGapModel_ id(@Nullable Number... _epoxyIdValues) {
    super.id(_epoxyIdValues);
    return this;
  }

  @Override
  public SWSItemGapModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SWSItemGapModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SWSItemGapModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SWSItemGapModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView, so a layout resource is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SWSItemGapModel_ onBind(
      OnModelBoundListener<SWSItemGapModel_, SWSItemGap> listener) {
    // Listener setters call onMutation but set no BitSet flag; bind reads only the five
    // attributes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SWSItemGapModel_ onUnbind(
      OnModelUnboundListener<SWSItemGapModel_, SWSItemGap> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SWSItemGapModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SWSItemGapModel_, SWSItemGap> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SWSItemGapModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SWSItemGapModel_, SWSItemGap> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final SWSItemGap object, int position) {
    // The bound listener runs first, and the check after it catches any change the listener made
    // to this model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final SWSItemGap object,
      final int position) {
    // Checks before the view is touched that nothing changed between adding the model and binding
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SWSItemGapModel_ reset() {
    // Clears listeners, flags and values before super.reset, so a reused model behaves as if no
    // setter had been called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    color_Integer = null;
    height_Float = null;
    width_Float = null;
    marginHorizontal_Float = null;
    margin_MarginParams = null;
    super.reset();
    return this;
  }

  @Override
  public void bind(SWSItemGap object) {
    // Applies marginHorizontal, margin, color, width and height in that order; reordering changes
    // the sequence of calls the view receives.
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.marginHorizontal(marginHorizontal_Float);
    }
    else {
      object.marginHorizontal();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.margin(margin_MarginParams);
    }
    else {
      object.margin();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.color(color_Integer);
    }
    else {
      object.color();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.width(width_Float);
    }
    else {
      object.width();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.height(height_Float);
    }
    else {
      object.height();
    }
  }

  @Override
  public void bind(final SWSItemGap object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare with, so every attribute is
    // applied through the full bind.
    if (!(previousModel instanceof SWSItemGapModel_)) {
      bind(object);
      return;
    }
    SWSItemGapModel_ that = (SWSItemGapModel_) previousModel;
    super.bind(object);
    // Worked cases for each attribute: new width 10f and old width 10f, both flagged, makes no
    // call; new flagged with 10f and old unflagged calls width(10f); new unflagged and old flagged
    // calls width() to clear the old value; both unflagged makes no call.
    if(this.assignedAttributes_epoxyGeneratedModel.get(3)) {
      // Calls the setter when the old model never set the attribute or when the values differ
      // null-safely, including null against non-null.
      if(!that.assignedAttributes_epoxyGeneratedModel.get(3) || (this.marginHorizontal_Float != null ? !this.marginHorizontal_Float.equals(that.marginHorizontal_Float) : that.marginHorizontal_Float != null)) {
        object.marginHorizontal(marginHorizontal_Float);
      }
    }
    else if(that.assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.marginHorizontal();
    }
    if(this.assignedAttributes_epoxyGeneratedModel.get(4)) {
      if(!that.assignedAttributes_epoxyGeneratedModel.get(4) || (this.margin_MarginParams != null ? !this.margin_MarginParams.equals(that.margin_MarginParams) : that.margin_MarginParams != null)) {
        object.margin(margin_MarginParams);
      }
    }
    else if(that.assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.margin();
    }
    if(this.assignedAttributes_epoxyGeneratedModel.get(0)) {
      if(!that.assignedAttributes_epoxyGeneratedModel.get(0) || (this.color_Integer != null ? !this.color_Integer.equals(that.color_Integer) : that.color_Integer != null)) {
        object.color(color_Integer);
      }
    }
    else if(that.assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.color();
    }
    if(this.assignedAttributes_epoxyGeneratedModel.get(2)) {
      if(!that.assignedAttributes_epoxyGeneratedModel.get(2) || (this.width_Float != null ? !this.width_Float.equals(that.width_Float) : that.width_Float != null)) {
        object.width(width_Float);
      }
    }
    else if(that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.width();
    }
    if(this.assignedAttributes_epoxyGeneratedModel.get(1)) {
      if(!that.assignedAttributes_epoxyGeneratedModel.get(1) || (this.height_Float != null ? !this.height_Float.equals(that.height_Float) : that.height_Float != null)) {
        object.height(height_Float);
      }
    }
    else if(that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.height();
    }
  }

  @Override
  public SWSItemGapModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SWSItemGapModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SWSItemGapModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SWSItemGapModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Every row takes the full span count, for example 4 of 4 columns, whatever its position or the
   * item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    // Like layout, this throws because no layout resource backs the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SWSItemGap view) {
    // The listener sees the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SWSItemGap view) {
    // Passes the same percentages and pixel sizes to the listener, then to the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(SWSItemGap object) {
    // The superclass unbinds first, and the listener runs afterwards with this model and the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
