/*
 * Property reference to SMainState.verifyOrder, an mvrx Async by its getter signature, read
 * through a receiver cast.
 */
package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object VerifyOrderProperty : PropertyReference1Impl(SMainState::class, "verifyOrder", "getVerifyOrder()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).verifyOrder
    }
}
