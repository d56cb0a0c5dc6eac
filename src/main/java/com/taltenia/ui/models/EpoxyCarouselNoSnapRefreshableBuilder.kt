/*
 * Wraps one CarouselNoSnapRefreshableModel_ so that a single object takes both the carousel's
 * settings and its child models, acting as a ModelCollector for the children. Children come in
 * through add and collect in this builder's own list. After each addition the whole list is handed
 * to the wrapped model. Every other setter passes straight through to the wrapped model and
 * returns its result, so a chain of calls continues on the model rather than on this builder.
 */
package com.taltenia.ui.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * The wrapped model is internal so code in the same module can read it back once building is done;
 * when no model is passed, a fresh one is created.
 */
class EpoxyCarouselNoSnapRefreshableBuilder(internal val carouselNoSnapRefreshableModel : CarouselNoSnapRefreshableModel_ = CarouselNoSnapRefreshableModel_()): ModelCollector,CarouselNoSnapRefreshableModelBuilder{

    /**
     * Holds the children in the order add received them. It belongs to this builder and is never
     * cleared, so it only grows.
     */
    private val models: MutableList<EpoxyModel<*>> = java.util.ArrayList<EpoxyModel<*>>()

    /**
     * Appends the child and then pushes the full list, not just the new child, so after adding A
     * then B the model is given [A, B]. A child added twice appears twice, since nothing is
     * checked.
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        carouselNoSnapRefreshableModel.models(models)
    }

    /**
     * Like every setter below, this returns what the wrapped model returns, not this builder, so
     * further calls on the returned value do not go through this builder's add.
     */
    override fun clickListener(listener: View.OnClickListener?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.clickListener(listener)
    }

    override fun clickListener(listener: OnModelClickListener<CarouselNoSnapRefreshableModel_, CarouselNoSnapRefreshable>?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.clickListener(listener)
    }

    override fun height(height: Float?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.height(height)
    }

    override fun id(id: Long): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(id)
    }

    override fun id(id: Long, id2: Long): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(id,id2)
    }

    override fun id(key: CharSequence?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(key, id)
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeyParts: CharSequence?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(key, *otherKeyParts)
    }

    override fun id(vararg ids: Number?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.id(*ids)
    }

    override fun isEnableLoadMore(enableLoadMore: Boolean): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.isEnableLoadMore(enableLoadMore)
    }

    override fun loadMoreListener(listener: OnLoadMoreListener?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.loadMoreListener(listener)
    }

    /**
     * Hands the given list to the model directly without touching the builder's own list, so a
     * later add replaces it with the builder's list again. For example, with [A] already added,
     * models([X]) followed by add(B) leaves the model with [A, B].
     */
    override fun models(models: MutableList<out EpoxyModel<*>>): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.models(models)
    }

    override fun onBind(listener: OnModelBoundListener<CarouselNoSnapRefreshableModel_,CarouselNoSnapRefreshable>?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.onBind(listener)
    }

    override fun onUnbind(listener: OnModelUnboundListener<CarouselNoSnapRefreshableModel_,CarouselNoSnapRefreshable>?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<CarouselNoSnapRefreshableModel_,CarouselNoSnapRefreshable>?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CarouselNoSnapRefreshableModel_,CarouselNoSnapRefreshable>?
    ): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.onVisibilityStateChanged(listener)
    }

    override fun refreshAble(refreshAble: Boolean): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.refreshAble(refreshAble)
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapRefreshableModelBuilder {
        return carouselNoSnapRefreshableModel.spanSizeOverride(callback)
    }


}
