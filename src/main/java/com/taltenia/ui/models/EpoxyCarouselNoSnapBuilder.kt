/*
 * Lets one SCarouselNoSnapModel_ be configured and filled with child models in a single block. As
 * a ModelCollector it gathers each added model, and every SCarouselNoSnapModelBuilder call is
 * forwarded to the wrapped model. The collected children and the forwarded settings both end up on
 * carouselNoSnapModel.
 */
package com.taltenia.ui.models

import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * Defaults to a fresh model, but an existing one may be passed in to be configured in place.
 */
class EpoxyCarouselNoSnapBuilder(internal val carouselNoSnapModel: SCarouselNoSnapModel_= SCarouselNoSnapModel_()) : ModelCollector, SCarouselNoSnapModelBuilder {
    /**
     * Accumulates every model passed to add; this list is handed to the carousel model on each
     * add.
     */
    private val models: MutableList<EpoxyModel<*>> = mutableListOf()

    /**
     * Pushes the whole list again on each add. After three adds the carousel model has been given
     * the list three times, the last time holding all three models.
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        carouselNoSnapModel.models(models)
    }

    /**
     * Returns whatever the wrapped model returns, not this builder, so a chain continuing from
     * here no longer goes through the builder.
     */
    override fun hasFixedSize(hasFixedSize: Boolean): SCarouselNoSnapModelBuilder = carouselNoSnapModel.hasFixedSize(hasFixedSize)

    override fun id(id: Long): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(id)

    override fun id(id1: Long, id2: Long): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(id1,id2)

    override fun id(key1: CharSequence?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(key1)

    override fun id(key1: CharSequence?, id2: Long): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(key1,id2)

    override fun id(key1: CharSequence?, vararg otherKeysAndIds: CharSequence?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(key1,*otherKeysAndIds)

    override fun id(vararg keys: Number?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.id(*keys)

    override fun initialPrefetchItemCount(count: Int): SCarouselNoSnapModelBuilder = carouselNoSnapModel.initialPrefetchItemCount(count)

    /**
     * Sets the model's list directly without touching the collected list, so a later add replaces
     * it with the collected models.
     */
    override fun models(models: MutableList<out EpoxyModel<*>>): SCarouselNoSnapModelBuilder = carouselNoSnapModel.models(models)

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): SCarouselNoSnapModelBuilder = carouselNoSnapModel.numViewsToShowOnScreen(numViewsToShowOnScreen)

    override fun onBind(onModelBoundListener: OnModelBoundListener<SCarouselNoSnapModel_, SCarouselNoSnap>?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.onBind(onModelBoundListener)

    override fun onUnbind(onModelUnboundListener: OnModelUnboundListener<SCarouselNoSnapModel_, SCarouselNoSnap>?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.onUnbind(onModelUnboundListener)

    override fun onVisibilityChanged(onModelVisibilityChangedListener: OnModelVisibilityChangedListener<SCarouselNoSnapModel_, SCarouselNoSnap>?): SCarouselNoSnapModelBuilder =carouselNoSnapModel.onVisibilityChanged(onModelVisibilityChangedListener)

    override fun onVisibilityStateChanged(onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<SCarouselNoSnapModel_, SCarouselNoSnap>?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.onVisibilityStateChanged(onModelVisibilityStateChangedListener)

    override fun padding(padding: Carousel.Padding?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.padding(padding)

    /**
     * Forwarded unchanged; the annotation marks the value as dp for the wrapped model.
     */
    override fun paddingDp(@Dimension(unit = Dimension.DP) paddingDp: Int): SCarouselNoSnapModelBuilder = carouselNoSnapModel.paddingDp(paddingDp)

    override fun paddingRes(@DimenRes padding: Int): SCarouselNoSnapModelBuilder = carouselNoSnapModel.paddingRes(padding)

    /**
     * Like the other forwarding methods, this only configures the wrapped model and leaves the
     * collected children alone.
     */
    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): SCarouselNoSnapModelBuilder = carouselNoSnapModel.spanSizeOverride(spanSizeOverride)


}
