/*
 * Property reference to SRecommendState.objects, read by casting the receiver and returning its
 * list.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.PropertyReference1Impl

internal object SRecommendObjectsProperty : PropertyReference1Impl(SRecommendState::class.java, "objects", "getObjects()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SRecommendState).objects
    }
}
