/*
 * Property reference to SMainState.verifiedPurchase, a Play Billing Purchase by its getter
 * signature; get casts its receiver to SMainState.
 */
package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object VerifiedPurchaseProperty : PropertyReference1Impl(SMainState::class, "verifiedPurchase", "getVerifiedPurchase()Lcom/android/billingclient/api/Purchase;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).verifiedPurchase
    }
}
