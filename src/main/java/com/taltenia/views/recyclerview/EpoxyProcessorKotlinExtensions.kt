/*
 * Lets an Epoxy ModelCollector build and add an SLoadingView_ model configured inline.
 */
package com.taltenia.views.recyclerview

import com.airbnb.epoxy.ModelCollector

/**
 * @see SLoadingView_
 */
inline fun ModelCollector.sLoadingView(modelInitializer: SLoadingViewBuilder.() -> Unit) {
    add(SLoadingView_().apply { modelInitializer() })
}
