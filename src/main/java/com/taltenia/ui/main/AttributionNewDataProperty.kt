/*
 * Property reference to SMainState.attributionNewData; get casts its receiver to SMainState, so a
 * receiver of another type throws.
 */
package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object AttributionNewDataProperty : PropertyReference1Impl(SMainState::class, "attributionNewData", "getAttributionNewData()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).attributionNewData
    }
}
