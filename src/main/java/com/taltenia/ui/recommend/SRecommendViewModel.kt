/*
 * Keeps the state of a paged feed of recommended items with an inline player, using Mavericks.
 * Each network call runs as a suspend block through execute on Dispatchers.IO, and a reducer
 * writes its Async result into a matching request field of SRecommendState.
 * getContentRecommendList merges pages into objects and works out hasMore. The play, like, follow
 * and share calls then patch single items or counters. The player callbacks mark per-item flags
 * against whatever currentIndex holds at that moment, so setCurrentIndex has to run before
 * setPlayStatus or setCurrentDuration for the flags to land on the right item.
 */
package com.taltenia.ui.recommend

import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.data.SContentChapterVideo
import com.taltenia.data.SRecommendItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.Dispatchers

class SRecommendViewModel(initialState: SRecommendState) : MavericksViewModel<SRecommendState>(initialState) {

    /**
     * Private and only read by reload, and nothing in this class assigns it, so reload always asks
     * for page 1.
     */
    private var pagNumber = 1
    /**
     * Sent with every list request; a page with fewer records than this ends paging (see hasMore
     * below).
     */
    val pageSize = 10

    /**
     * Adding a pair whose sectionId is already in playerUrls replaces that entry, because Map plus
     * overwrites existing keys.
     */
    fun addUrl(sectionId: String, mediaUrl: String) {
            setState {
                copy(playerUrls = playerUrls + (sectionId to mediaUrl))
            }
    }

    fun getContentRecommendList(pageIndex: Int) {
        // The call is skipped while an earlier list request is still Loading, so repeated scroll
        // triggers start only one request.
        withState { state ->
            if (state.requestRecommendList is Loading) return@withState
            suspend {
                val body = HashMap<String, String?>()
                body["pageIndex"] = pageIndex.toString()
                body["pageSize"] = pageSize.toString()
                SRetrofitance.androidAPI.getContentRecommendList(body)
            }.execute(Dispatchers.IO, SRecommendState::requestRecommendList) {
                // Only a Success rebuilds the list; Loading and Fail keep objects and only record
                // the Async.
                if (it is Success) {
                    val objects = ArrayList<SRecommendItem>()
                    val invoke = it.invoke()
                    val data = invoke?.data
                    val records = data?.records
                    var hasMore = true
                    if (null != data && records != null) {
                        // The merged list starts empty, so this adds the current items whenever
                        // there are any. Existing items are kept even for pageIndex 1, so a
                        // first-page reload appends to the list rather than replacing it.
                        if (!objects.containsAll(this.objects)) {
                            objects.addAll(this.objects)
                        }
                        // A page is skipped only when every record is already in the merged list
                        // (by equals); a page that partly overlaps is appended whole.
                        if (!objects.containsAll(records)) {
                            objects.addAll(records)
                        }
                        // Example: total 10 and 10 records on this page gives false. Any other
                        // total, or a null total, gives true before the size check below.
                        hasMore = if(data.total != null && data.total == records.size) false else true
                        // Example: with pageSize 10, a page of 7 records ends paging whatever the
                        // total is.
                        if (pageSize > records.size) {
                            hasMore = false
                        }
                    }
                    if(data != null){
                        // Example: total 25 after pages of 10, 10 and 5 leaves 25 merged items, so
                        // hasMore becomes false.
                        if(objects.size == data?.total){
                            hasMore = false
                        }
                    }
                    // Elvis binds tighter than the comparison, so this reads (total ?: 0) > 0.
                    // That guard keeps the modulo below from dividing by zero.
                    if(data?.total?:0 > 0){
                        // Example: total 10 with 20 merged items gives 20 % 10 == 0, so paging
                        // ends; 15 items leave hasMore unchanged.
                        if(objects.size > data?.total?:0 && objects.size%(data?.total?:0) == 0){
                            hasMore = false
                        }
                    }
                    // currentIndex is reset to 0 only when page 1 arrives into an empty list;
                    // otherwise the player keeps its position. isFail is false in all three
                    // Success branches.
                    if (pageIndex == 1) {
                        if (this.objects.isEmpty()) {
                            copy(hasMore = hasMore,
                                currentIndex = 0,
                                requestRecommendList = it,
                                objects = objects,
                                isFail = (it is Fail),
                            )
                        } else {
                            copy(hasMore = hasMore,
                                requestRecommendList = it,
                                objects = objects,
                                isFail = (it is Fail),
                            )
                        }
                    } else {
                        copy(hasMore = hasMore,
                            requestRecommendList = it,
                            objects = objects,
                            isFail = (it is Fail)
                        )
                    }
                } else {
                    // Loading and Fail land here; isFail is true only for Fail.
                    copy(
                        requestRecommendList = it,
                        isFail = (it is Fail),
                    )
                }
            }
        }
    }

    /**
     * No bounds check is made; an index outside objects just means no item matches in
     * setPlayStatus or setCurrentDuration.
     */
    fun setCurrentIndex(mCurrentPosition: Int) {
        setState {
           copy(currentIndex = mCurrentPosition)
        }
    }

    fun setHasUrl(hasUrl: Boolean) {
        setState {
            copy(hasMediaUrl = hasUrl)
        }
    }

    fun setPlayStatus(playing: Boolean) {
        // The state is read through withState and written back with a separate setState, so a
        // change made between the two reads is overwritten.
        withState { state ->
            val objects = ArrayList<SRecommendItem>()
            for (i in 0 until state.objects.size) {
                val item = state.objects.get(i).copy()
                // Only the item at currentIndex can be playing; every other copy is forced to
                // false, so at most one item shows as playing.
                if (i == state.currentIndex) {
                    item.isPlaying = playing
                } else {
                    item.isPlaying = false
                }
                objects.add(item)
            }
            setState {
                copy(objects = objects, isPlaying = playing)
            }
        }
    }

    fun setDuration(duration: Int) {
        setState {
            copy(duration = duration)
        }
    }

    fun setCurrentDuration(currentDuration: Int,) {
        // This runs inside the reducer, so it reads the latest state rather than a snapshot.
        setState {
            val state = this
            val objects = ArrayList<SRecommendItem>()
            for (i in 0 until state.objects.size) {
                val item = state.objects.get(i).copy()
                // The current item gets the new position and all others are reset to 0. Example:
                // currentIndex 2 and a position of 3000 give [0, 0, 3000, 0, ...].
                if (i == state.currentIndex) {
                    item.currentDuration = currentDuration
                } else {
                    item.currentDuration = 0
                }
                objects.add(item)
            }
            copy(objects = objects, currentDuration = currentDuration)
        }
    }

    fun reload() {
        getContentRecommendList(pagNumber)
    }

    fun saveContentFollow(contentId: String, contentFollowState: Int) {
        // This call shares requestSave with saveContentLike, so a like request that is still
        // Loading also blocks it, and the other way round.
        withState { state ->
            if (state.requestSave is Loading) return@withState
            suspend {
                val body = HashMap<String, String?>()
                body["contentId"] = contentId
                body["state"] = contentFollowState.toString()
                SRetrofitance.androidAPI.saveContentFollow(body)
            }.execute(Dispatchers.IO, SRecommendState::requestSave) {
                val objects = ArrayList<SRecommendItem>()
                // On OK the list is rebuilt from copies of the current items; any other result
                // keeps this.objects.
                if (it()?.code == SApiCode.OK){
                    for (j in 0 until this.objects.size) {
                        val item = this.objects.get(j).copy()
                        if (item.contentId.equals(contentId)) {
                            // the matching item is kept unchanged
                        }
                        objects.add(item)
                    }
                }
                // A Loading result only records its status and leaves objects alone.
                if(it is Loading){
                    copy(requestSave = it, isFail = (it is Fail))
                }else{
                    copy(requestSave = it, isFail = (it is Fail), objects = if (it()?.code == SApiCode.OK) objects else this.objects)
                }
            }
        }
    }

    fun updateLikeFlag(contentId: String, flag: Boolean) {
        // This updates the list locally only, with no network call.
        withState { state ->
            val objects = ArrayList<SRecommendItem>()
            for (j in 0 until state.objects.size) {
                val item = state.objects.get(j).copy()
                if (item.contentId.equals(contentId)) {
                    // Only the first chapter video is copied and replaced, in a new list. Items
                    // without videos pass through unchanged. A null likeNum stays null; otherwise
                    // 5 becomes 6 when flag is true and 4 when it is false.
                    item.contentChapterVideos?.firstOrNull()?.copy()?.let {
                        it.likeNum = if (flag) (it.likeNum?.plus(1)) else (it.likeNum?.minus(1))
                        it.likeFlag = flag
                        val temp = ArrayList<SContentChapterVideo>(item.contentChapterVideos.orEmpty())
                        temp[0] = it
                        item.contentChapterVideos = temp
                    }
                }
                objects.add(item)
            }
            setState {
                copy(objects = objects)
            }
        }
    }

    /**
     * The result lands in requestGetMemberConfig, and a call is skipped while an earlier one is
     * Loading.
     */
    fun getShareCoins() {
        withState { state ->
            if (state.requestGetMemberConfig is Loading) return@withState
            suspend {
                SRetrofitance.androidAPI.getMemberConfig()
            }.execute(Dispatchers.IO, SRecommendState::requestGetMemberConfig) {
                if (it is Success && it.invoke().code == SApiCode.OK) {
                    val data = it.invoke().data
                    val shardCoin = data?.shardCoin
                    // shareCoins is overwritten only by a positive shardCoin; zero or null keeps
                    // the previous value.
                    if (shardCoin != null && shardCoin > 0) {
                        copy(
                            requestGetMemberConfig = it,
                            shareCoins = shardCoin
                        )
                    } else {
                        copy(
                            requestGetMemberConfig = it,
                        )
                    }
                } else {
                    copy(
                        requestGetMemberConfig = it
                    )
                }
            }
        }
    }

    fun uploadShareCoins() {
        withState { state ->
            if (state.requestGetMemberTaskFinishShare is Loading) return@withState

            suspend {
                SRetrofitance.androidAPI.getMemberTaskFinishShare()
            }.execute(Dispatchers.IO, SRecommendState::requestGetMemberTaskFinishShare) {
                // On an OK response shareCoins is cleared to 0. Any other result leaves it as it
                // was.
                if (it is Success && it.invoke().code == SApiCode.OK) {
                    copy(
                        shareCoins = 0,
                        requestGetMemberTaskFinishShare = it
                    )
                } else {
                    copy(
                        requestGetMemberTaskFinishShare = it
                    )
                }
            }
        }
    }

    fun saveContentLike(contentId: String, sectionId: String, contentFollowState: Int) {
        // The list is updated first, before any request, so the like state changes on screen at
        // once.
        withState {state ->
            val objects = ArrayList<SRecommendItem>()
            for (i in 0 until state.objects.size) {
                val item = state.objects.get(i).copy()
                if (item.contentId.equals(contentId)) {
                    // contentChapterVideos is replaced by a one-element list holding the updated
                    // copy of the first chapter. Example: likeNum 7 with contentFollowState 1
                    // becomes 8, and with any other state becomes 6.
                    val currentChapter = item?.contentChapterVideos?.get(0)?.copy()
                    val temp = ArrayList<SContentChapterVideo>()
                    currentChapter?.let {
                        it.likeNum = if (contentFollowState==1)it.likeNum?.plus(1) else it.likeNum?.minus(1)
                        it.likeFlag = (contentFollowState==1)
                    }
                    temp.add(currentChapter!!)
                    item.contentChapterVideos = temp
                }
                objects.add(item)
            }
            setState {
                copy(objects = objects)
            }
            // This check comes after the local setState, so the list still changes even when no
            // request is sent because requestSave is Loading.
            if (state.requestSave is Loading) return@withState

            suspend {
                // A state of 1 goes to saveContentLike and any other value goes to
                // removeContentLike, with the same three fields in both bodies.
                if(contentFollowState == 1){
                    val hashMap = HashMap<String, String?>()
                    hashMap["contentId"] = contentId
                    hashMap["chapterId"] = sectionId
                    hashMap["state"] = contentFollowState.toString()
                    SRetrofitance.androidAPI.saveContentLike(hashMap)
                }else{
                    val hashMap = HashMap<String, String?>()
                    hashMap["contentId"] = contentId
                    hashMap["chapterId"] = sectionId
                    hashMap["state"] = contentFollowState.toString()
                    SRetrofitance.androidAPI.removeContentLike(hashMap)
                }
            }.execute(Dispatchers.IO, SRecommendState::requestSave) {
                // The reducer only records the result; objects stay as the local update set them,
                // even on Fail.
                copy(
                    requestSave = it,
                    isFail = (it is Fail))
            }
        }
    }

    fun setCurrentPlayContentId(contentId: String, sectionId: String) {
        setState {
            copy(currentPlayContentId = contentId, currentPlaySectionId = sectionId)
        }
    }

    //点播
    fun play(contentId: String, sectionId: String) {
        // Unlike the other requests there is no Loading guard here, so each call sends its own
        // play request.
        withState { _ ->
            suspend {
                val hashMap = HashMap<String, String?>()
                hashMap["contentId"] = contentId
                hashMap["chapterId"] = sectionId
                hashMap["fromScene"] = "a_b"
                hashMap["subscribeType"] = "0"
                // autoLock is "1" exactly when the account manager reports isAutoUnlock.
                hashMap["autoLock"] = if (SAccountManager.instance.isAutoUnlock()) "1" else "0"
                SRetrofitance.androidAPI.play(hashMap)
            }.execute(Dispatchers.IO, SRecommendState::requestPlay) {
                "播放接口（Recommend）————————————— $it"
                // On Success the response's likeNum and likeFlag overwrite the matching item's
                // first video, falling back to 0 and false when the response lacks them. The
                // response data is also stored as playData.
                if(it is Success){
                    val objects = ArrayList<SRecommendItem>()
                    for (i in 0 until this.objects.size) {
                        val item = this.objects.get(i).copy()
                        if (TextUtils.equals(item.contentId, contentId)) {
                            val contentChapterVideos = item.contentChapterVideos
                            contentChapterVideos?.get(0)?.let { video ->
                                video.likeNum = it()?.data?.likeNum ?: 0
                            }
                            contentChapterVideos?.get(0)?.let { video ->
                                video.likeFlag = it()?.data?.likeFlag ?: false
                            }
                        }
                        objects.add(item)
                    }
                    val data = it.invoke().data
                    copy(
                        requestPlay = it,
                        isFail = (it is Fail),
                        playData = data,
                        objects = objects
                    )
                }else{
                    // Loading and Fail only record requestPlay; isFail is true only for Fail.
                    copy(
                        requestPlay = it,
                        isFail = (it is Fail)
                    )
                }
            }
        }
    }
}
