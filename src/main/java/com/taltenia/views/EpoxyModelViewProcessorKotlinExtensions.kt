/*
 * Epoxy DSL helper that builds an SItemImageView model, runs the initializer on it, then adds it.
 */
package com.taltenia.views

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemImageView(
    modelInitializer: SItemImageViewModelBuilder.() -> Unit) {
    val model = SItemImageViewModel_()
    model.modelInitializer()
    add(model)
}
