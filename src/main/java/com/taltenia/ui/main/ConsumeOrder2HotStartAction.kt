/*
 * Starts an order-consumption request for the purchase and product id on the IO dispatcher,
 * through the model with the given property and reducer.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers

class ConsumeOrder2HotStartAction(
    private val model: SMainModel,
    private val purchase: Purchase?,
    private val extendProductId: String
) : Function1<SMainState, Unit> {
    override fun invoke(s: SMainState) {
        // Skips the call while verifyOrder is Loading.
        if (s.verifyOrder is Loading) return
        model.execute(
            { consumeOrder2HotStartRequest(purchase, extendProductId) },
            Dispatchers.IO,
            consumeOrder2HotStartVerifyProperty,
            consumeOrder2HotStartReducer
        )
    }
}
