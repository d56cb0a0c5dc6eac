/*
 * Property reference to SPlayerState.unlockAloneVideoBean, typed SUnlockAloneVideoBean by its
 * descriptor; get casts the receiver and throws ClassCastException on other types.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnlockAloneVideoBeanProperty : PropertyReference1Impl(
    SPlayerState::class.java,
    "unlockAloneVideoBean",
    "getUnlockAloneVideoBean()Lcom/taltenia/data/SUnlockAloneVideoBean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).unlockAloneVideoBean
    }
}
