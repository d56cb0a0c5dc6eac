/*
 * Configures an SSnapCarousel view that is built in code instead of from a layout resource. Each
 * setter marks the attribute in the BitSet, calls onMutation and stores the value. bind then picks
 * one value from each group that exclude each other and pushes it to the view. The two-argument
 * bind compares with the model bound before and pushes only what changed. equals and hashCode
 * cover every attribute, and only whether each listener is present, so Epoxy's diffing sees a
 * change to any value.
 */
package com.taltenia.ui.models;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Carousel model with fixed bit slots in assignedAttributes_epoxyGeneratedModel: 0 models, 1
 * padding, 3 numViewsToShowOnScreen, 4 initialPrefetchItemCount, 5 paddingRes, 6 paddingDp, 7
 * changeSnapHelper. Padding and paddingRes and paddingDp exclude each other, as do
 * numViewsToShowOnScreen and initialPrefetchItemCount.
 */
public class SSnapCarouselModel_ extends EpoxyModel<SSnapCarousel> implements GeneratedModel<SSnapCarousel>, SSnapCarouselModelBuilder {
  private OnModelBoundListener<SSnapCarouselModel_, SSnapCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SSnapCarouselModel_, SSnapCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SSnapCarouselModel_, SSnapCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SSnapCarouselModel_, SSnapCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * bind reads these bits, not the field values, to decide which padding and which sizing setter
   * reach the view; reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  /**
   * Required: models() rejects null, and only reset puts null back.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models;

  @Nullable
  private Carousel.Padding padding = null;

  private boolean hasFixedSize = false;

  private float numViewsToShowOnScreen;

  private int initialPrefetchItemCount;

  @DimenRes
  private int paddingRes;

  @Dimension(
      unit = 0
  )
  private int paddingDp;

  /**
   * Stored whether or not bit 7 is set; both bind methods pass it on without reading the bit.
   */
  private int changeSnapHelper_Int;

  @Override
  public void addTo(EpoxyController controller) {
    // The required check runs after super.addTo, so building with no models() call throws there
    // and never reaches a bind that would pass null models to the view.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  public SSnapCarouselModel_() {
    this.numViewsToShowOnScreen = 0F;
    this.initialPrefetchItemCount = 0;
    this.paddingRes = 0;
    // -1 is also the value that reset, padding and paddingRes restore, so an unset paddingDp is
    // always -1 when bind falls back to setPaddingDp.
    this.paddingDp = -1;
    this.changeSnapHelper_Int = 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SSnapCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SSnapCarouselModel_ that = (SSnapCarouselModel_) o;
    // Listeners count only as present or absent, so swapping one non-null listener for another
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
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare keeps -0.0f apart from 0.0f and counts NaN equal to NaN, which == would not.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (changeSnapHelper_Int != that.changeSnapHelper_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // -0.0f != +0.0f is false, so both zeros hash to 0 while equals still tells them apart;
    // unequal models may share a hash, so this keeps the contract.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + changeSnapHelper_Int;
    return result;
  }

  @Override
  public String toString() {
    return "SSnapCarouselModel_{"
        + "models_List=" + models
        + ", padding_Padding=" + padding
        + ", hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", changeSnapHelper_Int=" + changeSnapHelper_Int
        + "}"
        + super.toString();
  }

  @Override
  public SSnapCarousel buildView(ViewGroup parent) {
    SSnapCarousel view = new SSnapCarousel(parent.getContext());
    // Full parent width with height wrapping the items; these params are set only here, when the
    // view is created.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final SSnapCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check follows the bound listener, so a listener that changes the model during bind
    // throws here; useProps then runs once per bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SSnapCarousel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SSnapCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    // hasFixedSize sets no bit, so the full bind always pushes it, default false included.
    onMutation();
    this.hasFixedSize = hasFixedSize;
    return this;
  }

  /**
   * Optional, 0 by default: 0 and unknown values pick the custom linear snap helper, 1 snaps to
   * the start edge, -1 a plain linear one.
   */
  @Override
  public SSnapCarouselModel_ changeSnapHelper(int changeSnapHelper) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.changeSnapHelper_Int = changeSnapHelper;
    return this;
  }

  public int changeSnapHelperInt() {
    return changeSnapHelper_Int;
  }

  @Override
  public SSnapCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SSnapCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Picking prefetch drops the view-count choice and zeroes it, so equals never sees a stale
    // value. Example: numViewsToShowOnScreen(1.5f) then initialPrefetchItemCount(3) leaves bit 4
    // only, and bind calls setInitialPrefetchItemCount(3).
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.numViewsToShowOnScreen = 0F;
    onMutation();
    this.initialPrefetchItemCount = initialPrefetchItemCount;
    return this;
  }

  @Override
  public SSnapCarouselModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout id can never be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SSnapCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Checked here so the mistake surfaces at the call, not at bind.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  @Override
  public SSnapCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // The mirror of initialPrefetchItemCount: bit 4 is cleared and the count reset to 0, so the
    // last of the two calls wins.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.initialPrefetchItemCount = 0;
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public SSnapCarouselModel_ onBind(
      OnModelBoundListener<SSnapCarouselModel_, SSnapCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SSnapCarouselModel_ onUnbind(
      OnModelUnboundListener<SSnapCarouselModel_, SSnapCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SSnapCarouselModel_ padding(@Nullable Carousel.Padding padding) {
    // padding(null) still sets bit 1, so bind calls setPadding(null) rather than falling back to
    // setPaddingDp(-1).
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.paddingRes = 0;
    assignedAttributes_epoxyGeneratedModel.clear(6);
    this.paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public SSnapCarouselModel_ paddingDp(@Dimension(unit = 0) int paddingDp) {
    // Clears both other padding choices and restores their defaults, so only the dp value is
    // bound.
    assignedAttributes_epoxyGeneratedModel.set(6);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.padding = null;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.paddingRes = 0;
    onMutation();
    this.paddingDp = paddingDp;
    return this;
  }

  @Override
  public SSnapCarouselModel_ paddingRes(@DimenRes int paddingRes) {
    // Same as paddingDp but keeps a dimension resource; paddingDp goes back to -1.
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.padding = null;
    assignedAttributes_epoxyGeneratedModel.clear(6);
    this.paddingDp = -1;
    onMutation();
    this.paddingRes = paddingRes;
    return this;
  }

  @Override
  public SSnapCarouselModel_ reset() {
    // Restores the constructor defaults, paddingDp -1 included, so a reused model binds like a new
    // one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.models = null;
    this.padding = null;
    this.hasFixedSize = false;
    this.numViewsToShowOnScreen = 0F;
    this.initialPrefetchItemCount = 0;
    this.paddingRes = 0;
    this.paddingDp = -1;
    this.changeSnapHelper_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SSnapCarousel object) {
    super.unbind(object);
    // The unbound listener sees the view before clear() empties it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void bind(SSnapCarousel object) {
    super.bind(object);
    // Padding precedence is bit 1, then 5, then 6. With none set the value is -1, so both dp
    // branches make the same call.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setPadding(padding);
    } else {
      if (assignedAttributes_epoxyGeneratedModel.get(5)) {
        object.setPaddingRes(paddingRes);
      } else {
        if (assignedAttributes_epoxyGeneratedModel.get(6)) {
          object.setPaddingDp(paddingDp);
        } else {
          object.setPaddingDp(paddingDp);
        }
      }
    }
    object.setHasFixedSize(hasFixedSize);
    // Pushed on every full bind whatever bit 7 says, so a model that never set it still binds 0.
    object.changeSnapHelper(changeSnapHelper_Int);
    // Bit 3 wins, then bit 4; with neither set the view gets setNumViewsToShowOnScreen(0F).
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else {
      if (assignedAttributes_epoxyGeneratedModel.get(4)) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      } else {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    // Models go in last, after padding, fixed size, snap helper and sizing are in place.
    object.setModels(models);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SSnapCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SSnapCarousel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SSnapCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SSnapCarouselModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize;
  }

  @Override
  public SSnapCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @NonNull
  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  @Override
  public SSnapCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SSnapCarouselModel_, SSnapCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SSnapCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SSnapCarouselModel_, SSnapCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SSnapCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SSnapCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SSnapCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SSnapCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SSnapCarouselModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public void bind(SSnapCarousel object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to compare, so every value is pushed.
    if (!(previousModel instanceof SSnapCarouselModel_)) {
      bind(object);
      return;
    }
    SSnapCarouselModel_ that = (SSnapCarouselModel_) previousModel;
    // super.bind rather than bind(object), so only the values found changed below reach the view.
    super.bind(object);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        // Example: both models chose padding, with equal Padding values, so nothing is set; if the
        // previous one had used paddingRes instead, setPadding runs regardless of values.
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
          object.setPadding(padding);
        }
      } else {
        object.setPadding(padding);
      }
    } else {
      if (assignedAttributes_epoxyGeneratedModel.get(5)) {
        if (paddingRes != that.paddingRes) {
          object.setPaddingRes(paddingRes);
        }
      } else {
        if (assignedAttributes_epoxyGeneratedModel.get(6)) {
          if (paddingDp != that.paddingDp) {
            object.setPaddingDp(paddingDp);
          }
        } else {
          // Neither model chose a padding, so the view already holds the -1 default; if the
          // previous one chose any, the view is returned to setPaddingDp(-1).
          if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(5) || that.assignedAttributes_epoxyGeneratedModel.get(6)) {
            object.setPaddingDp(paddingDp);
          }
        }
      }
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (changeSnapHelper_Int != that.changeSnapHelper_Int) {
      object.changeSnapHelper(changeSnapHelper_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else {
      if (assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
          object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        }
      } else {
        // Same rule for sizing: the 0F default is pushed again only when the previous model had
        // set a view count or a prefetch count.
        if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4)) {
          object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
      }
    }
    // List equality calls each child model's equals, so a changed child alone triggers setModels.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public SSnapCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Fails for the same reason as layout(); the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row count, so in a grid the carousel takes a whole row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, which getDefaultLayout could not give.
    return 0;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen;
  }

  @Dimension(
      unit = 0
  )
  public int paddingDpInt() {
    return paddingDp;
  }

  @Nullable
  public Carousel.Padding paddingPadding() {
    return padding;
  }

  @DimenRes
  public int paddingResInt() {
    return paddingRes;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Lets Epoxy save and restore this view's state, such as its scroll offset, when it is
    // recycled and bound again.
    return true;
  }
}
