/*
 * Property reference to SRecommendState.currentIndex, usable wherever a KProperty1 of that state
 * is expected.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.PropertyReference1Impl

internal object SRecommendCurrentIndexProperty : PropertyReference1Impl(SRecommendState::class.java, "currentIndex", "getCurrentIndex()I", 0) {
    override fun get(receiver: Any?): Any? {
        // The cast throws ClassCastException if the receiver is not an SRecommendState.
        return (receiver as SRecommendState).currentIndex
    }
}
