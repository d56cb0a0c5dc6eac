/*
 * Adds an SItemPlayerViewModel_, configured by the given lambda, to an Epoxy ModelCollector in a
 * single call.
 */
package com.taltenia.ui.player

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemPlayerView(modelInitializer: SItemPlayerViewModelBuilder.() -> Unit) {
    add(SItemPlayerViewModel_().apply { modelInitializer() })
}
