/*
 * Describes one full-width video item for an Epoxy list. It holds the item's properties, checks
 * the required ones when the model is added to a controller, and pushes them into a SItemVideoView
 * that is built in code when bound. Callers chain the setters. Each setter calls onMutation, and
 * the six required ones also mark a bit in assignedAttributes that addTo checks later. equals and
 * hashCode compare values but treat listeners only as set or unset, and Epoxy uses them to decide
 * whether an item changed. On bind, either all properties or only those that differ from the
 * previous model reach the view, and handlePostBind then calls useProps so the view sees the
 * finished set.
 */
package com.taltenia.ui.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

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
import com.taltenia.ui.player.SPlayerManager;

import java.util.BitSet;

public class SItemVideoViewModel_ extends EpoxyModel<SItemVideoView> implements GeneratedModel<SItemVideoView>, SItemVideoViewModelBuilder {
  /**
   * The capacity of 22 is one bit per attribute, and each bit used matches the attribute's
   * position in the field list. Only the setters of required attributes set a bit: name 0, summary
   * 1, contentId 6, sectionId 7, playManager 10 and currentPlayId 12. Only addTo reads them.
   */
  private final BitSet assignedAttributes = new BitSet(22);
  /**
   * Optional model callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each stays null until set and goes back to null on reset.
   */
  private OnModelBoundListener<SItemVideoViewModel_, SItemVideoView> onModelBoundListener;
  private OnModelUnboundListener<SItemVideoViewModel_, SItemVideoView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SItemVideoViewModel_, SItemVideoView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SItemVideoViewModel_, SItemVideoView> onModelVisibilityChangedListener;
  @NonNull
  private String name;
  @NonNull
  private String summary;
  /**
   * Plain ints default to 0 and are sent to the view on every full bind, even when their setter
   * was never called.
   */
  private int duration = 0;
  @Nullable
  private String likeCount = null;
  private int followState = 0;
  private int currentDuration = 0;
  /**
   * Required, marked by bit 6. A null is rejected by its setter, so once set it is never null
   * until reset.
   */
  @NonNull
  private String contentId;
  @NonNull
  private String sectionId;
  @Nullable
  private String cover = null;
  private boolean playStatus = false;
  @NonNull
  private SPlayerManager playManager;
  /**
   * A nullable Boolean carries three states: unset (null), true and false. The null is handed to
   * the view's showCover as it is.
   */
  @Nullable
  private Boolean showCover = null;
  /**
   * Required, marked by bit 12. In bind it is compared with String.equals, so only a different id
   * string reaches the view.
   */
  @NonNull
  private String currentPlayId;
  private boolean hasUrl = false;
  private int index = 0;
  private boolean shareTask = false;
  @Nullable
  private String shareText = null;
  @Nullable
  private View.OnClickListener onShareClickListener = null;
  @Nullable
  private View.OnClickListener onPlayClickListener = null;
  @Nullable
  private View.OnClickListener onListClickListener = null;
  @Nullable
  private View.OnClickListener onLikeClickListener = null;
  @Nullable
  private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo and the debug validation run before the required checks, so those checks apply
    // to a model already handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in this order. With several required values missing, the message names
    // summary first, and name only after contentId, sectionId and currentPlayId have passed.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for summary");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for contentId");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for sectionId");
    }
    if (!assignedAttributes.get(12)) {
      throw new IllegalStateException("A value is required for currentPlayId");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for name");
    }
    // playManager is checked last. A model with every string set but no player manager still fails
    // here.
    if (!assignedAttributes.get(10)) {
      throw new IllegalStateException("A value is required for playManager");
    }
  }

  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Subclasses pass this test. super.equals then compares the state kept by the base model, such
    // as the id.
    if (!(o instanceof SItemVideoViewModel_)) return false;
    if (!super.equals(o)) return false;
    SItemVideoViewModel_ that = (SItemVideoViewModel_) o;
    // Listeners count only by whether they are set. Two models holding different non-null
    // listeners of the same kinds compare equal on these fields.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a null never matches a value. Every nullable
    // field uses the same pattern.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
      return false;
    }
    if (duration != that.duration) {
      return false;
    }
    if (likeCount != null ? !likeCount.equals(that.likeCount) : that.likeCount != null) {
      return false;
    }
    if (followState != that.followState) {
      return false;
    }
    if (currentDuration != that.currentDuration) {
      return false;
    }
    if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null) {
      return false;
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      return false;
    }
    if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
      return false;
    }
    if (playStatus != that.playStatus) {
      return false;
    }
    if (playManager != null ? !playManager.equals(that.playManager) : that.playManager != null) {
      return false;
    }
    // showCover compares through Boolean.equals, so null, TRUE and FALSE are three distinct values
    // here.
    if (showCover != null ? !showCover.equals(that.showCover) : that.showCover != null) {
      return false;
    }
    if (currentPlayId != null ? !currentPlayId.equals(that.currentPlayId) : that.currentPlayId != null) {
      return false;
    }
    if (hasUrl != that.hasUrl) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if (shareTask != that.shareTask) {
      return false;
    }
    if (shareText != null ? !shareText.equals(that.shareText) : that.shareText != null) {
      return false;
    }
    if ((onShareClickListener == null) != (that.onShareClickListener == null)) {
      return false;
    }
    if ((onPlayClickListener == null) != (that.onPlayClickListener == null)) {
      return false;
    }
    if ((onListClickListener == null) != (that.onListClickListener == null)) {
      return false;
    }
    if ((onLikeClickListener == null) != (that.onLikeClickListener == null)) {
      return false;
    }
    // The seek bar listener follows the same nullness-only rule as the click listeners.
    return (onSeekBarChangeListener == null) == (that.onSeekBarChangeListener == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, so equal models hash equally. Listeners add 1 when set and 0
    // when not, so swapping one non-null listener for another leaves the hash unchanged.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    // Each step is result = 31 * result + term. Going from duration 0 to 5 with all else equal
    // raises this partial result by 5, and every later step multiplies that gap by 31 again, with
    // int overflow wrapping.
    result = 31 * result + duration;
    result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
    result = 31 * result + followState;
    result = 31 * result + currentDuration;
    result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
    result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
    result = 31 * result + (cover != null ? cover.hashCode() : 0);
    // A boolean contributes 1 or 0. For example, playStatus true versus false gives a gap of 1 at
    // this step before later multiplications.
    result = 31 * result + (playStatus ? 1 : 0);
    result = 31 * result + (playManager != null ? playManager.hashCode() : 0);
    result = 31 * result + (showCover != null ? showCover.hashCode() : 0);
    result = 31 * result + (currentPlayId != null ? currentPlayId.hashCode() : 0);
    result = 31 * result + (hasUrl ? 1 : 0);
    result = 31 * result + index;
    result = 31 * result + (shareTask ? 1 : 0);
    result = 31 * result + (shareText != null ? shareText.hashCode() : 0);
    result = 31 * result + (onShareClickListener != null ? 1 : 0);
    result = 31 * result + (onPlayClickListener != null ? 1 : 0);
    result = 31 * result + (onListClickListener != null ? 1 : 0);
    result = 31 * result + (onLikeClickListener != null ? 1 : 0);
    result = 31 * result + (onSeekBarChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists each attribute with a type suffix, then appends the base model's own text. Listeners
    // print through their own toString.
    return "SItemVideoViewModel_{" +
        "name_String=" + name +
        ", summary_String=" + summary +
        ", duration_Int=" + duration +
        ", likeCount_String=" + likeCount +
        ", followState_Int=" + followState +
        ", currentDuration_Int=" + currentDuration +
        ", contentId_String=" + contentId +
        ", sectionId_String=" + sectionId +
        ", cover_String=" + cover +
        ", playStatus_Boolean=" + playStatus +
        ", playManager_SPlayerManager=" + playManager +
        ", showCover_Boolean=" + showCover +
        ", currentPlayId_String=" + currentPlayId +
        ", hasUrl_Boolean=" + hasUrl +
        ", index_Int=" + index +
        ", shareTask_Boolean=" + shareTask +
        ", shareText_String=" + shareText +
        ", onShareClickListener_OnClickListener=" + onShareClickListener +
        ", onPlayClickListener_OnClickListener=" + onPlayClickListener +
        ", onListClickListener_OnClickListener=" + onListClickListener +
        ", onLikeClickListener_OnClickListener=" + onLikeClickListener +
        ", onSeekBarChangeListener_OnSeekBarChangeListener=" + onSeekBarChangeListener +
        "}" + super.toString();
  }

  @Override
  public void bind(SItemVideoView object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to diff against, so the full
    // bind pushes every property.
    if (!(previousModel instanceof SItemVideoViewModel_)) {
      bind(object);
      return;
    }
    SItemVideoViewModel_ that = (SItemVideoViewModel_) previousModel;
    // super.bind runs before any property setter, matching the order in the full bind.
    super.bind(object);
    // Each property reaches the view only if it differs from the previous model. For example,
    // previous followState 0 and this one 1 calls object.followState(1) and skips every unchanged
    // property.
    if ((summary != null) ? !summary.equals(that.summary) : that.summary != null) {
      object.summary(summary);
    }
    if (followState != that.followState) {
      object.followState(followState);
    }
    // Listeners follow the nullness-only rule of equals. The view's listener is set again only
    // when one model has it and the other does not.
    if ((onListClickListener == null) != (that.onListClickListener == null)) {
      object.setOnListClickListener(onListClickListener);
    }
    if ((contentId != null) ? !contentId.equals(that.contentId) : that.contentId != null) {
      object.contentId(contentId);
    }
    if (index != that.index) {
      object.index(index);
    }
    if ((likeCount != null) ? !likeCount.equals(that.likeCount) : that.likeCount != null) {
      object.likeCount(likeCount);
    }
    if ((sectionId != null) ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      object.sectionId(sectionId);
    }
    if (duration != that.duration) {
      object.duration(duration);
    }
    if ((cover != null) ? !cover.equals(that.cover) : that.cover != null) {
      object.cover(cover);
    }
    if (playStatus != that.playStatus) {
      object.playStatus(playStatus);
    }
    if (hasUrl != that.hasUrl) {
      object.hasUrl(hasUrl);
    }
    if ((onSeekBarChangeListener == null) != (that.onSeekBarChangeListener == null)) {
      object.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }
    if ((onShareClickListener == null) != (that.onShareClickListener == null)) {
      object.setOnShareClickListener(onShareClickListener);
    }
    if ((currentPlayId != null) ? !currentPlayId.equals(that.currentPlayId) : that.currentPlayId != null) {
      object.currentPlayId(currentPlayId);
    }
    if (shareTask != that.shareTask) {
      object.shareTask(shareTask);
    }
    if ((name != null) ? !name.equals(that.name) : that.name != null) {
      object.name(name);
    }
    if (currentDuration != that.currentDuration) {
      object.currentDuration(currentDuration);
    }
    if ((shareText != null) ? !shareText.equals(that.shareText) : that.shareText != null) {
      object.shareText(shareText);
    }
    // Because comparison uses Boolean.equals, going from null to FALSE counts as a change and
    // calls showCover(false).
    if ((showCover != null) ? !showCover.equals(that.showCover) : that.showCover != null) {
      object.showCover(showCover);
    }
    if ((onLikeClickListener == null) != (that.onLikeClickListener == null)) {
      object.setOnLikeClickListener(onLikeClickListener);
    }
    if ((onPlayClickListener == null) != (that.onPlayClickListener == null)) {
      object.setOnPlayClickListener(onPlayClickListener);
    }
    // The player manager is pushed last here and in the full bind, after all text, flags and
    // listeners.
    if ((playManager != null) ? !playManager.equals(that.playManager) : that.playManager != null) {
      object.playManager(playManager);
    }
  }

  @Override
  public void bind(SItemVideoView object) {
    // Sets every property, nulls included, in the same order as the diffing overload.
    // handlePostBind follows with useProps once all are in place.
    super.bind(object);
    object.summary(summary);
    object.followState(followState);
    object.setOnListClickListener(onListClickListener);
    object.contentId(contentId);
    object.index(index);
    object.likeCount(likeCount);
    object.sectionId(sectionId);
    object.duration(duration);
    object.cover(cover);
    object.playStatus(playStatus);
    object.hasUrl(hasUrl);
    object.setOnSeekBarChangeListener(onSeekBarChangeListener);
    object.setOnShareClickListener(onShareClickListener);
    object.currentPlayId(currentPlayId);
    object.shareTask(shareTask);
    object.name(name);
    object.currentDuration(currentDuration);
    object.shareText(shareText);
    object.showCover(showCover);
    object.setOnLikeClickListener(onLikeClickListener);
    object.setOnPlayClickListener(onPlayClickListener);
    object.playManager(playManager);
  }

  @Override
  public void unbind(SItemVideoView object) {
    super.unbind(object);
    // The unbound callback runs before the view's listeners are cleared, so it still sees the view
    // with its handlers in place.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the five listeners keeps a recycled view from calling this model's handlers. Text
    // and flags stay on the view until the next bind overwrites them.
    object.setOnShareClickListener(null);
    object.setOnPlayClickListener(null);
    object.setOnListClickListener(null);
    object.setOnLikeClickListener(null);
    object.setOnSeekBarChangeListener(null);
  }

  @Override
  public SItemVideoViewModel_ onBind(
      OnModelBoundListener<SItemVideoViewModel_, SItemVideoView> onModelBoundListener) {
    // onMutation runs before the field changes, so Epoxy can refuse a change to a model that is
    // already in a controller's built list.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public SItemVideoViewModel_ onUnbind(
      OnModelUnboundListener<SItemVideoViewModel_, SItemVideoView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public SItemVideoViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemVideoViewModel_, SItemVideoView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SItemVideoViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemVideoViewModel_, SItemVideoView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemVideoView object) {
    // The model's own listener is told first, and the base class second. onVisibilityChanged below
    // uses the same order with the size and percentage values.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemVideoView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SItemVideoViewModel_ name(@NonNull String name) {
    // Null is rejected with IllegalArgumentException before any state changes. A valid value marks
    // bit 0, which is the bit addTo requires.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NonNull
  public String name() {
    return name;
  }

  @Override
  public SItemVideoViewModel_ summary(@NonNull String summary) {
    if (summary == null) {
      throw new IllegalArgumentException("summary cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.summary = summary;
    return this;
  }

  @NonNull
  public String summary() {
    return summary;
  }

  /**
   * Optional: no bit is set, and any int, including a negative one, is stored as given.
   */
  @Override
  public SItemVideoViewModel_ duration(int duration) {
    onMutation();
    this.duration = duration;
    return this;
  }

  public int duration() {
    return duration;
  }

  /**
   * Held as text rather than a number. Null is allowed and is what reset restores.
   */
  @Override
  public SItemVideoViewModel_ likeCount(@Nullable String likeCount) {
    onMutation();
    this.likeCount = likeCount;
    return this;
  }

  @Nullable
  public String likeCount() {
    return likeCount;
  }

  @Override
  public SItemVideoViewModel_ followState(int followState) {
    onMutation();
    this.followState = followState;
    return this;
  }

  public int followState() {
    return followState;
  }

  @Override
  public SItemVideoViewModel_ currentDuration(int currentDuration) {
    onMutation();
    this.currentDuration = currentDuration;
    return this;
  }

  public int currentDuration() {
    return currentDuration;
  }

  @Override
  public SItemVideoViewModel_ contentId(@NonNull String contentId) {
    if (contentId == null) {
      throw new IllegalArgumentException("contentId cannot be null");
    }
    // Bit 6 is the one addTo reads for contentId. Setting an empty string still counts as
    // assigned.
    assignedAttributes.set(6);
    onMutation();
    this.contentId = contentId;
    return this;
  }

  @NonNull
  public String contentId() {
    return contentId;
  }

  @Override
  public SItemVideoViewModel_ sectionId(@NonNull String sectionId) {
    if (sectionId == null) {
      throw new IllegalArgumentException("sectionId cannot be null");
    }
    // Bit 7 satisfies addTo's sectionId check.
    assignedAttributes.set(7);
    onMutation();
    this.sectionId = sectionId;
    return this;
  }

  @NonNull
  public String sectionId() {
    return sectionId;
  }

  @Override
  public SItemVideoViewModel_ cover(@Nullable String cover) {
    onMutation();
    this.cover = cover;
    return this;
  }

  @Nullable
  public String cover() {
    return cover;
  }

  @Override
  public SItemVideoViewModel_ playStatus(boolean playStatus) {
    onMutation();
    this.playStatus = playStatus;
    return this;
  }

  public boolean playStatus() {
    return playStatus;
  }

  @Override
  public SItemVideoViewModel_ playManager(@NonNull SPlayerManager playManager) {
    // Same null rule as the string setters. Bit 10 is the last one addTo checks.
    if (playManager == null) {
      throw new IllegalArgumentException("playManager cannot be null");
    }
    assignedAttributes.set(10);
    onMutation();
    this.playManager = playManager;
    return this;
  }

  @NonNull
  public SPlayerManager playManager() {
    return playManager;
  }

  @Override
  public SItemVideoViewModel_ showCover(@Nullable Boolean showCover) {
    onMutation();
    this.showCover = showCover;
    return this;
  }

  @Nullable
  public Boolean showCover() {
    return showCover;
  }

  @Override
  public SItemVideoViewModel_ currentPlayId(@NonNull String currentPlayId) {
    if (currentPlayId == null) {
      throw new IllegalArgumentException("currentPlayId cannot be null");
    }
    // Bit 12 satisfies addTo's currentPlayId check.
    assignedAttributes.set(12);
    onMutation();
    this.currentPlayId = currentPlayId;
    return this;
  }

  @NonNull
  public String currentPlayId() {
    return currentPlayId;
  }

  @Override
  public SItemVideoViewModel_ hasUrl(boolean hasUrl) {
    onMutation();
    this.hasUrl = hasUrl;
    return this;
  }

  public boolean hasUrl() {
    return hasUrl;
  }

  @Override
  public SItemVideoViewModel_ index(int index) {
    onMutation();
    this.index = index;
    return this;
  }

  public int index() {
    return index;
  }

  @Override
  public SItemVideoViewModel_ shareTask(boolean shareTask) {
    onMutation();
    this.shareTask = shareTask;
    return this;
  }

  public boolean shareTask() {
    return shareTask;
  }

  @Override
  public SItemVideoViewModel_ shareText(@Nullable String shareText) {
    onMutation();
    this.shareText = shareText;
    return this;
  }

  @Nullable
  public String shareText() {
    return shareText;
  }

  @Override
  public SItemVideoViewModel_ onShareClickListener(
      @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> onShareClickListener) {
    // A model-aware callback is wrapped in WrappedEpoxyModelClickListener, so the view always
    // receives a plain View.OnClickListener. Null clears the field instead of wrapping.
    onMutation();
    if (onShareClickListener == null) {
      this.onShareClickListener = null;
    } else {
      this.onShareClickListener = new WrappedEpoxyModelClickListener<>(onShareClickListener);
    }
    return this;
  }

  @Override
  public SItemVideoViewModel_ onShareClickListener(
      @Nullable View.OnClickListener onShareClickListener) {
    // Stores a plain listener as given. Whichever overload is called last decides the field's
    // value.
    onMutation();
    this.onShareClickListener = onShareClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onShareClickListener() {
    return onShareClickListener;
  }

  @Override
  public SItemVideoViewModel_ onPlayClickListener(
      @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> onPlayClickListener) {
    // Same wrapping and null rule as the share listener overload.
    onMutation();
    if (onPlayClickListener == null) {
      this.onPlayClickListener = null;
    } else {
      this.onPlayClickListener = new WrappedEpoxyModelClickListener<>(onPlayClickListener);
    }
    return this;
  }

  @Override
  public SItemVideoViewModel_ onPlayClickListener(@Nullable View.OnClickListener onPlayClickListener) {
    onMutation();
    this.onPlayClickListener = onPlayClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onPlayClickListener() {
    return onPlayClickListener;
  }

  @Override
  public SItemVideoViewModel_ onListClickListener(
      @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> onListClickListener) {
    // Same wrapping and null rule as the share listener overload, for the list click.
    onMutation();
    if (onListClickListener == null) {
      this.onListClickListener = null;
    } else {
      this.onListClickListener = new WrappedEpoxyModelClickListener<>(onListClickListener);
    }
    return this;
  }

  @Override
  public SItemVideoViewModel_ onListClickListener(@Nullable View.OnClickListener onListClickListener) {
    onMutation();
    this.onListClickListener = onListClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onListClickListener() {
    return onListClickListener;
  }

  @Override
  public SItemVideoViewModel_ onLikeClickListener(
      @Nullable OnModelClickListener<SItemVideoViewModel_, SItemVideoView> onLikeClickListener) {
    // Same wrapping and null rule as the share listener overload, for the like click.
    onMutation();
    if (onLikeClickListener == null) {
      this.onLikeClickListener = null;
    } else {
      this.onLikeClickListener = new WrappedEpoxyModelClickListener<>(onLikeClickListener);
    }
    return this;
  }

  @Override
  public SItemVideoViewModel_ onLikeClickListener(@Nullable View.OnClickListener onLikeClickListener) {
    onMutation();
    this.onLikeClickListener = onLikeClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener onLikeClickListener() {
    return onLikeClickListener;
  }

  @Override
  public SItemVideoViewModel_ onSeekBarChangeListener(
      @Nullable SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
    // Stored as given, with no wrapping. Unbind clears it on the view along with the click
    // listeners.
    onMutation();
    this.onSeekBarChangeListener = onSeekBarChangeListener;
    return this;
  }

  @Nullable
  public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener() {
    return onSeekBarChangeListener;
  }

  @Override
  public SItemVideoViewModel_ id(long id) {
    // The id overloads delegate to the base model and return this type, so chained calls keep
    // access to the item's setters.
    super.id(id);
    return this;
  }

  @Override
  public SItemVideoViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemVideoViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemVideoViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public SItemVideoViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemVideoViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemVideoViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource is refused on every call.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SItemVideoViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemVideoViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemVideoViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemVideoViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // For the same reason, no default layout exists, and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row: in a grid of 3 spans the item takes all 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Every instance returns 0, so all of them share one view type for recycling.
    return 0;
  }

  @Override
  public SItemVideoView buildView(ViewGroup parent) {
    // Builds the view from the parent's context. It is sized to fill the parent in both
    // directions, with margin layout params so margins can be applied.
    SItemVideoView v = new SItemVideoView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public SItemVideoViewModel_ reset() {
    // Returns every field to its initial value, including the attribute bits. addTo then throws
    // again until the six required values are set, and super.reset runs last.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    name = null;
    summary = null;
    duration = 0;
    likeCount = null;
    followState = 0;
    currentDuration = 0;
    contentId = null;
    sectionId = null;
    cover = null;
    playStatus = false;
    playManager = null;
    showCover = null;
    currentPlayId = null;
    hasUrl = false;
    index = 0;
    shareTask = false;
    shareText = null;
    onShareClickListener = null;
    onPlayClickListener = null;
    onListClickListener = null;
    onLikeClickListener = null;
    onSeekBarChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SItemVideoView object,
      final int position) {
    // Runs before binding and checks the model against its state when it was added. It fails with
    // this message if a setter was called in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemVideoView object, final int position) {
    if (onModelBoundListener != null) {
      // The bound listener receives the position. The check that follows also catches setters
      // called from that listener or during bind.
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps comes after every setter, so the view can act on the complete set of properties at
    // once.
    object.useProps();
  }
}
