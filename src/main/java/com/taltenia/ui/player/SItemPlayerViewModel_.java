/*
 * Holds the display state for one SItemPlayerView row in an Epoxy list and moves that state onto
 * the view. Builder calls go through the fluent setters, which store values and mark the required
 * ones in a bit set. addTo then refuses to add the model unless name, playManager, summary and
 * sectionId have all been given. On binding, either bind(object) pushes every value, or
 * bind(object, previousModel) pushes only the values that differ from the model shown before;
 * handlePostBind then runs the bound listener and calls useProps on the view. equals and hashCode
 * decide whether a row counts as changed, and unbind detaches the click and seek bar listeners
 * from the view.
 */
package com.taltenia.ui.player;

import android.view.View.OnClickListener;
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

import java.util.BitSet;

/**
 * Each setter overrides a method of SItemPlayerViewModelBuilder and returns this concrete type, so
 * calls can be chained.
 */
public class SItemPlayerViewModel_ extends EpoxyModel<SItemPlayerView>
    implements GeneratedModel<SItemPlayerView>, SItemPlayerViewModelBuilder {
  /**
   * Records which required attributes have been assigned. Only bits 0 (name), 1 (playManager), 2
   * (summary) and 7 (sectionId) are ever set, and addTo checks exactly those four. The 26 passed
   * in is only an initial capacity for the BitSet, and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(26);

  /**
   * The lifecycle and visibility listeners below are stored for later callbacks. equals and
   * hashCode look only at whether each one is null, not at which listener it is.
   */
  private OnModelBoundListener<SItemPlayerViewModel_, SItemPlayerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SItemPlayerViewModel_, SItemPlayerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SItemPlayerViewModel_, SItemPlayerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SItemPlayerViewModel_, SItemPlayerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is required and is set only through name(String), which rejects null. It still holds null
   * until that call, and again after reset.
   */
  @NonNull
  private String name_String;

  /**
   * This is required and is set only through playManager(SPlayerManager). It takes part in equals
   * and in the diffing bind through SPlayerManager's own equals.
   */
  @NonNull
  private SPlayerManager playManager_SPlayerManager;

  @NonNull
  private String summary_String;

  /**
   * This is required and is tracked in bit 7, not bit 3, so the setter and addTo must keep using
   * the same index.
   */
  @NonNull
  private String sectionId_String;

  /**
   * The optional values start at these defaults, and reset restores the same defaults. A model
   * that never sets them binds zero, false or null onto the view.
   */
  private int duration_Int = 0;

  @Nullable
  private String likeCount_String = null;

  private int likeState_Int = 0;

  private int currentDuration_Int = 0;

  private int index_Int = 0;

  private int initialIndex_Int = 0;

  @Nullable
  private String cover_String = null;

  private boolean playStatus_Boolean = false;

  /**
   * A boxed Boolean, so null can be handed to the view's showCover as a value separate from true
   * and false. equals uses Boolean.equals, so null matches only null.
   */
  @Nullable
  private Boolean showCover_Boolean = null;

  private boolean enableSeekBar_Boolean = false;

  /**
   * This is compared with Float.compare, not ==, in both equals and the diffing bind.
   */
  private float playSpeed_Float = 0.0F;

  private boolean shareTask_Boolean = false;

  @Nullable
  private String shareText_String = null;

  /**
   * The click listeners compare only by whether they are null, in equals, in hashCode and in the
   * diffing bind.
   */
  @Nullable
  private OnClickListener onFeedBackClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onShareClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onFullScreenClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onPlayClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onSmallPlayClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onBackClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onDirClickListener_OnClickListener = null;

  @Nullable
  private OnClickListener onLikeClickListener_OnClickListener = null;

  /**
   * The seek bar listener has only a plain setter with no model-aware overload, and unbind clears
   * it from the view like the click listeners.
   */
  @Nullable
  private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener_OnSeekBarChangeListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registration and debug validation run first; the required-value checks
    // follow.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order summary, sectionId, name, playManager. With several values
    // missing, the exception names the first one in that order. For example, a model with only
    // name set fails with the summary message.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for summary");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for sectionId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for name");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for playManager");
    }
  }

  @Override
  public boolean equals(Object o) {
    // Identity is checked first, then type, then the base model's own fields through super.equals,
    // before any attribute here is compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof SItemPlayerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SItemPlayerViewModel_ that = (SItemPlayerViewModel_) o;
    // Two models holding different non-null listeners count as equal here. Swapping one non-null
    // listener for another does not by itself make the row look changed.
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
    // Object values are compared with equals, and a null field matches only a null field on the
    // other model.
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      return false;
    }
    if (playManager_SPlayerManager != null ? !playManager_SPlayerManager.equals(that.playManager_SPlayerManager) : that.playManager_SPlayerManager != null) {
      return false;
    }
    if (summary_String != null ? !summary_String.equals(that.summary_String) : that.summary_String != null) {
      return false;
    }
    if (duration_Int != that.duration_Int) {
      return false;
    }
    if (likeCount_String != null ? !likeCount_String.equals(that.likeCount_String) : that.likeCount_String != null) {
      return false;
    }
    if (likeState_Int != that.likeState_Int) {
      return false;
    }
    if (currentDuration_Int != that.currentDuration_Int) {
      return false;
    }
    if (sectionId_String != null ? !sectionId_String.equals(that.sectionId_String) : that.sectionId_String != null) {
      return false;
    }
    if (index_Int != that.index_Int) {
      return false;
    }
    if (initialIndex_Int != that.initialIndex_Int) {
      return false;
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      return false;
    }
    if (playStatus_Boolean != that.playStatus_Boolean) {
      return false;
    }
    if (showCover_Boolean != null ? !showCover_Boolean.equals(that.showCover_Boolean) : that.showCover_Boolean != null) {
      return false;
    }
    if (enableSeekBar_Boolean != that.enableSeekBar_Boolean) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.playSpeed_Float, playSpeed_Float) != 0) {
      return false;
    }
    if (shareTask_Boolean != that.shareTask_Boolean) {
      return false;
    }
    if (shareText_String != null ? !shareText_String.equals(that.shareText_String) : that.shareText_String != null) {
      return false;
    }
    // The click and seek bar listeners follow the same null-only rule as the lifecycle listeners
    // above.
    if ((onFeedBackClickListener_OnClickListener == null) != (that.onFeedBackClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onShareClickListener_OnClickListener == null) != (that.onShareClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onFullScreenClickListener_OnClickListener == null) != (that.onFullScreenClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onPlayClickListener_OnClickListener == null) != (that.onPlayClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onSmallPlayClickListener_OnClickListener == null) != (that.onSmallPlayClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onBackClickListener_OnClickListener == null) != (that.onBackClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onDirClickListener_OnClickListener == null) != (that.onDirClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onLikeClickListener_OnClickListener == null) != (that.onLikeClickListener_OnClickListener == null)) {
      return false;
    }
    if ((onSeekBarChangeListener_OnSeekBarChangeListener == null) != (that.onSeekBarChangeListener_OnSeekBarChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The fields are folded in the same set as equals with multiplier 31, starting from the base
    // hash. Models that are equal therefore hash the same.
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching the null-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (playManager_SPlayerManager != null ? playManager_SPlayerManager.hashCode() : 0);
    result = 31 * result + (summary_String != null ? summary_String.hashCode() : 0);
    result = 31 * result + duration_Int;
    result = 31 * result + (likeCount_String != null ? likeCount_String.hashCode() : 0);
    result = 31 * result + likeState_Int;
    result = 31 * result + currentDuration_Int;
    result = 31 * result + (sectionId_String != null ? sectionId_String.hashCode() : 0);
    result = 31 * result + index_Int;
    result = 31 * result + initialIndex_Int;
    result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
    result = 31 * result + (playStatus_Boolean ? 1 : 0);
    result = 31 * result + (showCover_Boolean != null ? showCover_Boolean.hashCode() : 0);
    result = 31 * result + (enableSeekBar_Boolean ? 1 : 0);
    // A playSpeed of 1.0f adds Float.floatToIntBits(1.0f) = 1065353216, and 0.0f adds 0. -0.0f
    // also adds 0 because -0.0f != +0.0f is false, even though equals tells the two apart; equal
    // hashes for unequal models are allowed.
    result = 31 * result + (playSpeed_Float != +0.0f ? Float.floatToIntBits(playSpeed_Float) : 0);
    result = 31 * result + (shareTask_Boolean ? 1 : 0);
    result = 31 * result + (shareText_String != null ? shareText_String.hashCode() : 0);
    result = 31 * result + (onFeedBackClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onShareClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onFullScreenClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onPlayClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onSmallPlayClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onBackClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onDirClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onLikeClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onSeekBarChangeListener_OnSeekBarChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Every attribute is listed, including listeners through their own toString, and the base
    // model's string is appended at the end.
    return "SItemPlayerViewModel_{"
        + "name_String=" + name_String
        + ", playManager_SPlayerManager=" + playManager_SPlayerManager
        + ", summary_String=" + summary_String
        + ", duration_Int=" + duration_Int
        + ", likeCount_String=" + likeCount_String
        + ", likeState_Int=" + likeState_Int
        + ", currentDuration_Int=" + currentDuration_Int
        + ", sectionId_String=" + sectionId_String
        + ", index_Int=" + index_Int
        + ", initialIndex_Int=" + initialIndex_Int
        + ", cover_String=" + cover_String
        + ", playStatus_Boolean=" + playStatus_Boolean
        + ", showCover_Boolean=" + showCover_Boolean
        + ", enableSeekBar_Boolean=" + enableSeekBar_Boolean
        + ", playSpeed_Float=" + playSpeed_Float
        + ", shareTask_Boolean=" + shareTask_Boolean
        + ", shareText_String=" + shareText_String
        + ", onFeedBackClickListener_OnClickListener=" + onFeedBackClickListener_OnClickListener
        + ", onShareClickListener_OnClickListener=" + onShareClickListener_OnClickListener
        + ", onFullScreenClickListener_OnClickListener=" + onFullScreenClickListener_OnClickListener
        + ", onPlayClickListener_OnClickListener=" + onPlayClickListener_OnClickListener
        + ", onSmallPlayClickListener_OnClickListener=" + onSmallPlayClickListener_OnClickListener
        + ", onBackClickListener_OnClickListener=" + onBackClickListener_OnClickListener
        + ", onDirClickListener_OnClickListener=" + onDirClickListener_OnClickListener
        + ", onLikeClickListener_OnClickListener=" + onLikeClickListener_OnClickListener
        + ", onSeekBarChangeListener_OnSeekBarChangeListener=" + onSeekBarChangeListener_OnSeekBarChangeListener
        + "}"
        + super.toString();
  }

  @Override
  public SItemPlayerView buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, because this model has no layout
    // resource.
    SItemPlayerView v = new SItemPlayerView(parent.getContext());
    // The row is sized to MATCH_PARENT in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void bind(SItemPlayerView object) {
    // This is the full bind, used when there is no earlier model of this type to diff against.
    // Every setter is called, even for default values, so a recycled view gets every value from
    // this model. useProps is not called here; handlePostBind calls it once all of these setters
    // have run.
    super.bind(object);
    object.likeCount(likeCount_String);
    object.setOnSmallPlayClickListener(onSmallPlayClickListener_OnClickListener);
    object.duration(duration_Int);
    object.cover(cover_String);
    object.playStatus(playStatus_Boolean);
    object.setOnShareClickListener(onShareClickListener_OnClickListener);
    object.setOnBackClickListener(onBackClickListener_OnClickListener);
    object.shareText(shareText_String);
    object.setOnPlayClickListener(onPlayClickListener_OnClickListener);
    object.playSpeed(playSpeed_Float);
    object.setOnFeedBackClickListener(onFeedBackClickListener_OnClickListener);
    object.summary(summary_String);
    object.setOnFullScreenClickListener(onFullScreenClickListener_OnClickListener);
    object.index(index_Int);
    object.sectionId(sectionId_String);
    object.likeState(likeState_Int);
    object.initialIndex(initialIndex_Int);
    object.setOnSeekBarChangeListener(onSeekBarChangeListener_OnSeekBarChangeListener);
    object.shareTask(shareTask_Boolean);
    object.name(name_String);
    object.currentDuration(currentDuration_Int);
    object.enableSeekBar(enableSeekBar_Boolean);
    object.setOnDirClickListener(onDirClickListener_OnClickListener);
    object.showCover(showCover_Boolean);
    object.setOnLikeClickListener(onLikeClickListener_OnClickListener);
    // playManager is pushed last, both here and in the diffing bind below.
    object.playManager(playManager_SPlayerManager);
  }

  @Override
  public void bind(SItemPlayerView object, EpoxyModel previousModel) {
    // If the previous model is of another class, nothing can be compared field by field, so the
    // full bind runs instead.
    if (!(previousModel instanceof SItemPlayerViewModel_)) {
      bind(object);
      return;
    }
    SItemPlayerViewModel_ that = (SItemPlayerViewModel_) previousModel;
    // The base bind runs on both paths: directly here, and through bind(object) in the fallback
    // above.
    super.bind(object);
    // Each value is pushed only when it differs from the previous model's value. For example, if
    // only currentDuration moves from 10 to 11, the sole view call is currentDuration(11).
    if (likeCount_String != null ? !likeCount_String.equals(that.likeCount_String) : that.likeCount_String != null) {
      object.likeCount(likeCount_String);
    }
    // A listener is re-pushed only when exactly one of the two models has it null, the same rule
    // that equals uses.
    if ((onSmallPlayClickListener_OnClickListener == null) != (that.onSmallPlayClickListener_OnClickListener == null)) {
      object.setOnSmallPlayClickListener(onSmallPlayClickListener_OnClickListener);
    }
    if (duration_Int != that.duration_Int) {
      object.duration(duration_Int);
    }
    if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
      object.cover(cover_String);
    }
    if (playStatus_Boolean != that.playStatus_Boolean) {
      object.playStatus(playStatus_Boolean);
    }
    if ((onShareClickListener_OnClickListener == null) != (that.onShareClickListener_OnClickListener == null)) {
      object.setOnShareClickListener(onShareClickListener_OnClickListener);
    }
    if ((onBackClickListener_OnClickListener == null) != (that.onBackClickListener_OnClickListener == null)) {
      object.setOnBackClickListener(onBackClickListener_OnClickListener);
    }
    if (shareText_String != null ? !shareText_String.equals(that.shareText_String) : that.shareText_String != null) {
      object.shareText(shareText_String);
    }
    if ((onPlayClickListener_OnClickListener == null) != (that.onPlayClickListener_OnClickListener == null)) {
      object.setOnPlayClickListener(onPlayClickListener_OnClickListener);
    }
    // Float.compare keeps this test in step with equals, so a change from 0.0f to -0.0f is pushed.
    if (Float.compare(that.playSpeed_Float, playSpeed_Float) != 0) {
      object.playSpeed(playSpeed_Float);
    }
    if ((onFeedBackClickListener_OnClickListener == null) != (that.onFeedBackClickListener_OnClickListener == null)) {
      object.setOnFeedBackClickListener(onFeedBackClickListener_OnClickListener);
    }
    if (summary_String != null ? !summary_String.equals(that.summary_String) : that.summary_String != null) {
      object.summary(summary_String);
    }
    if ((onFullScreenClickListener_OnClickListener == null) != (that.onFullScreenClickListener_OnClickListener == null)) {
      object.setOnFullScreenClickListener(onFullScreenClickListener_OnClickListener);
    }
    if (index_Int != that.index_Int) {
      object.index(index_Int);
    }
    if (sectionId_String != null ? !sectionId_String.equals(that.sectionId_String) : that.sectionId_String != null) {
      object.sectionId(sectionId_String);
    }
    if (likeState_Int != that.likeState_Int) {
      object.likeState(likeState_Int);
    }
    if (initialIndex_Int != that.initialIndex_Int) {
      object.initialIndex(initialIndex_Int);
    }
    if ((onSeekBarChangeListener_OnSeekBarChangeListener == null) != (that.onSeekBarChangeListener_OnSeekBarChangeListener == null)) {
      object.setOnSeekBarChangeListener(onSeekBarChangeListener_OnSeekBarChangeListener);
    }
    if (shareTask_Boolean != that.shareTask_Boolean) {
      object.shareTask(shareTask_Boolean);
    }
    if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
      object.name(name_String);
    }
    if (currentDuration_Int != that.currentDuration_Int) {
      object.currentDuration(currentDuration_Int);
    }
    if (enableSeekBar_Boolean != that.enableSeekBar_Boolean) {
      object.enableSeekBar(enableSeekBar_Boolean);
    }
    if ((onDirClickListener_OnClickListener == null) != (that.onDirClickListener_OnClickListener == null)) {
      object.setOnDirClickListener(onDirClickListener_OnClickListener);
    }
    if (showCover_Boolean != null ? !showCover_Boolean.equals(that.showCover_Boolean) : that.showCover_Boolean != null) {
      object.showCover(showCover_Boolean);
    }
    if ((onLikeClickListener_OnClickListener == null) != (that.onLikeClickListener_OnClickListener == null)) {
      object.setOnLikeClickListener(onLikeClickListener_OnClickListener);
    }
    // playManager is compared with SPlayerManager.equals, and it is handed to the view only when
    // that comparison fails.
    if (playManager_SPlayerManager != null ? !playManager_SPlayerManager.equals(that.playManager_SPlayerManager) : that.playManager_SPlayerManager != null) {
      object.playManager(playManager_SPlayerManager);
    }
  }

  @Override
  public void unbind(SItemPlayerView object) {
    // The base unbind and then the unbound listener run while the view still holds its listeners.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // All nine view listeners are set to null, so the view no longer calls this model's callbacks
    // while it waits to be reused. Data values are left on the view until the next bind overwrites
    // them.
    object.setOnFeedBackClickListener(null);
    object.setOnShareClickListener(null);
    object.setOnFullScreenClickListener(null);
    object.setOnPlayClickListener(null);
    object.setOnSmallPlayClickListener(null);
    object.setOnBackClickListener(null);
    object.setOnDirClickListener(null);
    object.setOnLikeClickListener(null);
    object.setOnSeekBarChangeListener(null);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SItemPlayerView object, final int position) {
    // This fails with the given message if any setter ran after addTo. The position is passed
    // along for the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SItemPlayerView object, int position) {
    // The order is: the bound listener with the adapter position, then a check that neither the
    // bind nor the listener changed the model, then useProps after every setter from bind has run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public SItemPlayerViewModel_ reset() {
    // Every listener, value and required-value bit returns to its starting state. All four
    // required values must therefore be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    name_String = null;
    playManager_SPlayerManager = null;
    summary_String = null;
    duration_Int = 0;
    likeCount_String = null;
    likeState_Int = 0;
    currentDuration_Int = 0;
    sectionId_String = null;
    index_Int = 0;
    initialIndex_Int = 0;
    cover_String = null;
    playStatus_Boolean = false;
    showCover_Boolean = null;
    enableSeekBar_Boolean = false;
    playSpeed_Float = 0.0F;
    shareTask_Boolean = false;
    shareText_String = null;
    onFeedBackClickListener_OnClickListener = null;
    onShareClickListener_OnClickListener = null;
    onFullScreenClickListener_OnClickListener = null;
    onPlayClickListener_OnClickListener = null;
    onSmallPlayClickListener_OnClickListener = null;
    onBackClickListener_OnClickListener = null;
    onDirClickListener_OnClickListener = null;
    onLikeClickListener_OnClickListener = null;
    onSeekBarChangeListener_OnSeekBarChangeListener = null;
    // The base model's state is reset last, after this model's fields.
    super.reset();
    return this;
  }

  @Override
  public SItemPlayerViewModel_ cover(@Nullable String cover) {
    // Each setter calls onMutation first, so Epoxy can reject a change to a model that has already
    // been added. The value is then stored, and this is returned for chaining.
    onMutation();
    this.cover_String = cover;
    return this;
  }

  /**
   * The getters return the stored field unchanged, which is null or the default until the matching
   * setter is called.
   */
  @Nullable
  public String cover() {
    return cover_String;
  }

  @Override
  public SItemPlayerViewModel_ currentDuration(int currentDuration) {
    // No range is checked. Negative values and values above duration are stored and bound as
    // given.
    onMutation();
    this.currentDuration_Int = currentDuration;
    return this;
  }

  public int currentDuration() {
    return currentDuration_Int;
  }

  @Override
  public SItemPlayerViewModel_ duration(int duration) {
    onMutation();
    this.duration_Int = duration;
    return this;
  }

  public int duration() {
    return duration_Int;
  }

  @Override
  public SItemPlayerViewModel_ enableSeekBar(boolean enableSeekBar) {
    onMutation();
    this.enableSeekBar_Boolean = enableSeekBar;
    return this;
  }

  public boolean enableSeekBar() {
    return enableSeekBar_Boolean;
  }

  @Override
  public SItemPlayerViewModel_ index(int index) {
    // index and initialIndex are separate fields with separate view setters. Changing one never
    // touches the other.
    onMutation();
    this.index_Int = index;
    return this;
  }

  public int index() {
    return index_Int;
  }

  @Override
  public SItemPlayerViewModel_ initialIndex(int initialIndex) {
    onMutation();
    this.initialIndex_Int = initialIndex;
    return this;
  }

  public int initialIndex() {
    return initialIndex_Int;
  }

  @Override
  public SItemPlayerViewModel_ likeCount(@Nullable String likeCount) {
    onMutation();
    this.likeCount_String = likeCount;
    return this;
  }

  @Nullable
  public String likeCount() {
    return likeCount_String;
  }

  @Override
  public SItemPlayerViewModel_ likeState(int likeState) {
    onMutation();
    this.likeState_Int = likeState;
    return this;
  }

  public int likeState() {
    return likeState_Int;
  }

  @Override
  public SItemPlayerViewModel_ name(@NonNull String name) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // as it was.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // Bit 0 is the flag that addTo reads for name.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.name_String = name;
    return this;
  }

  @NonNull
  public String name() {
    // Returns null if name has not been set yet, or after reset.
    return name_String;
  }

  @Override
  public SItemPlayerViewModel_ onSeekBarChangeListener(@Nullable SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
    onMutation();
    // A null argument is accepted here; it clears the listener, and bind then passes null to the
    // view.
    this.onSeekBarChangeListener_OnSeekBarChangeListener = onSeekBarChangeListener;
    return this;
  }

  @Nullable
  public SeekBar.OnSeekBarChangeListener onSeekBarChangeListener() {
    return onSeekBarChangeListener_OnSeekBarChangeListener;
  }

  @Override
  public SItemPlayerViewModel_ playManager(@NonNull SPlayerManager playManager) {
    // The same null guard as name. Bit 1 is set only after the guard passes.
    if (playManager == null) {
      throw new IllegalArgumentException("playManager cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.playManager_SPlayerManager = playManager;
    return this;
  }

  @NonNull
  public SPlayerManager playManager() {
    // Returns null until playManager(SPlayerManager) has been called, or after reset.
    return playManager_SPlayerManager;
  }

  @Override
  public SItemPlayerViewModel_ playSpeed(float playSpeed) {
    onMutation();
    // Any float is stored, including NaN and negative values; only equality checks look at it.
    this.playSpeed_Float = playSpeed;
    return this;
  }

  public float playSpeed() {
    return playSpeed_Float;
  }

  @Override
  public SItemPlayerViewModel_ playStatus(boolean playStatus) {
    onMutation();
    // Stored as a primitive, so the view always receives true or false, never null.
    this.playStatus_Boolean = playStatus;
    return this;
  }

  public boolean playStatus() {
    return playStatus_Boolean;
  }

  @Override
  public SItemPlayerViewModel_ sectionId(@NonNull String sectionId) {
    // The same null guard as the other required setters, followed by bit 7.
    if (sectionId == null) {
      throw new IllegalArgumentException("sectionId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.sectionId_String = sectionId;
    return this;
  }

  @NonNull
  public String sectionId() {
    // Returns null until sectionId has been set, or after reset.
    return sectionId_String;
  }

  @Override
  public SItemPlayerViewModel_ shareTask(boolean shareTask) {
    onMutation();
    this.shareTask_Boolean = shareTask;
    return this;
  }

  public boolean shareTask() {
    return shareTask_Boolean;
  }

  @Override
  public SItemPlayerViewModel_ shareText(@Nullable String shareText) {
    onMutation();
    // Null is a valid value. It is stored and bound to the view as given.
    this.shareText_String = shareText;
    return this;
  }

  @Nullable
  public String shareText() {
    return shareText_String;
  }

  @Override
  public SItemPlayerViewModel_ showCover(@Nullable Boolean showCover) {
    onMutation();
    // Unlike the other flags, null is accepted and forwarded to the view.
    this.showCover_Boolean = showCover;
    return this;
  }

  @Nullable
  public Boolean showCover() {
    return showCover_Boolean;
  }

  @Override
  public SItemPlayerViewModel_ summary(@NonNull String summary) {
    // The same null guard, followed by bit 2, which addTo checks before any other required value.
    if (summary == null) {
      throw new IllegalArgumentException("summary cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.summary_String = summary;
    return this;
  }

  @NonNull
  public String summary() {
    return summary_String;
  }

  @Override
  public SItemPlayerViewModel_ onBackClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The model-aware overload wraps the listener in WrappedEpoxyModelClickListener, which is a
    // View.OnClickListener. Passing null clears the field rather than wrapping null. Each call
    // stores a new wrapper, but equality depends only on null-ness, so rebuilding a row with the
    // same listener does not make it look changed.
    onMutation();
    if (listener == null) {
      this.onBackClickListener_OnClickListener = null;
    } else {
      this.onBackClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onBackClickListener(@Nullable OnClickListener onBackClickListener) {
    onMutation();
    // The plain overload stores the listener as given. Both overloads write the same field, so
    // whichever runs last wins.
    this.onBackClickListener_OnClickListener = onBackClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onBackClickListener() {
    // If the model-aware overload was used, this returns the wrapper, not the original
    // OnModelClickListener.
    return onBackClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onDirClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule as onBackClickListener, applied to the dir listener.
    onMutation();
    if (listener == null) {
      this.onDirClickListener_OnClickListener = null;
    } else {
      this.onDirClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onDirClickListener(@Nullable OnClickListener onDirClickListener) {
    // Overwrites anything set through the model-aware overload above.
    onMutation();
    this.onDirClickListener_OnClickListener = onDirClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onDirClickListener() {
    return onDirClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onFeedBackClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the feedback listener.
    onMutation();
    if (listener == null) {
      this.onFeedBackClickListener_OnClickListener = null;
    } else {
      this.onFeedBackClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onFeedBackClickListener(
      @Nullable OnClickListener onFeedBackClickListener) {
    onMutation();
    this.onFeedBackClickListener_OnClickListener = onFeedBackClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onFeedBackClickListener() {
    return onFeedBackClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onFullScreenClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the full screen listener.
    onMutation();
    if (listener == null) {
      this.onFullScreenClickListener_OnClickListener = null;
    } else {
      this.onFullScreenClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onFullScreenClickListener(
      @Nullable OnClickListener onFullScreenClickListener) {
    onMutation();
    this.onFullScreenClickListener_OnClickListener = onFullScreenClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onFullScreenClickListener() {
    return onFullScreenClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onLikeClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the like listener, whose view counterpart unbind
    // clears.
    onMutation();
    if (listener == null) {
      this.onLikeClickListener_OnClickListener = null;
    } else {
      this.onLikeClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onLikeClickListener(@Nullable OnClickListener onLikeClickListener) {
    onMutation();
    this.onLikeClickListener_OnClickListener = onLikeClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onLikeClickListener() {
    return onLikeClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onPlayClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the play listener. The small play listener below is
    // a separate field and view setter.
    onMutation();
    if (listener == null) {
      this.onPlayClickListener_OnClickListener = null;
    } else {
      this.onPlayClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onPlayClickListener(@Nullable OnClickListener onPlayClickListener) {
    onMutation();
    this.onPlayClickListener_OnClickListener = onPlayClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onPlayClickListener() {
    return onPlayClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onShareClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the share listener.
    onMutation();
    if (listener == null) {
      this.onShareClickListener_OnClickListener = null;
    } else {
      this.onShareClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onShareClickListener(@Nullable OnClickListener onShareClickListener) {
    onMutation();
    this.onShareClickListener_OnClickListener = onShareClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onShareClickListener() {
    return onShareClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onSmallPlayClickListener(
      @Nullable OnModelClickListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The same wrap-or-clear rule, applied to the small play listener.
    onMutation();
    if (listener == null) {
      this.onSmallPlayClickListener_OnClickListener = null;
    } else {
      this.onSmallPlayClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onSmallPlayClickListener(
      @Nullable OnClickListener onSmallPlayClickListener) {
    onMutation();
    this.onSmallPlayClickListener_OnClickListener = onSmallPlayClickListener;
    return this;
  }

  @Nullable
  public OnClickListener onSmallPlayClickListener() {
    return onSmallPlayClickListener_OnClickListener;
  }

  @Override
  public SItemPlayerViewModel_ onBind(
      OnModelBoundListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The listener is stored without a null check, so passing null removes it. It is invoked from
    // handlePostBind with the adapter position.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onUnbind(
      OnModelUnboundListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The stored listener is called from unbind before the view's click listeners are cleared.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The stored listener is forwarded from onVisibilityStateChanged(int, SItemPlayerView) below.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SItemPlayerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemPlayerViewModel_, SItemPlayerView> listener) {
    // The stored listener is forwarded from onVisibilityChanged below, with the model itself as
    // the first argument.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemPlayerView object) {
    // The model's own listener gets the state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemPlayerView object) {
    // The percentages and pixel sizes are passed through in the same order, height before width,
    // and then the base model handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SItemPlayerViewModel_ show(boolean show) {
    // show, show() and hide only delegate to the base model's visibility flag and return this for
    // chaining.
    super.show(show);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemPlayerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getViewType() {
    // Returns 0 in place of a layout id, because this row type has no layout resource.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws, because the view is built in code by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full span count, so in a 4-span grid it returns 4 at every
    // position.
    return totalSpanCount;
  }

  @Override
  public SItemPlayerViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The callback is stored by the base model, and this model is returned for chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(long id) {
    // Each id overload hands its keys to the base model's id handling and returns this, so an id
    // can sit anywhere in a builder chain.
    super.id(id);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(@Nullable Number... ids) {
    // Numbers, pairs of longs and char sequence keys are all combined by the base class into its
    // single id.
    super.id(ids);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SItemPlayerViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because a layout resource cannot replace the view that buildView creates.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }
}
