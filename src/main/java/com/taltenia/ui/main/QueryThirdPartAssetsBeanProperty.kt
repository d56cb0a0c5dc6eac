/*
 * Property reference to SLoginState.queryThirdPartAssetsBean, an mvrx Async by its getter
 * signature; get casts its receiver to SLoginState.
 */
package com.taltenia.ui.main

import com.taltenia.ui.login.SLoginState
import kotlin.jvm.internal.PropertyReference1Impl

internal object QueryThirdPartAssetsBeanProperty : PropertyReference1Impl(SLoginState::class, "queryThirdPartAssetsBean", "getQueryThirdPartAssetsBean()Lcom/airbnb/mvrx/Async;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SLoginState).queryThirdPartAssetsBean
    }
}
