/*
 * Property reference to SPlayerState.requestPlayConfig, an Async per its descriptor; get casts the
 * receiver and returns the field unchanged.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestPlayConfigProperty : PropertyReference1Impl(SPlayerState::class.java, "requestPlayConfig", "getRequestPlayConfig()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as com.taltenia.ui.player.SPlayerState).requestPlayConfig
    }
}
