/*
 * Holds the display properties of one list item and pushes them onto an SItemFavoriteContentView
 * through the Epoxy model lifecycle. These are four required strings (name, watched, total,
 * cover), optional integers for background, size and margins, and two optional click listeners. A
 * caller sets properties through chained setters, each of which calls onMutation before storing
 * the value. addTo then checks that all four required strings were given, and buildView creates
 * the view in code. bind, or the diffing bind overload, copies values onto it, and handlePostBind
 * finishes with useProps. equals and hashCode cover the same properties so Epoxy can tell when an
 * item changed, comparing listeners only by whether they are null.
 */
package com.taltenia.ui.library;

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

/**
 * Implements both the Epoxy model contract and the builder interface, so every setter and id
 * overload returns this concrete type and calls can be chained.
 */
public class SItemFavoriteContentViewModel_ extends EpoxyModel<SItemFavoriteContentView> implements GeneratedModel<SItemFavoriteContentView>, SItemFavoriteContentViewModelBuilder {
  private OnModelBoundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which setters have been called. Only bits 0 (name), 1 (watched), 2 (total) and 10
   * (cover) are ever set, and addTo reads those same four bits. Its size of 13 matches the number
   * of properties.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(13);

  /**
   * Annotated non-null but starts as null, as do watched, total and cover. addTo refuses the model
   * until their setters have run, and each setter rejects null.
   */
  @NonNull
  private String name_String;
  @NonNull
  private String watched_String;
  @NonNull
  private String total_String;
  /**
   * The integer properties have no assigned bit, so any left unset reach the view as 0.
   */
  private int background_Int = 0;
  private int width_Int = 0;
  private int height_Int = 0;
  private int marginLeft_Int = 0;
  private int marginRight_Int = 0;
  private int marginTop_Int = 0;
  private int marginBottom_Int = 0;
  @NonNull
  private String cover_String;
  /**
   * Null means no listener, and bind then passes null to the view.
   */
  @Nullable
  private View.OnClickListener onItemClickListener_OnClickListener = null;
  @Nullable
  private View.OnClickListener onMoreClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first. The four checks then run in the order cover, watched,
    // total, name, so the first missing value in that order is reported. For example, a model with
    // only name set fails with "A value is required for cover".
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(10)) {
      throw new IllegalStateException("A value is required for cover");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for watched");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for total");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for name");
    }
  }

  @Override
  public SItemFavoriteContentView buildView(@NonNull ViewGroup parent) {
    // Created from code rather than a layout resource, which is why layout and getDefaultLayout
    // throw. The view fills the parent's width and wraps its content height, and it uses
    // MarginLayoutParams.
    SItemFavoriteContentView view = new SItemFavoriteContentView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(SItemFavoriteContentView object) {
    // A full bind pushes every property, with no comparison against earlier values.
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener_OnClickListener);
    object.marginLeft(marginLeft_Int);
    object.marginRight(marginRight_Int);
    object.cover(cover_String);
    object.watched(watched_String);
    object.total(total_String);
    object.setOnMoreClickListener(onMoreClickListener_OnClickListener);
    object.background(background_Int);
    object.name(name_String);
    object.width(width_Int);
    object.marginBottom(marginBottom_Int);
    object.marginTop(marginTop_Int);
    object.height(height_Int);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(SItemFavoriteContentView object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so both a different model type and no model at
    // all fall back to the full bind.
    if (!(previousModel instanceof SItemFavoriteContentViewModel_)) {
      bind(object);
      return;
    }
    // From here on, each property is pushed only when it differs from the previous model's value,
    // so unchanged values cost no setter call.
    SItemFavoriteContentViewModel_ that = (SItemFavoriteContentViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, the same test equals uses. A change
    // from one non-null listener to another therefore does not call the setter here.
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener_OnClickListener);
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      object.marginLeft(marginLeft_Int);
    }
    if (marginRight_Int != that.marginRight_Int) {
      object.marginRight(marginRight_Int);
    }
    // Null-safe string comparison. For example, a previous cover of "a" and a new cover of "b"
    // calls cover("b"), while two equal strings skip the call.
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      object.cover(cover_String);
    }
    if (watched_String != null ? !watched_String.equals(that.watched_String) : that.watched_String != null) {
      object.watched(watched_String);
    }
    if (total_String != null ? !total_String.equals(that.total_String) : that.total_String != null) {
      object.total(total_String);
    }
    // The second listener uses the same null-only comparison as the item listener above.
    if ((onMoreClickListener_OnClickListener == null) != (that.onMoreClickListener_OnClickListener == null)) {
      object.setOnMoreClickListener(onMoreClickListener_OnClickListener);
    }
    if (background_Int != that.background_Int) {
      object.background(background_Int);
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.name(name_String);
    }
    if (width_Int != that.width_Int) {
      object.width(width_Int);
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      object.marginBottom(marginBottom_Int);
    }
    if (marginTop_Int != that.marginTop_Int) {
      object.marginTop(marginTop_Int);
    }
    if (height_Int != that.height_Int) {
      object.height(height_Int);
    }
  }

  @Override
  public void handlePostBind(final SItemFavoriteContentView object, int position) {
    // The bound listener runs first, then the state check, then useProps. useProps comes last so
    // it runs after every property setter in bind has already been applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Fails if the listener or anything else changed this model during binding. This compares
    // against the state the model had when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void unbind(SItemFavoriteContentView object) {
    // Only the two click listeners are cleared, so a recycled view keeps no reference to this
    // model's handlers. Other displayed values stay on the view until the next bind overwrites
    // them.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
    object.setOnMoreClickListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SItemFavoriteContentView object) {
    // The model's own listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemFavoriteContentView object) {
    // The listener receives the raw visibility fractions and pixel sizes, and only then does the
    // base class handle them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(@Nullable CharSequence key) {
    // Each id overload only forwards to the base class, narrowing the return type for chaining.
    super.id(key);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(@Nullable Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because buildView creates this view without a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemFavoriteContentViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Forwards to the base class. getSpanSize below overrides this model's span regardless.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ name(@NonNull String name) {
    // Runs the null check first, so a rejected value leaves both the bit and the field untouched.
    // onMutation runs before the assignment so the base class can refuse changes to a model that
    // has already been added.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // Setting bit 0 is what satisfies the name check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.name_String = name;
    return this;
  }

  @NonNull
  public String name() {
    return name_String;
  }

  @Override
  public SItemFavoriteContentViewModel_ watched(@NonNull String watched) {
    if (watched == null) {
      throw new IllegalArgumentException("watched cannot be null");
    }
    // Bit 1 backs the watched check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.watched_String = watched;
    return this;
  }

  @NonNull
  public String watched() {
    return watched_String;
  }

  @Override
  public SItemFavoriteContentViewModel_ total(@NonNull String total) {
    if (total == null) {
      throw new IllegalArgumentException("total cannot be null");
    }
    // Bit 2 backs the total check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.total_String = total;
    return this;
  }

  @NonNull
  public String total() {
    return total_String;
  }

  @Override
  public SItemFavoriteContentViewModel_ background(int background) {
    // The integer setters set no bit and accept any value, including 0 and negatives.
    onMutation();
    this.background_Int = background;
    return this;
  }

  public int background() {
    return background_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ width(int width) {
    // Stored as given, and bind passes it to the view's width setter unchanged.
    onMutation();
    this.width_Int = width;
    return this;
  }

  public int width() {
    return width_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ height(int height) {
    onMutation();
    this.height_Int = height;
    return this;
  }

  public int height() {
    return height_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ marginLeft(int marginLeft) {
    // The four margin setters differ only in which field they store.
    onMutation();
    this.marginLeft_Int = marginLeft;
    return this;
  }

  public int marginLeft() {
    return marginLeft_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ marginRight(int marginRight) {
    onMutation();
    this.marginRight_Int = marginRight;
    return this;
  }

  public int marginRight() {
    return marginRight_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ marginTop(int marginTop) {
    onMutation();
    this.marginTop_Int = marginTop;
    return this;
  }

  public int marginTop() {
    return marginTop_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ marginBottom(int marginBottom) {
    onMutation();
    this.marginBottom_Int = marginBottom;
    return this;
  }

  public int marginBottom() {
    return marginBottom_Int;
  }

  @Override
  public SItemFavoriteContentViewModel_ cover(@NonNull String cover) {
    if (cover == null) {
      throw new IllegalArgumentException("cover cannot be null");
    }
    // Bit 10 backs the first check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(10);
    onMutation();
    this.cover_String = cover;
    return this;
  }

  @NonNull
  public String cover() {
    return cover_String;
  }

  @Override
  public SItemFavoriteContentViewModel_ onItemClickListener(
      @Nullable OnModelClickListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onItemClickListener) {
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored and
    // bound as a plain View.OnClickListener. Passing null clears the stored listener.
    onMutation();
    if (onItemClickListener == null) {
      this.onItemClickListener_OnClickListener = null;
    } else {
      this.onItemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClickListener);
    }
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ onItemClickListener(
      @Nullable View.OnClickListener onItemClickListener) {
    // A plain View.OnClickListener is stored without wrapping. Whichever overload runs last
    // decides what bind passes to the view.
    onMutation();
    this.onItemClickListener_OnClickListener = onItemClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onItemClickListener() {
    return onItemClickListener_OnClickListener;
  }

  @Override
  public SItemFavoriteContentViewModel_ onMoreClickListener(
      @Nullable OnModelClickListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> onMoreClickListener) {
    // Follows the same wrap-or-clear rule as the item click listener, for the second click target.
    onMutation();
    if (onMoreClickListener == null) {
      this.onMoreClickListener_OnClickListener = null;
    } else {
      this.onMoreClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onMoreClickListener);
    }
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ onMoreClickListener(
      @Nullable View.OnClickListener onMoreClickListener) {
    onMutation();
    this.onMoreClickListener_OnClickListener = onMoreClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onMoreClickListener() {
    return onMoreClickListener_OnClickListener;
  }

  @Override
  public SItemFavoriteContentViewModel_ show() {
    // Visibility is handled entirely by the base class, and these overrides only narrow the return
    // type.
    super.show();
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ reset() {
    // Returns every property and listener to its starting value and clears the bits. After a
    // reset, addTo fails again until cover, watched, total and name are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    name_String = null;
    watched_String = null;
    total_String = null;
    background_Int = 0;
    width_Int = 0;
    height_Int = 0;
    marginLeft_Int = 0;
    marginRight_Int = 0;
    marginTop_Int = 0;
    marginBottom_Int = 0;
    cover_String = null;
    onItemClickListener_OnClickListener = null;
    onMoreClickListener_OnClickListener = null;
    // The base class is reset after this model's own fields.
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemFavoriteContentView object,
      final int position) {
    // Catches changes made after addTo but before the first bind. handlePostBind repeats the check
    // for changes made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SItemFavoriteContentViewModel_ onBind(
      OnModelBoundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> listener) {
    // Lifecycle listeners also go through onMutation, and equals compares them by whether they are
    // null.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ onUnbind(
      OnModelUnboundListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemFavoriteContentViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemFavoriteContentViewModel_, SItemFavoriteContentView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, for the same reason as layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Lists the display properties and both click listeners, but not the four lifecycle listeners,
    // then appends the base class's text.
    return "SItemFavoriteContentViewModel_{" +
        "name_String=" + name_String +
        ", watched_String=" + watched_String +
        ", total_String=" + total_String +
        ", background_Int=" + background_Int +
        ", width_Int=" + width_Int +
        ", height_Int=" + height_Int +
        ", marginLeft_Int=" + marginLeft_Int +
        ", marginRight_Int=" + marginRight_Int +
        ", marginTop_Int=" + marginTop_Int +
        ", marginBottom_Int=" + marginBottom_Int +
        ", cover_String=" + cover_String +
        ", onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener +
        ", onMoreClickListener_OnClickListener=" + onMoreClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if(!(o instanceof SItemFavoriteContentViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    SItemFavoriteContentViewModel_ that = (SItemFavoriteContentViewModel_) o;

    // Lifecycle and click listeners count only by whether they are null, so two models with
    // different non-null listeners but equal other properties are equal. The string and integer
    // properties are compared by value.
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
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (watched_String != null ? !watched_String.equals(that.watched_String) : that.watched_String != null) {
      return false;
    }
    if (total_String != null ? !total_String.equals(that.total_String) : that.total_String != null) {
      return false;
    }
    if (background_Int != that.background_Int) {
      return false;
    }
    if (width_Int != that.width_Int) {
      return false;
    }
    if (height_Int != that.height_Int) {
      return false;
    }
    if (marginLeft_Int != that.marginLeft_Int) {
      return false;
    }
    if (marginRight_Int != that.marginRight_Int) {
      return false;
    }
    if (marginTop_Int != that.marginTop_Int) {
      return false;
    }
    if (marginBottom_Int != that.marginBottom_Int) {
      return false;
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      return false;
    }
    if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onMoreClickListener_OnClickListener == null) != (that.onMoreClickListener_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same properties as equals with multiplier 31. Each listener contributes 1 if set
    // and 0 if null. Integer overflow simply wraps. For example, two models that differ only in a
    // non-null onMoreClickListener get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (watched_String != null ? watched_String.hashCode() : 0);
    result = 31 * result + (total_String != null ? total_String.hashCode() : 0);
    result = 31 * result + background_Int;
    result = 31 * result + width_Int;
    result = 31 * result + height_Int;
    result = 31 * result + marginLeft_Int;
    result = 31 * result + marginRight_Int;
    result = 31 * result + marginTop_Int;
    result = 31 * result + marginBottom_Int;
    result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
    result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onMoreClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid each item takes a whole row. For example,
    // with 3 spans it returns 3 for every position.
    return totalSpanCount;
  }
}
