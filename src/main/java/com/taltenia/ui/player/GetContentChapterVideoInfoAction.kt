/*
 * Loads the play data of one episode and merges it into the episode lists. The reducer stores each
 * Async step in requestChapterVideoInfo and, on an accepted reply, rewrites the matching episode
 * in both objects and recyclerObjects.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.taltenia.data.SSectionItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetContentChapterVideoInfoAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val chapterId: String
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // A second call while one is Loading is dropped, not queued.
        if (contentId.isBlank() || chapterId.isBlank() || it.requestChapterVideoInfo is Loading) {
            return
        }
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = chapterId
            SRetrofitance.androidAPI.getContentChapterVideoInfo(params)
        }, Dispatchers.IO, SPlayerState::requestChapterVideoInfo, { current, async ->
            val data = async()?.data
            // Loading, Fail or a non-OK code only store the Async; the lists change only on an OK
            // reply with data.
            if (async is Success && async().code == SApiCode.OK && data != null) {
                // The episode takes the price the server asks for it now and, once it can be
                // played, its url.
                val url = data.curr?.playerUrlInfo
                // Example: for chapterId "7" only the item with id "7" changes, and a reply with
                // priceAmount null and no url keeps that item's old price and playUrl.
                val update: (SSectionItem) -> SSectionItem = { item ->
                    if (item.id != chapterId) item
                    else item.copy(
                        priceAmount = data.priceAmount ?: item.priceAmount,
                        playUrl = if (url.isNullOrEmpty()) item.playUrl else url
                    )
                }
                current.copy(
                    requestChapterVideoInfo = async,
                    objects = current.objects.map(update),
                    recyclerObjects = current.recyclerObjects.map(update)
                )
            } else {
                current.copy(requestChapterVideoInfo = async)
            }
        })
    }
}
