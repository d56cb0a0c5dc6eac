/*
 * Property reference to SPlayerState.showAd, an Int per its descriptor; get returns it boxed.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShowAdProperty : PropertyReference1Impl(SPlayerState::class.java, "showAd", "getShowAd()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as com.taltenia.ui.player.SPlayerState).showAd
    }
}
