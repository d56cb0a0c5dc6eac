/*
 * Property reference to SRecommendState.requestPlay, returning the Mavericks Async for that
 * request from a cast receiver.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.PropertyReference1Impl

internal object SRecommendRequestPlayProperty : PropertyReference1Impl(
    SRecommendState::class.java,
    "requestPlay",
    "getRequestPlay()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SRecommendState).requestPlay
    }
}
