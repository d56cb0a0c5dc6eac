/*
 * Property reference to SHomeState.requestCLoseLoginGuide, an Async. Its get casts the receiver,
 * so any non-SHomeState receiver throws ClassCastException.
 */
package com.taltenia.ui.home

import kotlin.jvm.internal.PropertyReference1Impl

internal object LoginGuideCloseProperty : PropertyReference1Impl(SHomeState::class.java, "requestCLoseLoginGuide", "getRequestCLoseLoginGuide()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SHomeState).requestCLoseLoginGuide
}
