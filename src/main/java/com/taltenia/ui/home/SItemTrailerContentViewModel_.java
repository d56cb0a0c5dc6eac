/*
 * Holds the display settings for one trailer-content row and applies them to an
 * SItemTrailerContentView when Epoxy binds it to a RecyclerView. Each setter stores a value and
 * returns this for chaining, and the bind methods later push the stored values onto the view.
 * addTo refuses the model unless dateEnglish was set, which it tracks with a bit in a BitSet.
 * equals and hashCode cover every stored value, so Epoxy's diffing can tell when a row changed;
 * bind(view, previousModel) then touches only the properties that differ. Listeners count only by
 * whether they are present, and because the view is built in code, both layout-resource methods
 * throw.
 */
package com.taltenia.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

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
import com.taltenia.data.trace.STraceTagBean;

import java.util.BitSet;

public class SItemTrailerContentViewModel_ extends EpoxyModel<SItemTrailerContentView>
        implements GeneratedModel<SItemTrailerContentView>, SItemTrailerContentViewModelBuilder {
    /**
     * Called from handlePostBind after each bind; equals and hashCode look only at whether it is
     * set, not at which listener it is.
     */
    private OnModelBoundListener<SItemTrailerContentViewModel_, SItemTrailerContentView>
            onModelBoundListener_Epoxy_GeneratedModel;
    private OnModelUnboundListener<SItemTrailerContentViewModel_, SItemTrailerContentView>
            onModelUnboundListener_Epoxy_GeneratedModel;
    private OnModelVisibilityStateChangedListener<SItemTrailerContentViewModel_,
            SItemTrailerContentView> onModelVisibilityStateChangedListener_Epoxy_GeneratedModel;
    private OnModelVisibilityChangedListener<SItemTrailerContentViewModel_,
            SItemTrailerContentView> onModelVisibilityChangedListener_Epoxy_GeneratedModel;
    /**
     * Records which required attributes have been assigned. Only bit 12 is used, set by
     * dateEnglish and checked in addTo; reset clears it. The 16 is only an initial size.
     */
    private final BitSet assignedAttributes_Epoxy_GeneratedModel = new BitSet(16);
    /**
     * All int properties start at 0 and return to 0 on reset; a full bind pushes them to the view
     * even when they are still 0.
     */
    private int outIndex_Int;
    private int inIndex_Int;
    private int remindMe_Int;
    private int background_Int;
    private int coverWidth_Int;
    private int coverHeight_Int;
    private int marginLeft_Int;
    private int marginRight_Int;
    private int marginTop_Int;
    private int marginBottom_Int;
    /**
     * Boxed so that "not set" (null) differs from 0; it is compared with equals wherever it is
     * checked.
     */
    private Integer totalCount_Integer;
    private STraceTagBean itemTag_STraceTagBean;
    private String cover_String;
    /**
     * Required property, left out of the initializer block below, so it stays null until
     * dateEnglish(String) runs; addTo throws if that never happened.
     */
    private String dateEnglish_String;
    /**
     * This and the item click listener are compared only by null versus non-null, so replacing one
     * non-null listener with another leaves the models equal, and the partial bind does not push
     * the new one.
     */
    private SItemTrailerContentView.OnRemindClickListener remindClick_OnRemindClickListener;
    private View.OnClickListener onItemClickListener_OnClickListener;

    {
        // Initial values for every optional property; reset restores the same values, plus a null
        // dateEnglish.
        outIndex_Int = 0;
        inIndex_Int = 0;
        remindMe_Int = 0;
        background_Int = 0;
        coverWidth_Int = 0;
        coverHeight_Int = 0;
        marginLeft_Int = 0;
        marginRight_Int = 0;
        marginTop_Int = 0;
        marginBottom_Int = 0;
        totalCount_Integer = null;
        itemTag_STraceTagBean = null;
        cover_String = null;
        remindClick_OnRemindClickListener = null;
        onItemClickListener_OnClickListener = null;
    }

    @Override
    public SItemTrailerContentView buildView(ViewGroup parent) {
        // The row view is created in code from the parent's context rather than inflated from a
        // layout.
        SItemTrailerContentView view = new SItemTrailerContentView(parent.getContext());
        // MarginLayoutParams gives the view margin fields to hold; both width and height wrap the
        // content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SItemTrailerContentView object,
            final int position) {
        // Fails if the model's state changed after it was added to the controller, which would
        // mean a setter ran after addTo and the diff result is stale.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SItemTrailerContentView object, int position) {
        // The bound listener runs before the second check, so a listener that mutates this model
        // trips that check.
        if (onModelBoundListener_Epoxy_GeneratedModel != null) {
            onModelBoundListener_Epoxy_GeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs last, after bind has pushed every property and after the bound listener, so the
        // view sees one complete set of values.
        object.useProps();
    }

    @Override
    public void bind(final SItemTrailerContentView object) {
        super.bind(object);
        object.outIndex(outIndex_Int);
        object.dateEnglish(dateEnglish_String);
        object.setRemindClick(remindClick_OnRemindClickListener);
        object.itemTag(itemTag_STraceTagBean);
        object.setOnItemClickListener(onItemClickListener_OnClickListener);
        object.remindMe(remindMe_Int);
        object.totalCount(totalCount_Integer);
        object.marginLeft(marginLeft_Int);
        object.coverHeight(coverHeight_Int);
        object.marginRight(marginRight_Int);
        object.cover(cover_String);
        object.inIndex(inIndex_Int);
        object.background(background_Int);
        object.coverWidth(coverWidth_Int);
        object.marginBottom(marginBottom_Int);
        object.marginTop(marginTop_Int);
    }

    @Override
    public void bind(final SItemTrailerContentView object, EpoxyModel previousModel) {
        // A previous model of another type (or null, which fails instanceof) has nothing to
        // compare against, so this falls back to the full bind.
        if (!(previousModel instanceof SItemTrailerContentViewModel_)) {
            bind(object);
            return;
        }
        // Partial bind for a rebound view: each property is pushed only when it differs from the
        // previous model. Example: previous marginTop 8 and new 8 means no call; a new value of 12
        // calls marginTop(12).
        SItemTrailerContentViewModel_ that = (SItemTrailerContentViewModel_) previousModel;
        super.bind(object);
        if (outIndex_Int != that.outIndex_Int) {
            object.outIndex(outIndex_Int);
        }
        // Null-safe comparison: unequal when only one side is null, or when both are set and
        // equals returns false.
        if (dateEnglish_String != null ? !dateEnglish_String.equals(that.dateEnglish_String) : that.dateEnglish_String != null) {
            object.dateEnglish(dateEnglish_String);
        }
        // Pushed only when presence changes, for example null to set; a different non-null
        // listener is not pushed here.
        if ((remindClick_OnRemindClickListener == null) != (that.remindClick_OnRemindClickListener == null)) {
            object.setRemindClick(remindClick_OnRemindClickListener);
        }
        // Relies on STraceTagBean.equals; with identity equality, every distinct bean instance
        // would be pushed again.
        if (itemTag_STraceTagBean != null ? !itemTag_STraceTagBean.equals(that.itemTag_STraceTagBean) : that.itemTag_STraceTagBean != null) {
            object.itemTag(itemTag_STraceTagBean);
        }
        if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener_OnClickListener);
        }
        if (remindMe_Int != that.remindMe_Int) {
            object.remindMe(remindMe_Int);
        }
        if (totalCount_Integer != null ? !totalCount_Integer.equals(that.totalCount_Integer) : that.totalCount_Integer != null) {
            object.totalCount(totalCount_Integer);
        }
        if (marginLeft_Int != that.marginLeft_Int) {
            object.marginLeft(marginLeft_Int);
        }
        if (coverHeight_Int != that.coverHeight_Int) {
            object.coverHeight(coverHeight_Int);
        }
        if (marginRight_Int != that.marginRight_Int) {
            object.marginRight(marginRight_Int);
        }
        if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
            object.cover(cover_String);
        }
        if (inIndex_Int != that.inIndex_Int) {
            object.inIndex(inIndex_Int);
        }
        if (background_Int != that.background_Int) {
            object.background(background_Int);
        }
        if (coverWidth_Int != that.coverWidth_Int) {
            object.coverWidth(coverWidth_Int);
        }
        if (marginBottom_Int != that.marginBottom_Int) {
            object.marginBottom(marginBottom_Int);
        }
        if (marginTop_Int != that.marginTop_Int) {
            object.marginTop(marginTop_Int);
        }
    }

    @Override
    public void unbind(SItemTrailerContentView object) {
        // Notifies the unbound listener first, then clears both click listeners so the recycled
        // view keeps none of this model's callbacks.
        super.unbind(object);
        if (onModelUnboundListener_Epoxy_GeneratedModel != null) {
            onModelUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
        }
        object.setRemindClick(null);
        object.setOnItemClickListener(null);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Takes every span of a grid row; with a span count of 3 it returns 3, so the row is full
        // width.
        return spanCount;
    }

    @Override
    public SItemTrailerContentViewModel_ background(int background) {
        // Every setter calls onMutation before storing, so a model changed after being added to a
        // controller is caught instead of quietly drifting from its diffed state.
        onMutation();
        this.background_Int = background;
        return this;
    }

    public int background() {
        return background_Int;
    }

    public SItemTrailerContentViewModel_ cover(@androidx.annotation.Nullable String cover) {
        onMutation();
        this.cover_String = cover;
        return this;
    }

    @androidx.annotation.Nullable
    public String cover() {
        return cover_String;
    }

    public SItemTrailerContentViewModel_ coverHeight(int coverHeight) {
        onMutation();
        this.coverHeight_Int = coverHeight;
        return this;
    }

    public int coverHeight() {
        return coverHeight_Int;
    }

    public SItemTrailerContentViewModel_ coverWidth(int coverWidth) {
        onMutation();
        this.coverWidth_Int = coverWidth;
        return this;
    }

    public int coverWidth() {
        return coverWidth_Int;
    }

    public SItemTrailerContentViewModel_ dateEnglish(@NonNull String dateEnglish) {
        // Null is rejected before bit 12 is set, so a failed call leaves the requirement unmet and
        // addTo will still throw.
        if (dateEnglish == null) {
            throw new IllegalArgumentException("dateEnglish cannot be null");
        }
        assignedAttributes_Epoxy_GeneratedModel.set(12);
        onMutation();
        this.dateEnglish_String = dateEnglish;
        return this;
    }

    @NonNull
    public String dateEnglish() {
        return dateEnglish_String;
    }

    public SItemTrailerContentViewModel_ inIndex(int inIndex) {
        onMutation();
        this.inIndex_Int = inIndex;
        return this;
    }

    public int inIndex() {
        return inIndex_Int;
    }

    public SItemTrailerContentViewModel_ itemTag(
            @androidx.annotation.Nullable STraceTagBean itemTag) {
        onMutation();
        this.itemTag_STraceTagBean = itemTag;
        return this;
    }

    @androidx.annotation.Nullable
    public STraceTagBean itemTag() {
        return itemTag_STraceTagBean;
    }

    public SItemTrailerContentViewModel_ marginBottom(int marginBottom) {
        onMutation();
        this.marginBottom_Int = marginBottom;
        return this;
    }

    public int marginBottom() {
        return marginBottom_Int;
    }

    public SItemTrailerContentViewModel_ marginLeft(int marginLeft) {
        onMutation();
        this.marginLeft_Int = marginLeft;
        return this;
    }

    public int marginLeft() {
        return marginLeft_Int;
    }

    public SItemTrailerContentViewModel_ marginRight(int marginRight) {
        onMutation();
        this.marginRight_Int = marginRight;
        return this;
    }

    public int marginRight() {
        return marginRight_Int;
    }

    public SItemTrailerContentViewModel_ marginTop(int marginTop) {
        onMutation();
        this.marginTop_Int = marginTop;
        return this;
    }

    public int marginTop() {
        return marginTop_Int;
    }

    public SItemTrailerContentViewModel_ outIndex(int outIndex) {
        onMutation();
        this.outIndex_Int = outIndex;
        return this;
    }

    public int outIndex() {
        return outIndex_Int;
    }

    public SItemTrailerContentViewModel_ remindClick(
            @androidx.annotation.Nullable SItemTrailerContentView.OnRemindClickListener remindClick) {
        onMutation();
        this.remindClick_OnRemindClickListener = remindClick;
        return this;
    }

    @androidx.annotation.Nullable
    public SItemTrailerContentView.OnRemindClickListener remindClick() {
        return remindClick_OnRemindClickListener;
    }

    public SItemTrailerContentViewModel_ remindMe(int remindMe) {
        onMutation();
        this.remindMe_Int = remindMe;
        return this;
    }

    public int remindMe() {
        return remindMe_Int;
    }

    public SItemTrailerContentViewModel_ totalCount(
            @androidx.annotation.Nullable Integer totalCount) {
        onMutation();
        this.totalCount_Integer = totalCount;
        return this;
    }

    @androidx.annotation.Nullable
    public Integer totalCount() {
        return totalCount_Integer;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SItemTrailerContentViewModel_ layout(@LayoutRes int layoutRes) {
        // Only the programmatic view from buildView is supported, so choosing a layout is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Setting a lifecycle listener counts as a mutation because its presence takes part in equals
     * and hashCode.
     */
    public SItemTrailerContentViewModel_ onBind(
            OnModelBoundListener<SItemTrailerContentViewModel_, SItemTrailerContentView> listener) {
        onMutation();
        this.onModelBoundListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    public SItemTrailerContentViewModel_ onUnbind(
            OnModelUnboundListener<SItemTrailerContentViewModel_, SItemTrailerContentView> listener) {
        onMutation();
        this.onModelUnboundListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    public SItemTrailerContentViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemTrailerContentViewModel_, SItemTrailerContentView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    public SItemTrailerContentViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemTrailerContentViewModel_, SItemTrailerContentView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState,
            final SItemTrailerContentView view) {
        // The custom listener runs before the base class handling, receiving this model and the
        // view.
        if (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
            onModelVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight,
            final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
            final SItemTrailerContentView view) {
        // Forwards the visible percentages and pixel sizes unchanged, then defers to the base
        // class.
        if (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null) {
            onModelVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public SItemTrailerContentViewModel_ onItemClickListener(
            @androidx.annotation.Nullable OnModelClickListener<SItemTrailerContentViewModel_, SItemTrailerContentView> onItemClickListener) {
        // Wraps the model-aware listener into a View.OnClickListener; null clears it. Both
        // overloads write the same field, so the last call wins.
        onMutation();
        if (onItemClickListener == null) {
            this.onItemClickListener_OnClickListener = null;
        } else {
            this.onItemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(onItemClickListener);
        }
        return this;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener onItemClickListener() {
        return onItemClickListener_OnClickListener;
    }

    public SItemTrailerContentViewModel_ onItemClickListener(
            @androidx.annotation.Nullable View.OnClickListener onItemClickListener) {
        onMutation();
        this.onItemClickListener_OnClickListener = onItemClickListener;
        return this;
    }

    @Override
    public String toString() {
        // Lists every stored property except the four lifecycle listeners, then appends the base
        // class's text.
        return "SItemTrailerContentViewModel_{"
                + "outIndex_Int=" + outIndex_Int
                + ", inIndex_Int=" + inIndex_Int
                + ", remindMe_Int=" + remindMe_Int
                + ", background_Int=" + background_Int
                + ", coverWidth_Int=" + coverWidth_Int
                + ", coverHeight_Int=" + coverHeight_Int
                + ", marginLeft_Int=" + marginLeft_Int
                + ", marginRight_Int=" + marginRight_Int
                + ", marginTop_Int=" + marginTop_Int
                + ", marginBottom_Int=" + marginBottom_Int
                + ", totalCount_Integer=" + totalCount_Integer
                + ", itemTag_STraceTagBean=" + itemTag_STraceTagBean
                + ", dateEnglish_String=" + dateEnglish_String
                + ", cover_String=" + cover_String
                + ", remindClick_OnRemindClickListener=" + remindClick_OnRemindClickListener
                + ", onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add and its debug validation run before the required check, so a model missing
        // dateEnglish has already been passed to the controller when the exception is thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_Epoxy_GeneratedModel.get(12)) {
            throw new IllegalStateException("A value is required for dateEnglish");
        }
    }

    @Override
    public boolean equals(Object o) {
        // Fields are compared in a fixed order; super.equals runs first and covers the state the
        // base class keeps, such as the id.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SItemTrailerContentViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SItemTrailerContentViewModel_ that = (SItemTrailerContentViewModel_) o;

        // The four lifecycle listeners count only by presence, matching hashCode, which adds 1 or
        // 0 for each.
        if ((onModelBoundListener_Epoxy_GeneratedModel == null) != (that.onModelBoundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_Epoxy_GeneratedModel == null) != (that.onModelUnboundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onModelVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if (outIndex_Int != that.outIndex_Int) {
            return false;
        }
        if (inIndex_Int != that.inIndex_Int) {
            return false;
        }
        if (remindMe_Int != that.remindMe_Int) {
            return false;
        }
        if (background_Int != that.background_Int) {
            return false;
        }
        if (coverWidth_Int != that.coverWidth_Int) {
            return false;
        }
        if (coverHeight_Int != that.coverHeight_Int) {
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
        // Nullable values use the same null-safe test as the partial bind, so equal models never
        // trigger an update there.
        if (totalCount_Integer != null ? !totalCount_Integer.equals(that.totalCount_Integer) : that.totalCount_Integer != null) {
            return false;
        }
        if (itemTag_STraceTagBean != null ? !itemTag_STraceTagBean.equals(that.itemTag_STraceTagBean) : that.itemTag_STraceTagBean != null) {
            return false;
        }
        if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
            return false;
        }
        if (dateEnglish_String != null ? !dateEnglish_String.equals(that.dateEnglish_String) : that.dateEnglish_String != null) {
            return false;
        }
        if ((remindClick_OnRemindClickListener == null) != (that.remindClick_OnRemindClickListener == null)) {
            return false;
        }
        // Last check, written as a direct boolean: equal only when both click listeners are null
        // or both are set.
        return (onItemClickListener_OnClickListener == null) == (that.onItemClickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        // Folds each value in with the multiplier 31 in the same order as equals, so equal models
        // hash equally. Integer overflow simply wraps, which is harmless here; nulls and absent
        // listeners add 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + outIndex_Int;
        result = 31 * result + inIndex_Int;
        result = 31 * result + remindMe_Int;
        result = 31 * result + background_Int;
        result = 31 * result + coverWidth_Int;
        result = 31 * result + coverHeight_Int;
        result = 31 * result + marginLeft_Int;
        result = 31 * result + marginRight_Int;
        result = 31 * result + marginTop_Int;
        result = 31 * result + marginBottom_Int;
        result = 31 * result + (totalCount_Integer != null ? totalCount_Integer.hashCode() : 0);
        result = 31 * result + (itemTag_STraceTagBean != null ? itemTag_STraceTagBean.hashCode() : 0);
        result = 31 * result + (dateEnglish_String != null ? dateEnglish_String.hashCode() : 0);
        result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
        result = 31 * result + (remindClick_OnRemindClickListener != null ? 1 : 0);
        result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public SItemTrailerContentViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
        // Each override below only calls the base method and returns this, so chained calls keep
        // this class's type.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(long id) {
        // Ids let Epoxy match this model to the one in the previous build when diffing.
        super.id(id);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            long id1) {
        super.id(key, id1);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ show() {
        // Visibility toggles are kept by the base class and affect its equals and hashCode.
        super.show();
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SItemTrailerContentViewModel_ reset() {
        // Returns every field, the required-attribute bits and the listeners to their starting
        // state, so dateEnglish must be set again before the next addTo.
        onModelBoundListener_Epoxy_GeneratedModel = null;
        onModelUnboundListener_Epoxy_GeneratedModel = null;
        onModelVisibilityStateChangedListener_Epoxy_GeneratedModel = null;
        onModelVisibilityChangedListener_Epoxy_GeneratedModel = null;
        assignedAttributes_Epoxy_GeneratedModel.clear();
        outIndex_Int = 0;
        inIndex_Int = 0;
        remindMe_Int = 0;
        background_Int = 0;
        coverWidth_Int = 0;
        coverHeight_Int = 0;
        marginLeft_Int = 0;
        marginRight_Int = 0;
        marginTop_Int = 0;
        marginBottom_Int = 0;
        totalCount_Integer = null;
        itemTag_STraceTagBean = null;
        cover_String = null;
        dateEnglish_String = null;
        remindClick_OnRemindClickListener = null;
        onItemClickListener_OnClickListener = null;
        // The base reset runs last and clears the state the base class keeps.
        super.reset();
        return this;
    }

    @Override
    public int getViewType() {
        // Zero is passed back as the view type instead of a layout resource, since
        // getDefaultLayout throws for this view.
        return 0;
    }

}
