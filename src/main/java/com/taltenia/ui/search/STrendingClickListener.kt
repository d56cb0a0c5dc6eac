/*
 * Handles a tap on a trending item: it records a "search_list" list click with the item's id, name
 * and route source, then routes to the player for that contentId with extra_back_show_ad set.
 */
package com.taltenia.ui.search

import com.didi.drouter.api.DRouter
import com.taltenia.data.TrendingItemData
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager

class STrendingClickListener : SBaseListener<TrendingItemData>{
    override fun onResponse(content: TrendingItemData) {
        STraceManager.traceListClick("search_list", content.contentId.orEmpty(), content.contentName.orEmpty(),SAppLifecycleManager.geRouteSource())

        DRouter.build("/play")
            .putExtra("contentId", content.contentId)
            .putExtra("extra_back_show_ad", true)
            .start()
    }
}
