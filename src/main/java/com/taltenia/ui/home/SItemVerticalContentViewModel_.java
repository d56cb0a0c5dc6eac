/*
 * Describes one vertical content item for an Epoxy list and applies it to a
 * SItemVerticalContentView, which it builds in code rather than from a layout resource. Callers
 * chain the fluent setters, and each setter calls onMutation so the base class can catch edits
 * made after the model was added. addTo then checks that the two required values, name and cover,
 * were given. When a view is bound, bind pushes every value, or bind with a previous model pushes
 * only those that differ, and handlePostBind then calls useProps on the view. unbind detaches the
 * click listeners so a recycled view does not keep them.
 */
package com.taltenia.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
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

/**
 * Model for the SItemVerticalContentView view
 */
public class SItemVerticalContentViewModel_ extends EpoxyModel<SItemVerticalContentView>
    implements GeneratedModel<SItemVerticalContentView>, SItemVerticalContentViewModelBuilder {
  /**
   * Records which setters were called, one bit per attribute in field order from name to
   * addFavoriteClickListener. Only bit 0 (name) and bit 10 (cover) are ever set or read, so only
   * those two are enforced in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(13);

  /**
   * These four optional lifecycle callbacks are set by onBind, onUnbind, onVisibilityStateChanged
   * and onVisibilityChanged. equals and hashCode look only at whether each one is null, not at
   * which instance it is.
   */
  private OnModelBoundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is a required value, so addTo throws unless name(String) was called. reset sets it back
   * to null even though it is marked non-null.
   */
  @NonNull
  private String name;

  @Nullable
  private String desc;

  @Nullable
  private Carousel carousel;

  /**
   * background, width, height and the four margins are plain ints that start at 0. bind passes
   * each one unchanged to the view setter of the same name, and this class adds no unit or range
   * check.
   */
  private int background;

  private int width;

  private int height;

  private int marginLeft;

  private int marginRight;

  private int marginTop;

  private int marginBottom;

  /**
   * This is a required value and is checked through bit 10 in addTo, just like name.
   */
  @NonNull
  private String cover;

  /**
   * Both click listeners are stored as View.OnClickListener, so a model-aware listener passed to
   * the overloaded setter is wrapped first.
   */
  @Nullable
  private View.OnClickListener onItemClickListener;

  @Nullable
  private View.OnClickListener addFavoriteClickListener;

  public SItemVerticalContentViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model with the controller before the required-value checks run.
    // A missing value therefore throws after the model has already been added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in a fixed order, so a model missing both values reports cover first. For
    // example, a model with only name set fails with the cover message.
    if (!assignedAttributes.get(10)) {
      throw new IllegalStateException("A value is required for cover");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for name");
    }
  }

  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass", "MismatchedStringCase"})
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemVerticalContentViewModel_)) {
      return false;
    }
    // The base equality comes first, and the checks below add this model's own attributes on top
    // of it.
    if (!super.equals(o)) {
      return false;
    }
    SItemVerticalContentViewModel_ that = (SItemVerticalContentViewModel_) o;
    // Listeners count only by presence. Two models that each carry a different non-null listener
    // still compare equal on that field.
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (carousel != null ? !carousel.equals(that.carousel) : that.carousel != null) {
      return false;
    }
    if (background != that.background) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    if (marginLeft != that.marginLeft) {
      return false;
    }
    if (marginRight != that.marginRight) {
      return false;
    }
    if (marginTop != that.marginTop) {
      return false;
    }
    if (marginBottom != that.marginBottom) {
      return false;
    }
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    // Like the lifecycle callbacks, the two click listeners are compared only by whether they are
    // null.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((addFavoriteClickListener == null) != (that.addFavoriteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field into the running value with multiplier 31 and follows the same field set
    // and nullness rules as equals. For example, every null listener adds 0 after the multiply,
    // and a present one adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (carousel != null ? carousel.hashCode() : 0);
    result = 31 * result + background;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + marginLeft;
    result = 31 * result + marginRight;
    result = 31 * result + marginTop;
    result = 31 * result + marginBottom;
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (addFavoriteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener entries print the objects themselves, so a wrapped model listener appears as
    // its wrapper.
    return "SItemVerticalContentViewModel_{name_String=" + name
        + ", desc_String=" + desc
        + ", carousel_Carousel=" + carousel
        + ", background_Int=" + background
        + ", width_Int=" + width
        + ", height_Int=" + height
        + ", marginLeft_Int=" + marginLeft
        + ", marginRight_Int=" + marginRight
        + ", marginTop_Int=" + marginTop
        + ", marginBottom_Int=" + marginBottom
        + ", cover_String=" + cover
        + ", onItemClickListener_OnClickListener=" + onItemClickListener
        + ", addFavoriteClickListener_OnClickListener=" + addFavoriteClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This view is created in buildView, so there is no layout resource to return, and any lookup
    // of one fails right away.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemVerticalContentView object,
      final int position) {
    // Runs before the view is populated and throws with this message if the model's state differs
    // from what it was when added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemVerticalContentView object, int position) {
    // The bound callback runs before the second state check. If it changes this model, the check
    // on the next line throws.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps is called last, after all values have reached the view in bind and after the bound
    // callback, so the view works from the full set of props.
    object.useProps();
  }

  @Override
  public SItemVerticalContentViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means a reused model must be given name and cover again before addTo will
    // accept it.
    assignedAttributes.clear();
    name = null;
    desc = null;
    carousel = null;
    background = 0;
    width = 0;
    height = 0;
    marginLeft = 0;
    marginRight = 0;
    marginTop = 0;
    marginBottom = 0;
    cover = null;
    onItemClickListener = null;
    addFavoriteClickListener = null;
    // The base reset runs after this model's fields are cleared, and the same instance is returned
    // so calls can be chained.
    super.reset();
    return this;
  }

  @Override
  public void unbind(SItemVerticalContentView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both view listeners are cleared on unbind so a recycled view does not fire clicks for a
    // model that is no longer bound to it.
    object.setOnItemClickListener(null);
    object.setAddFavoriteClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item take a whole row in a grid. For example, with 3
    // spans it always gets 3.
    return totalSpanCount;
  }

  /**
   * Name of content.
   */
  @Override
  public SItemVerticalContentViewModel_ name(@NonNull String name) {
    // The non-null rule is checked at runtime, and the method throws before any state or bit is
    // touched.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // The bit is set before onMutation, and addTo relies on this bit rather than on the field
    // value.
    this.assignedAttributes.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NonNull
  public String name() {
    return name;
  }

  /**
   * Description of content.
   */
  @Override
  public SItemVerticalContentViewModel_ desc(@Nullable String desc) {
    // Optional values such as desc set no bit, so leaving them out never fails addTo.
    onMutation();
    this.desc = desc;
    return this;
  }

  @Nullable
  public String desc() {
    return desc;
  }

  /**
   * Horizontal carousel.
   */
  @Override
  public SItemVerticalContentViewModel_ carousel(@Nullable Carousel carousel) {
    onMutation();
    this.carousel = carousel;
    return this;
  }

  @Nullable
  public Carousel carousel() {
    return carousel;
  }

  @Override
  public SItemVerticalContentViewModel_ background(int background) {
    onMutation();
    this.background = background;
    return this;
  }

  public int background() {
    return background;
  }

  @Override
  public SItemVerticalContentViewModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  @Override
  public SItemVerticalContentViewModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  @Override
  public SItemVerticalContentViewModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft;
  }

  @Override
  public SItemVerticalContentViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight;
  }

  @Override
  public SItemVerticalContentViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop;
  }

  @Override
  public SItemVerticalContentViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom;
  }

  /**
   * Content cover image.
   */
  @Override
  public SItemVerticalContentViewModel_ cover(@NonNull String cover) {
    if (cover == null) {
      throw new IllegalArgumentException("cover cannot be null");
    }
    // Bit 10 is the one addTo checks for cover.
    this.assignedAttributes.set(10);
    onMutation();
    this.cover = cover;
    return this;
  }

  @NonNull
  public String cover() {
    return cover;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SItemVerticalContentViewModel_ onItemClickListener(
      @Nullable OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    // onMutation runs first, which also covers the case where the listener is cleared.
    onMutation();
    if (listener == null) {
      this.onItemClickListener = null;
    } else {
      // Wraps the model-aware listener in a View.OnClickListener, which is what bind hands to the
      // view.
      this.onItemClickListener = new WrappedEpoxyModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView>(listener);
    }
    return this;
  }

  /**
   * This overload stores the plain view listener as given, with no wrapping.
   */
  @Override
  public SItemVerticalContentViewModel_ onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClickListener() {
    return onItemClickListener;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SItemVerticalContentViewModel_ addFavoriteClickListener(
      @Nullable OnModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    onMutation();
    if (listener == null) {
      this.addFavoriteClickListener = null;
    } else {
      this.addFavoriteClickListener = new WrappedEpoxyModelClickListener<SItemVerticalContentViewModel_, SItemVerticalContentView>(listener);
    }
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ addFavoriteClickListener(
      @Nullable View.OnClickListener addFavoriteClickListener) {
    onMutation();
    this.addFavoriteClickListener = addFavoriteClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener addFavoriteClickListener() {
    return addFavoriteClickListener;
  }

  /**
   * The id overloads pass straight to the base class and return this concrete type, so chaining
   * keeps access to this model's setters.
   */
  @Override
  public SItemVerticalContentViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ layout(@LayoutRes int layoutRes) {
    // Calling this always throws because the view is built in code. Choosing a layout is not
    // supported.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemVerticalContentViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ onBind(
      OnModelBoundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    onMutation();
    // Each lifecycle setter replaces any earlier callback, and passing null removes it.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ onUnbind(
      OnModelUnboundListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemVerticalContentViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVerticalContentViewModel_, SItemVerticalContentView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemVerticalContentView object) {
    // The model's own callback fires before the base class handling, and it fires only if one is
    // set.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemVerticalContentView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemVerticalContentView buildView(ViewGroup parent) {
    // A new view is created for each call. It fills the parent's width and wraps its content in
    // height, and MarginLayoutParams lets the view apply its margin values.
    SItemVerticalContentView v = new SItemVerticalContentView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(SItemVerticalContentView object) {
    super.bind(object);
    // Performs a full bind. Every attribute is pushed, including null and 0 values, so nothing
    // from a recycled view's earlier item is left behind.
    object.setAddFavoriteClickListener(addFavoriteClickListener);
    object.setOnItemClickListener(onItemClickListener);
    object.carousel(carousel);
    object.marginLeft(marginLeft);
    object.marginRight(marginRight);
    object.cover(cover);
    object.background(background);
    object.name(name);
    object.width(width);
    object.marginBottom(marginBottom);
    object.marginTop(marginTop);
    object.desc(desc);
    object.height(height);
  }

  @Override
  public void bind(SItemVerticalContentView object, EpoxyModel previousModel) {
    // If there is no previous model of this type, there is nothing to diff against, so the code
    // falls back to the full bind.
    if (!(previousModel instanceof SItemVerticalContentViewModel_)) {
      bind(object);
      return;
    }
    SItemVerticalContentViewModel_ that = (SItemVerticalContentViewModel_) previousModel;
    super.bind(object);
    // Listeners are pushed only when their null state changes. If a non-null listener replaces
    // another non-null one, the view keeps the previous listener from this path.
    if ((addFavoriteClickListener == null) != (that.addFavoriteClickListener == null)) {
      object.setAddFavoriteClickListener(addFavoriteClickListener);
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Each remaining attribute is pushed only when it differs from the previous model. For
    // example, if marginLeft changes from 8 to 16 and all else matches, only object.marginLeft(16)
    // is called.
    if (carousel != null ? !carousel.equals(that.carousel) : that.carousel != null) {
      object.carousel(carousel);
    }
    if (marginLeft != that.marginLeft) {
      object.marginLeft(marginLeft);
    }
    if (marginRight != that.marginRight) {
      object.marginRight(marginRight);
    }
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      object.cover(cover);
    }
    if (background != that.background) {
      object.background(background);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.name(name);
    }
    if (width != that.width) {
      object.width(width);
    }
    if (marginBottom != that.marginBottom) {
      object.marginBottom(marginBottom);
    }
    if (marginTop != that.marginTop) {
      object.marginTop(marginTop);
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      object.desc(desc);
    }
    if (height != that.height) {
      object.height(height);
    }
  }
}
