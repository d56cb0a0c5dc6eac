/*
 * Property reference to SPlayerState.requestSectionList, an Async per its descriptor; get casts
 * the receiver and returns the field unchanged.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestSectionListProperty : PropertyReference1Impl(SPlayerState::class.java, "requestSectionList", "getRequestSectionList()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).requestSectionList
    }
}
