/*
 * Holds the display settings for one SItemContentView and copies them onto that view when Epoxy
 * binds it. The settings are two text values, a cover string, a background, a size, four margins,
 * an optional count, a trace tag and a click listener. Every setter calls onMutation before it
 * writes, so handlePreBind and handlePostBind can detect a change made after the model was added
 * to a controller. equals and hashCode compare every value, but listeners only by whether they are
 * set, so Epoxy's diffing ignores a new listener instance. The view is built in code by buildView,
 * so layout resources are rejected.
 */
package com.taltenia.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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
import com.taltenia.data.trace.STraceTagBean;

public class SItemContentViewModel_ extends EpoxyModel<SItemContentView>   implements GeneratedModel<SItemContentView>, SItemContentViewModelBuilder {
   /**
    * The four optional lifecycle callbacks below take part in equals and hashCode only through
    * whether they are null, never through their identity.
    */
   private OnModelBoundListener<SItemContentViewModel_, SItemContentView> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<SItemContentViewModel_, SItemContentView> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<SItemContentViewModel_, SItemContentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<SItemContentViewModel_, SItemContentView> onModelVisibilityChangedListener_epoxyGeneratedModel;
   /**
    * Kept as a nullable String and passed to the view unchanged in bind; the model itself never
    * interprets it.
    */
   @Nullable
   private String isShowMark_String = null;
   @Nullable
   private String name_String = null;
   /**
    * Primitive values default to 0, and reset() returns them to 0, so an unset value and an
    * explicit 0 look the same to equals and bind.
    */
   private int background_Int = 0;
   private int width_Int = 0;
   private int height_Int = 0;
   private int marginLeft_Int = 0;
   private int marginRight_Int = 0;
   private int marginTop_Int = 0;
   private int marginBottom_Int = 0;
   @Nullable
   private Integer totalCount_Integer = null;
   @Nullable
   private STraceTagBean itemTag_STraceTagBean = null;
   @Nullable
   private String cover_String = null;
   @Nullable
   private View.OnClickListener onItemClickListener_OnClickListener = null;

   @Override
   public void addTo(EpoxyController controller) {
       super.addTo(controller);
       // Runs after super.addTo has registered the model, so Epoxy's debug validation captures the
       // state the controller actually holds; the later validateStateHasNotChangedSinceAdded calls
       // compare against it.
       addWithDebugValidation(controller);
   }

    // region override methods
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SItemContentViewModel_)) return false;
        // The base model's own state is checked first, so two models with different ids are
        // unequal even when every value below matches.
        if (!super.equals(o)) return false;
        SItemContentViewModel_ that = (SItemContentViewModel_) o;
        // Only null versus non-null matters here: two models that each hold a fresh listener are
        // still equal, so rebuilding listeners on every controller pass does not by itself count
        // as a change.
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
        // Null-safe comparison: both null counts as equal, while one null and one set counts as
        // different.
        if (isShowMark_String != null ? !isShowMark_String.equals(that.isShowMark_String) : that.isShowMark_String != null) {
            return false;
        }
        if (name_String != null ? !name_String.equals(that.name_String) : that.name_String != null) {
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
        if (totalCount_Integer != null ? !totalCount_Integer.equals(that.totalCount_Integer) : that.totalCount_Integer != null) {
            return false;
        }
        if (itemTag_STraceTagBean != null ? !itemTag_STraceTagBean.equals(that.itemTag_STraceTagBean) : that.itemTag_STraceTagBean != null) {
            return false;
        }
        if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
            return false;
        }
        if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0 rather than their own hash, which keeps hashCode consistent with
        // the presence-only test in equals; for example, setting only the bound listener adds 1 at
        // this step and nothing else.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (isShowMark_String != null ? isShowMark_String.hashCode() : 0);
        result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
        // Each int is folded in directly, so with all other terms fixed, changing width from 0 to
        // 10 shifts the result by 10 times the powers of 31 applied after this step.
        result = 31 * result + background_Int;
        result = 31 * result + width_Int;
        result = 31 * result + height_Int;
        result = 31 * result + marginLeft_Int;
        result = 31 * result + marginRight_Int;
        result = 31 * result + marginTop_Int;
        result = 31 * result + marginBottom_Int;
        result = 31 * result + (totalCount_Integer != null ? totalCount_Integer.hashCode() : 0);
        result = 31 * result + (itemTag_STraceTagBean != null ? itemTag_STraceTagBean.hashCode() : 0);
        result = 31 * result + (cover_String != null ? cover_String.hashCode() : 0);
        result = 31 * result + (onItemClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four lifecycle listeners are left out; only the click listener is printed, through
        // its own toString.
        return "SItemContentViewModel_{" +
                "isShowMark_String=" + isShowMark_String +
                ", name_String=" + name_String +
                ", background_Int=" + background_Int +
                ", width_Int=" + width_Int +
                ", height_Int=" + height_Int +
                ", marginLeft_Int=" + marginLeft_Int +
                ", marginRight_Int=" + marginRight_Int +
                ", marginTop_Int=" + marginTop_Int +
                ", marginBottom_Int=" + marginBottom_Int +
                ", totalCount_Integer=" + totalCount_Integer +
                ", itemTag_STraceTagBean=" + itemTag_STraceTagBean +
                ", cover_String=" + cover_String +
                ", onItemClickListener_OnClickListener=" + onItemClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // There is no XML layout to return because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always asks for every span, so in a grid with 3 spans the item takes 3 and fills a whole
        // row.
        return totalSpanCount;
    }

    @Override
    public void bind(SItemContentView object) {
        // Every value is pushed on each full bind, including nulls and zeros, so a recycled view
        // never shows values left over from a different model.
        super.bind(object);
        object.itemTag(itemTag_STraceTagBean);
        object.setOnItemClickListener(onItemClickListener_OnClickListener);
        object.totalCount(totalCount_Integer);
        object.marginLeft(marginLeft_Int);
        object.marginRight(marginRight_Int);
        object.cover(cover_String);
        object.isShowMark(isShowMark_String);
        object.background(background_Int);
        object.name(name_String);
        object.width(width_Int);
        object.marginBottom(marginBottom_Int);
        object.marginTop(marginTop_Int);
        object.height(height_Int);
    }

    @Override
    public void bind(final SItemContentView object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so every value is
        // applied.
        if (!(previousModel instanceof SItemContentViewModel_)) {
            bind(object);
            return;
        }
        SItemContentViewModel_ that = (SItemContentViewModel_) previousModel;
        // Calls super.bind rather than bind(object), so only the values that differ below are
        // pushed to the view.
        super.bind(object);
        if (itemTag_STraceTagBean != null ? !itemTag_STraceTagBean.equals(that.itemTag_STraceTagBean) : that.itemTag_STraceTagBean != null) {
            object.itemTag(itemTag_STraceTagBean);
        }
        // Reapplied only when presence changes, null to set or set to null; when both the old and
        // new model hold a listener, the view keeps the one it already has.
        if ((onItemClickListener_OnClickListener == null) != (that.onItemClickListener_OnClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener_OnClickListener);
        }
        if (totalCount_Integer != null ? !totalCount_Integer.equals(that.totalCount_Integer) : that.totalCount_Integer != null) {
            object.totalCount(totalCount_Integer);
        }
        // Example: if the previous model had marginLeft 8 and this one has 8, the view is not
        // touched; if this one has 12, marginLeft(12) is called.
        if (marginLeft_Int != that.marginLeft_Int) {
            object.marginLeft(marginLeft_Int);
        }
        if (marginRight_Int != that.marginRight_Int) {
            object.marginRight(marginRight_Int);
        }
        if (cover_String != null ? !cover_String.equals(that.cover_String) : that.cover_String != null) {
            object.cover(cover_String);
        }
        if (isShowMark_String != null ? !isShowMark_String.equals(that.isShowMark_String) : that.isShowMark_String != null) {
            object.isShowMark(isShowMark_String);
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
    public void unbind(SItemContentView object) {
        super.unbind(object);
        // The unbound callback sees the view before its click listener is cleared on the next
        // line.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the click callback so a view that is detached and reused cannot fire this model's
        // handler.
        object.setOnItemClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SItemContentView view) {
        // The custom callback runs before the base class handles the same event.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SItemContentView view) {
        // Gets the visible fractions and pixel sizes in the same order they arrive, before the
        // base class sees them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public SItemContentView buildView(ViewGroup parent) {
        // Each call makes a new view from the parent's context; the MarginLayoutParams use
        // WRAP_CONTENT in both directions.
        SItemContentView v  = new SItemContentView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }
    // endregion

    @Override
    public SItemContentViewModel_ background(int background) {
        // onMutation comes before the write, so a change to a model that is already added is
        // reported while the old value is still in place.
        onMutation();
        this.background_Int = background;
        return this;
    }

    @Override
    public void handlePostBind(final SItemContentView object, int position) {
        // Order matters: the bound callback runs, validation then confirms the callback did not
        // change the model, and only then does useProps let the view act on all values set during
        // bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Fails if this model's state differs from what addTo recorded, here including any change
        // made inside the bound callback.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SItemContentView object,
            final int position) {
        // Same check done before binding starts, catching changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public SItemContentViewModel_ cover(@Nullable String cover) {
        onMutation();
        this.cover_String = cover;
        return this;
    }

    /**
     * Plain getters like this one return the stored value without calling onMutation.
     */
    public int background() {
        return background_Int;
    }

    @Override
    public SItemContentViewModel_ height(int height) {
        onMutation();
        this.height_Int = height;
        return this;
    }

        @Nullable
    public String cover() {
      return cover_String;
    }

    @Override
    public SItemContentViewModel_ isShowMark(@Nullable String isShowMark) {
        onMutation();
        this.isShowMark_String = isShowMark;
        return this;
    }

        public int height() {
      return height_Int;
    }

    @Override
    public SItemContentViewModel_ itemTag(@Nullable STraceTagBean itemTag) {
        onMutation();
        this.itemTag_STraceTagBean = itemTag;
        return this;
    }

        @Nullable
    public String isShowMark() {
      return isShowMark_String;
    }

    @Override
    public SItemContentViewModel_ layout(@LayoutRes int layoutRes) {
        // Rejected because the view is created in code, in line with getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SItemContentViewModel_ marginBottom(int marginBottom) {
        onMutation();
        this.marginBottom_Int = marginBottom;
        return this;
    }

        @Nullable
    public STraceTagBean itemTag() {
      return itemTag_STraceTagBean;
    }

    @Override
    public SItemContentViewModel_ marginLeft(int marginLeft) {
        onMutation();
        this.marginLeft_Int = marginLeft;
        return this;
    }

        public int marginBottom() {
      return marginBottom_Int;
    }

    @Override
    public SItemContentViewModel_ marginRight(int marginRight) {
        onMutation();
        this.marginRight_Int = marginRight;
        return this;
    }

        public int marginLeft() {
      return marginLeft_Int;
    }

    @Override
    public SItemContentViewModel_ marginTop(int marginTop) {
        onMutation();
        this.marginTop_Int = marginTop;
        return this;
    }

        public int marginRight() {
      return marginRight_Int;
    }

    @Override
    public SItemContentViewModel_ name(@Nullable String name) {
        onMutation();
        this.name_String = name;
        return this;
    }

        public int marginTop() {
      return marginTop_Int;
    }

    @Override
    public SItemContentViewModel_ onBind(
            OnModelBoundListener<SItemContentViewModel_, SItemContentView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

        @Nullable
    public String name() {
      return name_String;
    }

    @Override
    public SItemContentViewModel_ onItemClickListener(
            @Nullable OnModelClickListener<SItemContentViewModel_, SItemContentView> listener) {
        onMutation();
        // Passing null clears the listener, which equals then treats as a change of presence.
        if (listener == null) {
            this.onItemClickListener_OnClickListener = null;
        } else {
           // Wraps the model-aware listener in a View.OnClickListener so the view can hold it like
           // a plain click handler.
           this.onItemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public SItemContentViewModel_ onItemClickListener(@Nullable View.OnClickListener onItemClickListener) {
        onMutation();
        // Stores the listener as given; unlike the overload above, nothing is wrapped.
        this.onItemClickListener_OnClickListener = onItemClickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener onItemClickListener() {
        return onItemClickListener_OnClickListener;
    }

        @Nullable
    public Integer totalCount() {
      return totalCount_Integer;
    }

    @Override
    public SItemContentViewModel_ onUnbind(
            OnModelUnboundListener<SItemContentViewModel_, SItemContentView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

        public int width() {
      return width_Int;
    }

    @Override
    public SItemContentViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SItemContentViewModel_, SItemContentView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemContentViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SItemContentViewModel_, SItemContentView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SItemContentViewModel_ reset() {
        // Every field goes back to its declared default before the base reset runs; unlike the
        // setters, this method does not call onMutation.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        isShowMark_String = null;
        name_String = null;
        background_Int = 0;
        width_Int = 0;
        height_Int = 0;
        marginLeft_Int = 0;
        marginRight_Int = 0;
        marginTop_Int = 0;
        marginBottom_Int = 0;
        totalCount_Integer = null;
        itemTag_STraceTagBean = null;
        cover_String = null;
        onItemClickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public SItemContentViewModel_ hide() {
        // hide, show and the span override only delegate to the base class and return this so
        // calls can be chained as this type.
        super.hide();
        return this;
    }

    @Override
    public SItemContentViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SItemContentViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SItemContentViewModel_ spanSizeOverride(
            @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SItemContentViewModel_ totalCount(@Nullable Integer totalCount) {
        onMutation();
        this.totalCount_Integer = totalCount;
        return this;
    }

    @Override
    public SItemContentViewModel_ width(int width) {
        onMutation();
        this.width_Int = width;
        return this;
    }

    @Override
    public SItemContentViewModel_ id(long id) {
        // The id overloads delegate to the base class and return this, keeping chained calls typed
        // as this class.
        super.id(id);
        return this;
    }

    @Override
    public SItemContentViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SItemContentViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SItemContentViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SItemContentViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public SItemContentViewModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public int getViewType() {
        // A fixed view type of 0 is returned for this model.
        return 0;
    }

}
