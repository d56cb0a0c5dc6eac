/*
 * Property reference to SPlayerState.currentIndex, an Int per its descriptor; get casts the
 * receiver and returns that value boxed.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object CurrentIndexProperty : PropertyReference1Impl(SPlayerState::class.java, "currentIndex", "getCurrentIndex()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as com.taltenia.ui.player.SPlayerState).currentIndex
    }
}
