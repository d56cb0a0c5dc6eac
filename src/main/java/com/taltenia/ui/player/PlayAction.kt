/*
 * Requests playback info for one section of a content and folds the response into the player
 * state. The request map is built and traced on the IO dispatcher before the play call. On a
 * Success with code SApiCode.OK, the reducer rewrites the matching item in objects (likes, price,
 * unlock method, lock status) and adjusts the needReloadSectionListAction counter. It then builds
 * recyclerObjects as a prefix of that list that ends at the first locked item. Every other outcome
 * only records the async result in requestPlay and impression.
 */
package com.taltenia.ui.player

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.taltenia.data.SSectionItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.trace.STraceManager
import kotlinx.coroutines.Dispatchers

class PlayAction(
    private val contentId: String,
    private val sectionId: String,
    private val model: SPlayerViewModel
) : (SPlayerState) -> Unit {
    override fun invoke(it: SPlayerState) {
        // A blank id on either side means there is nothing to play, so neither a request nor a
        // state change happens.
        if (contentId.isBlank() || sectionId.isBlank()) {
            return
        }
        model.execute({
            val params = HashMap<String, String>()
            params["contentId"] = contentId
            params["chapterId"] = sectionId
            params["fromScene"] = "a_b"
            params["subscribeType"] = "0"
            // sectionId goes out under the chapterId key, and autoLock mirrors the account's
            // auto-unlock setting as "1" or "0".
            params["autoLock"] = if (SAccountManager.instance.isAutoUnlock()) "1" else "0"
            // The trace receives a copy of the params with content_id added, so that extra key
            // never reaches the play call.
            STraceManager.traceVideoStep(
                "request",
                params.toMutableMap<String, Any>().apply { put("content_id", contentId) }
            )
            SRetrofitance.androidAPI.play(params)
        }, Dispatchers.IO, SPlayerState::requestPlay, { current, async ->
            when (async) {
                is Success -> {
                    val playInfo = async.invoke()
                    val data = playInfo.data
                    // A response trace is sent only when data is present; the state update below
                    // runs either way.
                    if (data != null) {
                        val contentId = contentId
                        STraceManager.traceVideoStep(
                            "response",
                            data.toMap().toMutableMap<String, Any>().apply { put("content_id", contentId) })
                    }
                    val sections = ArrayList<SSectionItem>()
                    // The stored counter changes only when sectionId is found in objects, so an
                    // unknown id keeps the old value.
                    var lastUnlockIndex = current.needReloadSectionListAction
                    // 如果返回了正常数据
                    if (playInfo != null && playInfo.code == SApiCode.OK) {
                        //1. 更新这个section，修改like，coin信息，修改unlockMethod lockStatus等信息
                        current.objects.forEachIndexed { index, item ->
                            val cloneItem = item.copy()
                            // Every item is copied, but only the one whose id equals sectionId is
                            // modified; the others pass into sections unchanged.
                            if (TextUtils.equals(cloneItem.id, sectionId)) {
                                cloneItem.likeNum = playInfo.data?.likeNum ?: 0
                                cloneItem.likeFlag = playInfo.data?.likeFlag ?: false
                                val oldPrice = async.invoke().data?.priceAmount ?: 0
                                // Example: with a stored counter of 2 and chapterPrice 50, a
                                // response price of 30 gives 3, while a response price of 50 or 0
                                // resets the counter to 0.
                                if (oldPrice > 0 && item.chapterPrice != async.invoke().data?.priceAmount) {
                                    lastUnlockIndex += 1
                                } else {
                                    lastUnlockIndex = 0
                                }
                                // A missing price falls back to 0.
                                cloneItem.priceAmount = async.invoke().data?.priceAmount ?: 0
                                // The first matching case wins: a non-empty existing unlockMethod
                                // is kept, then the coin counts decide, then lockStatus 3. For
                                // example, coinNum 5 with coinExpirableNum 0 gives "coins", while
                                // a null coinExpirableNum matches none of the three coin cases.
                                val unlockMethod: String? = when {
                                    item.unlockMethod?.isNotEmpty() == true -> item.unlockMethod
                                    (async.invoke().data?.coinNum ?: 0) > 0 && (async.invoke().data?.coinExpirableNum
                                        ?: 0) > 0 -> "both"
                                    (async.invoke().data?.coinNum ?: 0) > 0 && async.invoke().data?.coinExpirableNum == 0 -> "coins"
                                    (async.invoke().data?.coinNum ?: 0) == 0 && (async.invoke().data?.coinExpirableNum
                                        ?: 0) > 0 -> "free_coins"
                                    item.lockStatus == 3 -> "unlocked"
                                    else -> ""
                                }
                                cloneItem.unlockMethod = unlockMethod
                                // The requested section gets lockStatus 1 whatever its previous
                                // status was.
                                cloneItem.lockStatus = 1
                            }
                            sections.add(cloneItem)
                        }

                        //2. 重新生成sectionlist
                        val newSections = ArrayList<SSectionItem>()
                        for ((index, item) in sections.withIndex()) {
                            val cloneItem = item.copy()
                            // Only the item at currentIndex takes the state's isPlaying flag; the
                            // other copies keep their own.
                            if (index == current.currentIndex) {
                                cloneItem.isPlaying = current.isPlaying
                            }
                            // 如果是锁定状态，将其加入列表并退出循环
                            if (cloneItem.lockStatus == 2) {
                                // The locked item itself is included, so the visible list ends at
                                // the first locked section; with no locked item it equals
                                // sections.
                                newSections.add(cloneItem)
                                break
                            }
                            // 否则继续加入列表
                            newSections.add(cloneItem)
                        }

                        // An empty objects list yields empty sections, so both lists and the
                        // counter stay as they were.
                        if (sections.isNotEmpty()) {
                            current.copy(
                                requestPlay = async,
                                objects = sections,
                                recyclerObjects = newSections,
                                impression = async is Fail,
                                needReloadSectionListAction = lastUnlockIndex,
                            )
                        } else {
                            current.copy(
                                requestPlay = async,
                                impression = async is Fail,
                            )
                        }
                    } else {
                        // A null response or a non-OK code records only the async result.
                        current.copy(
                            requestPlay = async,
                            impression = async is Fail,
                        )
                    }
                }
                else -> {
                    // Loading and Fail just record the async result, and impression becomes true
                    // only for Fail.
                    current.copy(
                        requestPlay = async,
                        impression = async is Fail
                    )
                }
            }
        })
    }
}
