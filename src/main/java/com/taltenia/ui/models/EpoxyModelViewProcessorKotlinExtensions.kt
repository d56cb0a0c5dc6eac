/*
 * Provides one DSL call per generated model type. Each call creates a new model, runs the caller's
 * block on it typed as that model's builder interface, and only then adds it to the receiving
 * ModelCollector. Settings such as ids must therefore be made inside the block, before the model
 * is handed over.
 */
package com.taltenia.ui.models

import com.airbnb.epoxy.ModelCollector

/**
 * The block receives the bare model rather than an EpoxyCarouselNoSnapRefreshableBuilder, so that
 * builder's child list plays no part here.
 */
fun ModelCollector.carouselNoSnapRefreshable(modelInitializer: CarouselNoSnapRefreshableModelBuilder.() -> Unit) {
  val data = CarouselNoSnapRefreshableModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sCarouselNoSnap(modelInitializer: SCarouselNoSnapModelBuilder.() -> Unit) {
  val data = SCarouselNoSnapModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sItemEditTextView(modelInitializer: SItemEditTextViewModelBuilder.() -> Unit) {
  val data = SItemEditTextViewModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sItemLoadErrorView(modelInitializer: SItemLoadErrorViewModelBuilder.() -> Unit) {
  val data = SItemLoadErrorViewModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sItemLoadMoreView(modelInitializer: SItemLoadMoreViewModelBuilder.() -> Unit) {
  val data = SItemLoadMoreViewModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sItemNoMoreView(modelInitializer: SItemNoMoreViewModelBuilder.() -> Unit) {
  val data = SItemNoMoreViewModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sItemTitleView(modelInitializer: SItemTitleViewModelBuilder.() -> Unit) {
  val data = SItemTitleViewModel_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.sSnapCarousel(modelInitializer: SSnapCarouselModelBuilder.() -> Unit) {
  val data = SSnapCarouselModel_()
  modelInitializer.invoke(data)
  add(data)
}
