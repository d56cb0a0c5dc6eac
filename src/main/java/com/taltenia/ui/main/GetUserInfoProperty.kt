/*
 * Property reference to SMainState.getUserInfo, an mvrx Async by its getter signature; receivers
 * must be SMainState.
 */
package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object GetUserInfoProperty : PropertyReference1Impl(SMainState::class, "getUserInfo", "getGetUserInfo()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).getUserInfo
    }
}
