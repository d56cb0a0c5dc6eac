/*
 * Property reference to SRecommendState.playerUrls; get casts the receiver and returns the map,
 * throwing on other receiver types.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.PropertyReference1Impl

internal object SRecommendPlayerUrlsProperty : PropertyReference1Impl(SRecommendState::class.java, "playerUrls", "getPlayerUrls()Ljava/util/Map;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SRecommendState).playerUrls
    }
}
