/*
 * Extension functions on Epoxy's ModelCollector that create a carousel builder, run the caller's
 * lambda on it, add the built model to the collector and return that same model. The snap variant
 * applies the requested snap helper type before the lambda runs, so the lambda's own settings come
 * after it.
 */
package com.taltenia.ui.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): SCarouselNoSnapModel_ {
    val model = EpoxyCarouselNoSnapBuilder()
    builder(model)
    add(model.carouselNoSnapModel)
    return model.carouselNoSnapModel
}

fun ModelCollector.refreshableCarouselNoSnapBuilder(builder: EpoxyCarouselNoSnapRefreshableBuilder.() -> Unit): CarouselNoSnapRefreshableModel_ {
    val model = EpoxyCarouselNoSnapRefreshableBuilder()
    builder(model)
    add(model.carouselNoSnapRefreshableModel)
    return model.carouselNoSnapRefreshableModel
}

/**
 * SnapCarousel for RecyclerView.
 *
 * @param snapHelper The snap helper type passed to [EpoxySnapCarouselBuilder.changeSnapHelper]. Default is -1.
 */
fun ModelCollector.snapCarouselBuilder(
    snapHelper: Int = -1,
    builder: EpoxySnapCarouselBuilder.() -> Unit
): SSnapCarouselModel_ {
    val model = EpoxySnapCarouselBuilder()
    model.changeSnapHelper(snapHelper)
    builder(model)
    add(model.snapCarouselModel)
    return model.snapCarouselModel
}
