/*
 * Property reference to SPlayerState.playerUrls, a Map per its descriptor; get casts its receiver
 * to SPlayerState.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object PlayerUrlsProperty : PropertyReference1Impl(SPlayerState::class.java, "playerUrls", "getPlayerUrls()Ljava/util/Map;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).playerUrls
    }
}
