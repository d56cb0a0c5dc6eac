/*
 * Fetches the like count of one episode and spreads it through the state. The reducer builds a
 * LikeNumberBean for the player and writes the count into the matching item of both objects and
 * recyclerObjects.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Success
import com.taltenia.data.LikeNumberBean
import com.taltenia.data.SSectionItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import kotlinx.coroutines.Dispatchers

class GetLikeNumberAction(
    private val model: SPlayerViewModel,
    private val contentId: String,
    private val chapterId: String,
    private val thumb: Int
) : (SPlayerState) -> Unit {

    override fun invoke(it: SPlayerState) {
        // No Loading check and no Async property: repeated calls each send a request, and the
        // request's progress is not recorded in the state.
        if (contentId.isBlank() || chapterId.isBlank()) {
            return
        }
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = chapterId
            SRetrofitance.androidAPI.getLikeNumber(params)
        }, Dispatchers.IO, null, { current, async ->
            val data = async()?.data
            if (async is Success && async().code == SApiCode.OK && data != null) {
                // reset 0 tells the player a new count arrived for the episode at thumb.
                val bean = LikeNumberBean(data.likeNum ?: 0, contentId, chapterId, thumb, 0)
                val update: (SSectionItem) -> SSectionItem = { item ->
                    if (item.id == chapterId) item.copy(likeNum = bean.likeNum) else item
                }
                current.copy(
                    likeNumberBean = bean,
                    objects = current.objects.map(update),
                    recyclerObjects = current.recyclerObjects.map(update)
                )
            } else {
                // Loading and failed replies leave the state as it was.
                current
            }
        })
    }
}
