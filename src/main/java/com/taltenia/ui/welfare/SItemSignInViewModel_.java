/*
 * Holds the display state for one sign-in row in an Epoxy list and pushes it onto an
 * SItemSignInView built in code. A controller fills the model through chained setters; each one
 * calls onMutation, and three of them also mark a bit in assignedAttributes_epoxyGeneratedModel.
 * addTo then requires that watchSignAdNum was set. A first bind copies every value to the view,
 * while bind with a previous model copies only the values that differ. handlePostBind calls
 * useProps after the setters have run, and unbind detaches the check-in listener from the view.
 */
package com.taltenia.ui.welfare;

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
import com.taltenia.data.MemberSignResponse;
import com.taltenia.ui.base.SBaseListener;

import java.util.BitSet;
import java.util.List;

/**
 * Views come from buildView rather than a layout resource, so both layout and getDefaultLayout
 * throw.
 */
public class SItemSignInViewModel_ extends EpoxyModel<SItemSignInView> implements GeneratedModel<SItemSignInView>, SItemSignInViewModelBuilder {
  /**
   * These four listeners count in equals and hashCode only by whether they are null, so swapping
   * one non-null lambda for another does not make two models unequal.
   */
  private OnModelBoundListener<SItemSignInViewModel_, SItemSignInView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SItemSignInViewModel_, SItemSignInView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SItemSignInViewModel_, SItemSignInView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SItemSignInViewModel_, SItemSignInView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bits 5, 6 and 7 are read or written here: 5 marks watchSignAdNum as set, 6 marks
   * signToday and 7 marks showTask. Bits 6 and 7 let bind tell "never set" apart from "set to
   * null".
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
  private boolean selectShowGroup_Boolean = false;
  private int signWatchAdState_Int = 0;
  private boolean isWatchSignAd_Boolean = false;
  private boolean signRemindState_Boolean = false;
  private boolean selectShowRemind_Boolean = false;
  @NonNull
  private String watchSignAdNum_String;
  /**
   * An explicit null here still counts as assigned, through bit 6. bind then passes null to
   * setSignToday(Boolean) instead of calling the no-argument setSignToday().
   */
  @Nullable
  private Boolean signToday_Boolean = null;
  /**
   * Same rule as signToday but tracked by bit 7. An explicit null goes to showTask(Boolean);
   * leaving it unset makes bind call showTask().
   */
  @Nullable
  private Boolean showTask_Boolean = null;
  @Nullable
  private List<MemberSignResponse> signList_List = null;
  @Nullable
  private SBaseListener<String> checkInClickListener_SBaseListener = null;

  /**
   * The controller receives the model first and the bit-5 check runs afterwards. A row whose
   * watchSignAdNum was never given fails here with IllegalStateException, not later during bind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setWatchSignAdNum");
    }
  }

  /**
   * Value fields compare by value, and the five listeners compare only by presence. This keeps a
   * rebuilt model with fresh lambdas equal to the previous one, so diffing does not rebind for
   * that alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SItemSignInViewModel_)) {
      return false;
    }
    // The base class comparison, including the id, runs before any field of this class is looked
    // at.
    if (!super.equals(o)) {
      return false;
    }
    SItemSignInViewModel_ that = (SItemSignInViewModel_) o;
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
    if (selectShowGroup_Boolean != that.selectShowGroup_Boolean) {
      return false;
    }
    if (signWatchAdState_Int != that.signWatchAdState_Int) {
      return false;
    }
    if (isWatchSignAd_Boolean != that.isWatchSignAd_Boolean) {
      return false;
    }
    if (signRemindState_Boolean != that.signRemindState_Boolean) {
      return false;
    }
    if (selectShowRemind_Boolean != that.selectShowRemind_Boolean) {
      return false;
    }
    if (watchSignAdNum_String != null ? !watchSignAdNum_String.equals(that.watchSignAdNum_String) : that.watchSignAdNum_String != null) {
      return false;
    }
    if (signToday_Boolean != null ? !signToday_Boolean.equals(that.signToday_Boolean) : that.signToday_Boolean != null) {
      return false;
    }
    if (showTask_Boolean != null ? !showTask_Boolean.equals(that.showTask_Boolean) : that.showTask_Boolean != null) {
      return false;
    }
    if (signList_List != null ? !signList_List.equals(that.signList_List) : that.signList_List != null) {
      return false;
    }
    if ((checkInClickListener_SBaseListener == null) != (that.checkInClickListener_SBaseListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field so equal models hash alike. Each listener adds 1 or 0 for
   * presence, so two models that differ only in which non-null listener they hold get the same
   * hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (selectShowGroup_Boolean ? 1 : 0);
    result = 31 * result + signWatchAdState_Int;
    result = 31 * result + (isWatchSignAd_Boolean ? 1 : 0);
    result = 31 * result + (signRemindState_Boolean ? 1 : 0);
    result = 31 * result + (selectShowRemind_Boolean ? 1 : 0);
    result = 31 * result + (watchSignAdNum_String != null ? watchSignAdNum_String.hashCode() : 0);
    result = 31 * result + (signToday_Boolean != null ? signToday_Boolean.hashCode() : 0);
    result = 31 * result + (showTask_Boolean != null ? showTask_Boolean.hashCode() : 0);
    result = 31 * result + (signList_List != null ? signList_List.hashCode() : 0);
    result = 31 * result + (checkInClickListener_SBaseListener != null ? 1 : 0);
    return result;
  }

  /**
   * The four lifecycle listeners are left out of the string; the check-in listener is printed
   * through its own toString.
   */
  @Override
  public String toString() {
    return "SItemSignInViewModel_{"
        + "selectShowGroup_Boolean=" + selectShowGroup_Boolean
        + ", signWatchAdState_Int=" + signWatchAdState_Int
        + ", isWatchSignAd_Boolean=" + isWatchSignAd_Boolean
        + ", signRemindState_Boolean=" + signRemindState_Boolean
        + ", selectShowRemind_Boolean=" + selectShowRemind_Boolean
        + ", watchSignAdNum_String=" + watchSignAdNum_String
        + ", signToday_Boolean=" + signToday_Boolean
        + ", showTask_Boolean=" + showTask_Boolean
        + ", signList_List=" + signList_List
        + ", checkInClickListener_SBaseListener=" + checkInClickListener_SBaseListener
        + "}"
        + super.toString();
  }

  /**
   * The row fills the parent's width and wraps its content's height. MarginLayoutParams lets a
   * parent that honours margins lay it out without swapping the params.
   */
  @Override
  public SItemSignInView buildView(ViewGroup parent) {
    SItemSignInView view = new SItemSignInView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Passing null is allowed; bind then hands null to setCheckInClickListener.
   */
  public SItemSignInViewModel_ checkInClickListener(
      @Nullable SBaseListener<String> checkInClickListener) {
    // Every setter calls onMutation before writing, so the base class can catch changes made after
    // the model was added to a controller.
    onMutation();
    this.checkInClickListener_SBaseListener = checkInClickListener;
    return this;
  }

  /**
   * The user's bound listener runs before the state check. A listener that mutates the model is
   * therefore reported with the "changed during the bind call" message.
   */
  @Override
  public void handlePostBind(final SItemSignInView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps comes last, after every setter in bind or the diffing bind has already run on this
    // view.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final SItemSignInView object,
      final int position) {
    // This only checks the model; it writes nothing to the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Overrides of the base builder methods here and below only narrow the return type so chained
   * calls keep this model type.
   */
  @Override
  public SItemSignInViewModel_ hide() {
    super.hide();
    return this;
  }

  public SItemSignInViewModel_ isWatchSignAd(boolean isWatchSignAd) {
    onMutation();
    this.isWatchSignAd_Boolean = isWatchSignAd;
    return this;
  }

  @Override
  public SItemSignInViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public SItemSignInViewModel_ onBind(
      OnModelBoundListener<SItemSignInViewModel_, SItemSignInView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  public SItemSignInViewModel_ onUnbind(
      OnModelUnboundListener<SItemSignInViewModel_, SItemSignInView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Clearing the bit set also forgets which of signToday, showTask and watchSignAdNum were set.
   * After reset, bind falls back to the no-argument setters and addTo again requires
   * watchSignAdNum.
   */
  @Override
  public SItemSignInViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    selectShowGroup_Boolean = false;
    signWatchAdState_Int = 0;
    isWatchSignAd_Boolean = false;
    signRemindState_Boolean = false;
    selectShowRemind_Boolean = false;
    watchSignAdNum_String = null;
    signToday_Boolean = null;
    showTask_Boolean = null;
    signList_List = null;
    checkInClickListener_SBaseListener = null;
    // The base reset runs after this class's fields are cleared.
    super.reset();
    return this;
  }

  public SItemSignInViewModel_ selectShowGroup(boolean selectShowGroup) {
    onMutation();
    this.selectShowGroup_Boolean = selectShowGroup;
    return this;
  }

  public SItemSignInViewModel_ selectShowRemind(boolean selectShowRemind) {
    onMutation();
    this.selectShowRemind_Boolean = selectShowRemind;
    return this;
  }

  public SItemSignInViewModel_ showTask(@Nullable Boolean showTask) {
    // The bit is set even when showTask is null, so a null given on purpose is passed on rather
    // than replaced by the default.
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.showTask_Boolean = showTask;
    return this;
  }

  public SItemSignInViewModel_ signList(@Nullable List<MemberSignResponse> signList) {
    onMutation();
    this.signList_List = signList;
    return this;
  }

  public SItemSignInViewModel_ signRemindState(boolean signRemindState) {
    onMutation();
    this.signRemindState_Boolean = signRemindState;
    return this;
  }

  public SItemSignInViewModel_ signToday(@Nullable Boolean signToday) {
    // As with showTask, a null argument still marks signToday as assigned.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.signToday_Boolean = signToday;
    return this;
  }

  public SItemSignInViewModel_ signWatchAdState(int signWatchAdState) {
    onMutation();
    this.signWatchAdState_Int = signWatchAdState;
    return this;
  }

  /**
   * The unbound listener sees the view while the check-in listener is still attached. The listener
   * is cleared after that call, so a recycled view stops calling into this model's listener.
   */
  @Override
  public void unbind(SItemSignInView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCheckInClickListener(null);
  }

  /**
   * A null argument throws before the bit is set or onMutation runs, so a failed call leaves the
   * model unchanged.
   */
  public SItemSignInViewModel_ watchSignAdNum(@NonNull String watchSignAdNum) {
    if (watchSignAdNum == null) {
      throw new IllegalArgumentException("watchSignAdNum cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.watchSignAdNum_String = watchSignAdNum;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A full bind pushes every value, with no diffing. For signToday and showTask, the bit decides
   * between the one-argument setter and the no-argument default.
   */
  @Override
  public void bind(SItemSignInView object) {
    super.bind(object);
    object.setSignList(signList_List);
    object.setCheckInClickListener(checkInClickListener_SBaseListener);
    object.signWatchAdState(signWatchAdState_Int);
    object.selectShowGroup(selectShowGroup_Boolean);
    object.isWatchSignAd(isWatchSignAd_Boolean);
    object.signRemindState(signRemindState_Boolean);
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setSignToday(signToday_Boolean);
    } else {
      object.setSignToday();
    }
    object.selectShowRemind(selectShowRemind_Boolean);
    object.setWatchSignAdNum(watchSignAdNum_String);
    if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.showTask(showTask_Boolean);
    } else {
      object.showTask();
    }
  }

  /**
   * Any previous model of another type falls back to a full bind. Otherwise each value goes to the
   * view only if it differs from the previous model's value, using the same comparisons as equals.
   */
  @Override
  public void bind(SItemSignInView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SItemSignInViewModel_)) {
      bind(object);
      return;
    }
    SItemSignInViewModel_ that = (SItemSignInViewModel_) previousModel;
    super.bind(object);
    if (signList_List != null ? !signList_List.equals(that.signList_List) : that.signList_List != null) {
      object.setSignList(signList_List);
    }
    // Only a change between null and non-null is pushed. If both models hold non-null listeners,
    // the view keeps the one already attached.
    if ((checkInClickListener_SBaseListener == null) != (that.checkInClickListener_SBaseListener == null)) {
      object.setCheckInClickListener(checkInClickListener_SBaseListener);
    }
    if (signWatchAdState_Int != that.signWatchAdState_Int) {
      object.signWatchAdState(signWatchAdState_Int);
    }
    if (selectShowGroup_Boolean != that.selectShowGroup_Boolean) {
      object.selectShowGroup(selectShowGroup_Boolean);
    }
    if (isWatchSignAd_Boolean != that.isWatchSignAd_Boolean) {
      object.isWatchSignAd(isWatchSignAd_Boolean);
    }
    if (signRemindState_Boolean != that.signRemindState_Boolean) {
      object.signRemindState(signRemindState_Boolean);
    }
    // Four cases follow. If this model set signToday and the previous did not, the value is
    // pushed. If both set it, it is pushed only when it differs. If only the previous set it, the
    // no-argument default is restored. If neither did, nothing is called. For example, this model
    // TRUE and previous unset gives setSignToday(TRUE).
    if (assignedAttributes_epoxyGeneratedModel.get(6)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(6)) {
        object.setSignToday(signToday_Boolean);
      } else if (signToday_Boolean != null ? !signToday_Boolean.equals(that.signToday_Boolean) : that.signToday_Boolean != null) {
        object.setSignToday(signToday_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(6)) {
      object.setSignToday();
    }
    if (selectShowRemind_Boolean != that.selectShowRemind_Boolean) {
      object.selectShowRemind(selectShowRemind_Boolean);
    }
    // A null here can only happen if addTo's check was bypassed. The null-safe comparison still
    // pushes any change, including one to or from null.
    if (watchSignAdNum_String != null ? !watchSignAdNum_String.equals(that.watchSignAdNum_String) : that.watchSignAdNum_String != null) {
      object.setWatchSignAdNum(watchSignAdNum_String);
    }
    // showTask follows the same four cases as signToday, using bit 7.
    if (assignedAttributes_epoxyGeneratedModel.get(7)) {
      if (!that.assignedAttributes_epoxyGeneratedModel.get(7)) {
        object.showTask(showTask_Boolean);
      } else if (showTask_Boolean != null ? !showTask_Boolean.equals(that.showTask_Boolean) : that.showTask_Boolean != null) {
        object.showTask(showTask_Boolean);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(7)) {
      object.showTask();
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public SItemSignInViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SItemSignInViewModel_, SItemSignInView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * The model's own listener is notified before the base class handles the event.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SItemSignInView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SItemSignInViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SItemSignInViewModel_, SItemSignInView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Same order as onVisibilityChanged: the listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SItemSignInView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SItemSignInViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SItemSignInViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SItemSignInViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The row spans every column, so with totalSpanCount 4 it returns 4. No callback passed to
   * spanSizeOverride is read here.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public SItemSignInViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SItemSignInViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SItemSignInViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SItemSignInViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SItemSignInViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SItemSignInViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Getters return the stored field as it is, without copying; signList hands back the same list
   * the caller set.
   */
  @Nullable
  public SBaseListener<String> checkInClickListener() {
    return checkInClickListener_SBaseListener;
  }

  public boolean isWatchSignAd() {
    return isWatchSignAd_Boolean;
  }

  public boolean selectShowGroup() {
    return selectShowGroup_Boolean;
  }

  public boolean selectShowRemind() {
    return selectShowRemind_Boolean;
  }

  @Nullable
  public List<MemberSignResponse> signList() {
    return signList_List;
  }

  public boolean signRemindState() {
    return signRemindState_Boolean;
  }

  public int signWatchAdState() {
    return signWatchAdState_Int;
  }

  /**
   * A null here can mean either unset or set to null. Only the bit used in bind tells these apart.
   */
  @Nullable
  public Boolean showTask() {
    return showTask_Boolean;
  }

  @Nullable
  public Boolean signToday() {
    return signToday_Boolean;
  }

  @NonNull
  public String watchSignAdNum() {
    return watchSignAdNum_String;
  }
}
