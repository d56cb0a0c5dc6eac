package com.taltenia.ui.store

import com.taltenia.data.SProductResp

/**
 * Parameters of the purchase events: which product was bought, and from which recommendation
 * position when the purchase came from one.
 */
object SAnalyticActionTrack {

    fun clickEventRecommendRecord(positionId: String?, product: SProductResp?): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["position_id"] = positionId ?: ""
        params["product_id"] = product?.extendProductId ?: ""
        params["product_type"] = if (product?.type == 0) "subscribe" else "topup"
        params["price"] = product?.price?.toDoubleOrNull() ?: 0.0
        params["currency"] = "USD"
        return params
    }
}
