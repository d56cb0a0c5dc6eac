/*
 * Wraps one SSnapCarouselModel_ so that the same object takes the carousel's settings and, as a
 * ModelCollector, its child models. Each added child joins this builder's list, and the whole list
 * is then handed to the wrapped model. Every other setter forwards to the wrapped model and
 * returns its result, so chaining continues on the model, not on this builder.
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
 * A fresh model is created when none is passed. The property is internal so module code can take
 * the configured model afterwards.
 */
class EpoxySnapCarouselBuilder(internal val snapCarouselModel : SSnapCarouselModel_ = SSnapCarouselModel_()): ModelCollector,SSnapCarouselModelBuilder{

    private val models: MutableList<EpoxyModel<*>> = java.util.ArrayList<EpoxyModel<*>>()

    /**
     * Re-sends the full list on each call, so after adding A, B and C the model has last received
     * [A, B, C]. Duplicates are kept.
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        snapCarouselModel.models(models)
    }

    /**
     * The Int is passed through unchanged; which values are accepted is decided inside
     * SSnapCarouselModel_.
     */
    override fun changeSnapHelper(snapHelperType: Int): SSnapCarouselModelBuilder {
        return snapCarouselModel.changeSnapHelper(snapHelperType)
    }

    override fun hasFixedSize(hasFixedSize: Boolean): SSnapCarouselModelBuilder {
        return snapCarouselModel.hasFixedSize(hasFixedSize)
    }

    override fun id(id: Long): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(id)
    }

    override fun id(id: Long, id2: Long): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(id,id2)
    }

    override fun id(key: CharSequence?): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(key, id)
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeyParts: CharSequence?
    ): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(key, *otherKeyParts)
    }

    override fun id(vararg ids: Number?): SSnapCarouselModelBuilder {
        return snapCarouselModel.id(*ids)
    }

    override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): SSnapCarouselModelBuilder {
        return snapCarouselModel.initialPrefetchItemCount(initialPrefetchItemCount)
    }

    /**
     * Sets the model's children directly without updating the builder's list, so a later add
     * overwrites them with the builder's list.
     */
    override fun models(models: MutableList<out EpoxyModel<*>>): SSnapCarouselModelBuilder {
        return snapCarouselModel.models(models)
    }

    override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): SSnapCarouselModelBuilder {
        return snapCarouselModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
    }

    override fun onBind(listener: OnModelBoundListener<SSnapCarouselModel_,SSnapCarousel>?
    ): SSnapCarouselModelBuilder {
        return snapCarouselModel.onBind(listener)
    }

    override fun onUnbind(listener: OnModelUnboundListener<SSnapCarouselModel_,SSnapCarousel>?
    ): SSnapCarouselModelBuilder {
        return snapCarouselModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<SSnapCarouselModel_,SSnapCarousel>?
    ): SSnapCarouselModelBuilder {
        return snapCarouselModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<SSnapCarouselModel_,SSnapCarousel>?
    ): SSnapCarouselModelBuilder {
        return snapCarouselModel.onVisibilityStateChanged(listener)
    }

    /**
     * padding, paddingDp and paddingRes each forward to the model's setter of the same name. The
     * paddingDp value is annotated as dp, and the paddingRes value as a dimension resource id.
     */
    override fun padding(padding: Carousel.Padding?): SSnapCarouselModelBuilder {
        return snapCarouselModel.padding(padding)
    }

    override fun paddingDp(@Dimension(unit = Dimension.DP) padding: Int): SSnapCarouselModelBuilder {
        return snapCarouselModel.paddingDp(padding)
    }

    override fun paddingRes(@DimenRes resId: Int): SSnapCarouselModelBuilder {
        return snapCarouselModel.paddingRes(resId)
    }

    override fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): SSnapCarouselModelBuilder {
        return snapCarouselModel.spanSizeOverride(callback)
    }

}
