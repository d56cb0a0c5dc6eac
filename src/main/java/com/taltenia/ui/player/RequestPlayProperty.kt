/*
 * Property reference to SPlayerState.requestPlay, typed Async by its descriptor; get casts its
 * receiver to SPlayerState.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestPlayProperty : PropertyReference1Impl(SPlayerState::class.java, "requestPlay", "getRequestPlay()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).requestPlay
    }
}
