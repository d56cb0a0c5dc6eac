/*
 * Holds the props for a CarouselNoSnapRefreshable view: a list of child models, refresh and
 * load-more flags, an optional height, and click and load-more listeners. Each setter records the
 * change through onMutation, and the models and height setters also mark a bit in a shared bit
 * set. addTo uses that bit set to reject a model with no child list. The one-argument bind pushes
 * every prop to the view, while the two-argument bind compares against the previous model and
 * pushes only what changed. equals and hashCode cover the same props, with listeners counted by
 * null-ness, and reset clears everything so the model can be reused.
 */
package com.taltenia.ui.models;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.BitSet;
import java.util.List;

public class CarouselNoSnapRefreshableModel_ extends com.airbnb.epoxy.EpoxyModel<CarouselNoSnapRefreshable> implements GeneratedModel<CarouselNoSnapRefreshable>, CarouselNoSnapRefreshableModelBuilder {
    private OnModelBoundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that models was set and bit 3 that height was set. addTo and both bind methods
     * read these bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    private boolean refreshAble = false;
    private boolean isEnableLoadMore = false;
    @Nullable
    private Float height = null;
    @Nullable
    private View.OnClickListener clickListener = null;
    @Nullable
    private OnLoadMoreListener loadMoreListener = null;

    @Override
    public CarouselNoSnapRefreshableModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(@Nullable java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(@Nullable java.lang.CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(@Nullable java.lang.CharSequence key1, @Nullable java.lang.CharSequence... key2ArgsArray) {
        super.id(key1, key2ArgsArray);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ id(@Nullable Number... key2ArgsArray) {
        super.id(key2ArgsArray);
        return this;
    }

    /**
     * The view is built in code by buildView, so a layout resource cannot be used.
     */
    @Override
    public CarouselNoSnapRefreshableModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CarouselNoSnapRefreshableModel_ onBind(OnModelBoundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener) {
        // Each setter calls onMutation before writing, which lets EpoxyModel reject a change made
        // after the model was added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ onUnbind(OnModelUnboundListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CarouselNoSnapRefreshableModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> models() {
        return this.models;
    }

    public CarouselNoSnapRefreshableModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
        // @NonNull is only an annotation, so null is checked here before the required bit is set.
        if(models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.models = models;
        return this;
    }

    public boolean refreshAble() {
        return this.refreshAble;
    }

    public CarouselNoSnapRefreshableModel_ refreshAble(boolean refreshAble) {
        this.onMutation();
        this.refreshAble = refreshAble;
        return this;
    }

    public boolean isEnableLoadMore() {
        return this.isEnableLoadMore;
    }

    public CarouselNoSnapRefreshableModel_ isEnableLoadMore(boolean isEnableLoadMore) {
        this.onMutation();
        this.isEnableLoadMore = isEnableLoadMore;
        return this;
    }

    @Nullable
    public Float height() {
        return this.height;
    }

    public CarouselNoSnapRefreshableModel_ height(@Nullable Float height) {
        // The bit is set even for a null height, which separates "set to null" from "never set".
        // Bind then calls height(null) rather than the no-argument height().
        this.assignedAttributes_epoxyGeneratedModel.set(3);
        this.onMutation();
        this.height = height;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return this.clickListener;
    }

    public CarouselNoSnapRefreshableModel_ clickListener(@Nullable OnModelClickListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable> clickListener) {
        onMutation();
        if(clickListener == null) {
            this.clickListener = null;
        } else {
            // WrappedEpoxyModelClickListener adapts the model-aware callback to
            // View.OnClickListener, so the view only holds one listener type. A null argument
            // clears the slot instead of wrapping.
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    public CarouselNoSnapRefreshableModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Nullable
    public OnLoadMoreListener loadMoreListener() {
        return this.loadMoreListener;
    }

    public CarouselNoSnapRefreshableModel_ loadMoreListener(@Nullable OnLoadMoreListener loadMoreListener) {
        this.onMutation();
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder_epoxyGeneratedModel, final CarouselNoSnapRefreshable object_epoxyGeneratedModel, final int position) {
        // Epoxy records the model's state when the model is added to a controller. Any prop change
        // made since then makes this check throw with the given message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CarouselNoSnapRefreshable object_epoxyGeneratedModel, int position) {
        if(onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the validation, so a listener that changes the model
            // during binding is caught by the check that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object_epoxyGeneratedModel, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // handlePostBind runs after bind has pushed all the props, so the view's useProps sees the
        // complete set.
        object_epoxyGeneratedModel.useProps();
    }

    @Override
    public CarouselNoSnapRefreshableModel_ reset() {
        // Clears both assigned bits along with the values. A reused model must therefore be given
        // models again before addTo accepts it, and height falls back to the no-argument call.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.models = null;
        this.refreshAble = false;
        this.isEnableLoadMore = false;
        this.height = null;
        this.clickListener = null;
        this.loadMoreListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(CarouselNoSnapRefreshable object) {
        super.unbind(object);
        // The unbound listener runs first and sees the view as it was. The view's own listeners
        // are then set to null, so a recycled view no longer calls into this model's listeners.
        if(onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
        object.setLoadMoreListener(null);
    }

    @Override
    public void bind(CarouselNoSnapRefreshable object) {
        super.bind(object);
        object.isEnableLoadMore(isEnableLoadMore);
        object.refreshAble(refreshAble);
        object.setClickListener(clickListener);
        object.setModels(this.models);
        object.setLoadMoreListener(loadMoreListener);
        // A model built with only models(list) takes the else branch and calls the view's
        // no-argument height(). A model given height(null) takes the first branch and passes null.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.height(height);
        } else {
            object.height();
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row in a grid: with 3 spans per row, this returns 3.
        return totalSpanCount;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save the view's state when it is recycled and to restore it when the view
        // is bound again.
        return true;
    }

    @Override
    public void bind(final CarouselNoSnapRefreshable object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so the full
        // bind runs.
        if(!(previousModel instanceof CarouselNoSnapRefreshableModel_)) {
            bind(object);
            return;
        }
        CarouselNoSnapRefreshableModel_ that = (CarouselNoSnapRefreshableModel_) previousModel;
        super.bind(object);
        if(this.isEnableLoadMore != that.isEnableLoadMore) {
            object.isEnableLoadMore(isEnableLoadMore);
        }
        if(this.refreshAble != that.refreshAble) {
            object.refreshAble(refreshAble);
        }
        // Listeners are compared by null-ness only, matching equals. Replacing one non-null
        // listener with another leaves the view's current listener in place, while a switch to or
        // from null is pushed.
        if(((this.clickListener == null) != (that.clickListener == null))) {
            object.setClickListener(clickListener);
        }
        // Lists are compared with equals, so an equal list in a new instance does not reset the
        // view's models. A change from a list to null is also pushed.
        if(this.models != null) {
            if(!models.equals(that.models)) {
                object.setModels(this.models);
            }
        } else if(that.models != null) {
            object.setModels(this.models);
        }
        if(((this.loadMoreListener == null) != (that.loadMoreListener == null))) {
            object.setLoadMoreListener(loadMoreListener);
        }
        // There are four cases. If both models assigned a height, it is pushed only when the
        // values differ (120f and 120f gives no call). If only this model assigned one, it is
        // pushed. If only the previous model did, the no-argument height() runs. If neither did,
        // nothing happens.
        if (assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
                if (this.height != null ? !this.height.equals(that.height) : that.height != null) {
                    object.height(height);
                }
            } else {
                object.height(height);
            }
        } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)) {
            object.height();
        }

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views come from buildView, so there is no default layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof CarouselNoSnapRefreshableModel_)) return false;
        if(!super.equals(o)) return false;
        CarouselNoSnapRefreshableModel_ that = (CarouselNoSnapRefreshableModel_) o;
        // Listeners count only by null-ness, so two models with different non-null listeners are
        // equal, and Epoxy's diff treats them as unchanged.
        if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Value props (the list, the flags and the height) are compared by content, and a null on
        // both sides counts as equal.
        if(models != null ? !models.equals(that.models) : that.models != null) return false;
        if(refreshAble != that.refreshAble) return false;
        if(isEnableLoadMore != that.isEnableLoadMore) return false;
        if(height != null ? !height.equals(that.height) : that.height != null) return false;
        if((clickListener == null) != (that.clickListener == null)) return false;
        if((loadMoreListener == null) != (that.loadMoreListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener and flag term adds 1 when it is set and 0 when it is not, which matches
        // equals so that equal models hash alike. For example, starting from r, a set bound
        // listener gives 31*r+1 and an unset one gives 31*r.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        result = 31 * result + (refreshAble ? 1 : 0);
        result = 31 * result + (isEnableLoadMore ? 1 : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (loadMoreListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CarouselNoSnapRefreshableModel_{" +
            "models_List=" + models +
            ", refreshAble_Boolean=" + refreshAble +
            ", isEnableLoadMore_Boolean=" + isEnableLoadMore +
            ", height_Float=" + height +
            ", clickListener_OnClickListener=" + clickListener +
            ", loadMoreListener_OnLoadMoreListener=" + loadMoreListener +
            "}" + super.toString();
    }

    @Override
    public CarouselNoSnapRefreshable buildView(ViewGroup parent) {
        // Full-width, wrap-content MarginLayoutParams are set before the view is returned.
        CarouselNoSnapRefreshable v = new CarouselNoSnapRefreshable(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required check runs after the model has been added, and a model whose models list
        // was never set throws IllegalStateException here.
        if(!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }
}
