/*
 * Property reference to SPlayerState.needReloadSectionListAction, an Int per its descriptor; get
 * casts the receiver and returns that value boxed.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object NeedReloadSectionListActionProperty : PropertyReference1Impl(SPlayerState::class.java, "needReloadSectionListAction", "getNeedReloadSectionListAction()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).needReloadSectionListAction
    }
}
