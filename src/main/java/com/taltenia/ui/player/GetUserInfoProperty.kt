/*
 * Property reference to SPlayerState.getUserInfo, an Async per its descriptor; get casts its
 * receiver to SPlayerState.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object GetUserInfoProperty : PropertyReference1Impl(SPlayerState::class.java, "getUserInfo", "getGetUserInfo()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).getUserInfo
    }
}
