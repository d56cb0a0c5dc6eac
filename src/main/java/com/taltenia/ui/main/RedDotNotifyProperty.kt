/*
 * Property reference to SWelfareState.redDotNotify, an mvrx Async by its getter signature; get
 * casts its receiver to SWelfareState.
 */
package com.taltenia.ui.main

import com.taltenia.ui.welfare.SWelfareState
import kotlin.jvm.internal.PropertyReference1Impl

internal object RedDotNotifyProperty : PropertyReference1Impl(SWelfareState::class, "redDotNotify", "getRedDotNotify()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SWelfareState).redDotNotify
    }
}
