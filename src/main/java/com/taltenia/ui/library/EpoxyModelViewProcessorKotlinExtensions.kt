/*
 * Epoxy builder function that applies the initializer to a new SItemFavoriteContentViewModel_ and
 * adds the model to the collector.
 */
package com.taltenia.ui.library

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemFavoriteContentView(modelInitializer: SItemFavoriteContentViewModelBuilder.() -> Unit) {
    add(SItemFavoriteContentViewModel_().apply(modelInitializer))
}
