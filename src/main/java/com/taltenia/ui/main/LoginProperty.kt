package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads SMainState.login; get casts, so any other receiver throws.
 */
internal object LoginProperty : PropertyReference1Impl(SMainState::class, "login", "getLogin()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).login
    }
}
