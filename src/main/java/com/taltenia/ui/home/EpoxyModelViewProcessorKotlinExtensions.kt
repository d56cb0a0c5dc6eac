/*
 * Kotlin DSL helpers that let any Epoxy ModelCollector build a model inline. Each helper creates a
 * fresh model, runs the caller's block on it as a builder, and adds the result.
 */
package com.taltenia.ui.home

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemBannerView(modelInitializer: SItemBannerViewModelBuilder.() -> Unit
) {
    // also runs modelInitializer on the new model and returns that same model, so add receives it
    // fully configured.
    add(SItemBannerViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemBigBannerView(modelInitializer: SItemBigBannerViewModelBuilder.() -> Unit
) {
    add(SItemBigBannerViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemContentView(modelInitializer: SItemContentViewModelBuilder.() -> Unit
) {
    add(SItemContentViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemHotListView(modelInitializer: SItemHotListViewModelBuilder.() -> Unit
) {
    add(SItemHotListViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemTagView(modelInitializer: SItemTagViewModelBuilder.() -> Unit
) {
    add(SItemTagViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemTrailerContentView(modelInitializer: SItemTrailerContentViewModelBuilder.() -> Unit
) {
    add(SItemTrailerContentViewModel_().also(modelInitializer))
}

inline fun ModelCollector.sItemVerticalContentView(modelInitializer: SItemVerticalContentViewModelBuilder.() -> kotlin.Unit
) {
    // kotlin.Unit is the same type as Unit in the other helpers, so this one behaves identically.
    add(SItemVerticalContentViewModel_().also(modelInitializer))
}
