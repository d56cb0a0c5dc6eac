/*
 * Lets a model-building block add one configured play-history item model in a single call.
 */
package com.taltenia.ui.history

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemPlayHistoryView(
    modelInitializer: SItemPlayHistoryViewModelBuilder.() -> Unit
) {
    add(SItemPlayHistoryViewModel_().apply(modelInitializer))
}
