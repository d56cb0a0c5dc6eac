package com.taltenia.ui.search.bean

/**
 * Payload of the "request_search" LiveEventBus key: SSearchViewModel posts each finished search
 * (type "think", "trending" or "video") and SSearchFragment keeps its local lists from it.
 */
class RequestData {
    class RequestTypeDate<T>(
        val list: List<T>?,
        val type: String,
        keyword: String? = "",
        val hitPromotionPassword: String? = "",
    ) {
        /** The keyword the server searched for ("" when it sent none). */
        val keyword: String = keyword ?: ""
    }
}
