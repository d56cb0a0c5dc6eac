/*
 * Kotlin DSL helpers for Epoxy: each builds a fresh generated model, applies the caller's builder
 * block to it, and adds the result to the collector.
 */
package com.taltenia.ui.welfare

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.sItemBenefitView(modelInitializer : com.taltenia.ui.welfare.SItemBenefitViewModelBuilder.() -> Unit) {
  add(com.taltenia.ui.welfare.SItemBenefitViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.sItemSignInView(modelInitializer : com.taltenia.ui.welfare.SItemSignInViewModelBuilder.() -> Unit) {
  add(com.taltenia.ui.welfare.SItemSignInViewModel_().apply(modelInitializer))
}
