/*
 * Property reference to SHomeState.requestRemind; its get casts the receiver to SHomeState and
 * returns that Async field.
 */
package com.taltenia.ui.home

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestRemindProperty : PropertyReference1Impl(SHomeState::class.java, "requestRemind", "getRequestRemind()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SHomeState).requestRemind
}
