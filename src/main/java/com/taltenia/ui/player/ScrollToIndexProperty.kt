/*
 * Property reference to SPlayerState.scrollToIndex, an Int per its descriptor; get casts the
 * receiver and returns it boxed.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object ScrollToIndexProperty : PropertyReference1Impl(SPlayerState::class.java, "scrollToIndex", "getScrollToIndex()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as com.taltenia.ui.player.SPlayerState).scrollToIndex
    }
}
