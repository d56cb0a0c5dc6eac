/*
 * Property reference to SPlayerState.unlockAction, an Int per its descriptor; get casts the
 * receiver and returns that value boxed.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object UnlockActionProperty : PropertyReference1Impl(SPlayerState::class.java, "unlockAction", "getUnlockAction()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as com.taltenia.ui.player.SPlayerState).unlockAction
    }
}
