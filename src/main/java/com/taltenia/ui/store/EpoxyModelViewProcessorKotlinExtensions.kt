package com.taltenia.ui.store

import com.airbnb.epoxy.ModelCollector

/**
 * Epoxy's Kotlin model builders for the @ModelView classes of this package (the shape its
 * processor generates): each adds one new model, configured by the lambda, to the collector.
 */
fun ModelCollector.itemStoreHeader(modelInitializer: ItemStoreHeaderModelBuilder.() -> Unit) {
  add(ItemStoreHeaderModel_().apply(modelInitializer))
}

fun ModelCollector.sItemSUBSStoreNewView(modelInitializer: SItemSUBSStoreNewViewModelBuilder.() -> Unit) {
  add(SItemSUBSStoreNewViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemSubscriptionView(modelInitializer: SItemSubscriptionViewModelBuilder.() -> Unit) {
  add(SItemSubscriptionViewModel_().apply(modelInitializer))
}
