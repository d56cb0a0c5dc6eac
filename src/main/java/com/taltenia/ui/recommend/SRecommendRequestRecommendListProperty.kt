/*
 * Property reference to SRecommendState.requestRecommendList; get casts the receiver to
 * SRecommendState and returns its Mavericks Async value.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.PropertyReference1Impl

internal object SRecommendRequestRecommendListProperty : PropertyReference1Impl(
    SRecommendState::class.java,
    "requestRecommendList",
    "getRequestRecommendList()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SRecommendState).requestRecommendList
    }
}
