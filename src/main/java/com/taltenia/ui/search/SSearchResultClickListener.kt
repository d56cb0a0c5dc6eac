/*
 * Handles a tap on a search result: it logs a "search_result" list click with the item's id, name
 * and route source, then opens the player for that contentId with extra_back_show_ad set.
 */
package com.taltenia.ui.search

import com.didi.drouter.api.DRouter
import com.taltenia.data.ContentItem
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager

class SSearchResultClickListener : SBaseListener<ContentItem>{
    override fun onResponse(content: ContentItem) {
        STraceManager.traceListClick("search_result", content.contentId.orEmpty(), content.contentName.orEmpty(),SAppLifecycleManager.geRouteSource())
        DRouter.build("/play")
            .putExtra("contentId", content.contentId)
            .putExtra("extra_back_show_ad", true)
            .start()
    }
}
