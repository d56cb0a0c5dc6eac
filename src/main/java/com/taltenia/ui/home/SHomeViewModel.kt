/*
 * Drives the home screen's state from several network requests. Each request method reads the
 * current SHomeState, returns early while its own Async field is Loading, then runs an
 * SRetrofitance API call on Dispatchers.IO and folds the Loading, Success or Fail result into a
 * copy of the state. The home list in objects is paged by getNewContentList; once the reported
 * total is reached, hasMoreColumn turns on and getColumnContentList appends records to the last
 * module, using that module's columnId. Recommendation results are written to
 * SSharedPreferencesUtil rather than kept in state. The update methods rebuild objects locally,
 * with updateSelectIndex storing the position that updateRemindUI later reads.
 */
package com.taltenia.ui.home

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.isFirstShowPage
import kotlinx.coroutines.Dispatchers

class SHomeViewModel(initialState: SHomeState) : MavericksViewModel<SHomeState>(initialState) {
    /**
     * Page size sent with both paged requests; getColumnContentList also treats a response of
     * exactly this many records as a sign that another page exists.
     */
    private val pageSize = 20
    /**
     * Last page number passed to getNewContentList; reload() requests this page again.
     */
    private var pagNumber = 1

    fun reload() {
        // Only refreshes when logged in, through getNewContentList; column pages keep their own
        // numbers.
        if (SAccountManager.getInstance().isLogin()) {
            getNewContentList(pagNumber)
        }
    }

    /**
     * 关闭登录引导
     */
    fun closeLoginGuide() {
        // Mavericks calls the reducer with Loading before the final result, and passing
        // requestCLoseLoginGuide as the retain property keeps its last successful value while
        // loading or after a failure. Loading falls into the else branch and so clears
        // requestFail.
        withState { viewState ->
            if(viewState.requestCLoseLoginGuide is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getMemberGuideClose()
            }.execute(Dispatchers.IO, SHomeState::requestCLoseLoginGuide, { val copy = this
                if(it is Success) {
                    copy.copy(requestCLoseLoginGuide = it)
                } else {
                    copy.copy(requestFail = it is Fail, requestCLoseLoginGuide = it)
                }
            })
        }
    }

    /**
     * 获取所有产品化配置信息
     */
    fun getAllProductInfo() {
        withState { viewState ->
            if(viewState.requestProductInfo is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getAllConfigProductInfo()
            }.execute(Dispatchers.IO, SHomeState::requestProductInfo, { val copy = this
                if(it is Success) {
                    if(it().code == SApiCode.OK) {
                        copy.copy(requestProductInfo = it)
                    } else {
                        copy.copy(requestFail = true)
                    }
                } else if(it is Fail){
                    copy.copy(requestFail = true)
                } else {
                    copy.copy(requestFail = true)
                }
            })
        }
    }

    /**
     * 栏目内容列表
     */
    fun getColumnContentList(pageNum: Int) {
        withState { viewState ->
            if(viewState.requestColumn is Loading) {
                return@withState
            }
            suspend {
                val param = hashMapOf<String, String>()
                param["pageIndex"] = "$pageNum"
                param["pageSize"] = "$pageSize"
                // The column to page through is the columnId of the last module in objects, which
                // getNewContentList filled earlier.
                param["columnId"] = "${viewState.objects[viewState.objects.size - 1].columnId}"
                SRetrofitance.androidAPI.getColumnContentList(param)
            }.execute(Dispatchers.IO, SHomeState::requestColumn, { val copy = this
                if(it is Success) {
                    val row = it()
                    // A Success with null or empty records ends column paging in the else branch
                    // below; otherwise every module is copied and only the last one receives the
                    // new records.
                    if(row != null && row.data != null && row.data!!.records != null && row.data!!.records!!.isNotEmpty()) {
                        val list = ArrayList<SModuleItem<SContent>>()
                        if (copy.objects!!.isNotEmpty()) {
                            for ((index, it0) in copy.objects.withIndex()) {
                                // Each module is copied so that assigning records on the copy
                                // leaves the module held by the previous state untouched.
                                val module = it0.copy()
                                if(index == copy.objects.size - 1) {
                                    if(it()?.data?.records != null) {
                                        val list2 = ArrayList<SContent>()
                                        list2.addAll(module.records!!)
                                        val iter: Iterator<SContent> = it()?.data?.records!!.iterator()
                                        while (iter.hasNext()) {
                                            val contentId = iter.next()
                                            // contains relies on SContent equality, so a record
                                            // already present from an earlier page is skipped; for
                                            // example 18 old records plus 20 new ones with 2
                                            // repeats give 36.
                                            if (!list2.contains(contentId)) {
                                                list2.add(contentId)
                                            }
                                        }
                                        module.records = list2
                                    }
                                }
                                list.add(module)
                            }
                        }
                        // A full page means more may follow: 20 returned records keep
                        // hasMoreColumn true, while 13 turn it off.
                        val size = it()?.data?.records?.size ?: 0
                        copy.copy(
                        requestFail = it is Fail,
                        hasMoreColumn = size == pageSize,
                        objects = list,
                        requestColumn = it)
                    } else {
                        copy.copy(hasMoreColumn = false, requestColumn = it)
                    }
                } else {
                    // Loading and Fail both land here. Only Fail raises requestFail, and a stored
                    // Loading makes the guard at the start of this method reject repeat calls.
                    copy.copy(requestFail = it is Fail, requestColumn = it)
                }
            })
        }
    }

    /**
     * 首页推荐
     */
    fun getHomeRecommend() {
        withState { viewState ->
            if(viewState.requestHomeRecommend is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getIndexRecommend()
            }.execute(Dispatchers.IO, SHomeState::requestHomeRecommend, { val copy = this
                if(it is Success) {
                    // Shared preferences are updated only for an OK code with data. A failing code
                    // or Fail resets requestHomeRecommend to Uninitialized, so the Loading guard
                    // lets the next call through, while Loading itself is stored unchanged.
                    if(it().code == SApiCode.OK) {
                        if(it()?.data != null) {
                            if(it()?.data?.openScreenRecommend == null) {
                                // With no open-screen recommendation the saved one is removed. A
                                // present one is saved as a contentId, contentName, coverUrl and
                                // title map only when its video has a non-empty contentId;
                                // otherwise the earlier entry stays.
                                SSharedPreferencesUtil.getInstance()?.remove("openScreenRecommend")
                            } else if(it()?.data?.openScreenRecommend != null) {
                                if(!it()?.data?.openScreenRecommend?.clientVideoVo?.contentId.isNullOrEmpty()) {
                                    SSharedPreferencesUtil.getInstance()?.putMap2Str("openScreenRecommend", mapOf(Pair("contentId", it()?.data?.openScreenRecommend?.clientVideoVo?.contentId ?: "") , Pair("contentName", it()?.data?.openScreenRecommend?.clientVideoVo?.contentName ?: ""), Pair("coverUrl", it()?.data?.openScreenRecommend?.imageUrl ?: ""), Pair("title", it()?.data?.openScreenRecommend?.title ?: "")))
                                }
                            }

                            // The saved popup recommendation is removed only when none is returned
                            // and isFirstShowPage("index_home", false) is false; when that call is
                            // true, the earlier entry is kept.
                            if(it()?.data?.indexPopupRecommend == null && !isFirstShowPage("index_home", false)) {
                                SSharedPreferencesUtil.getInstance()?.remove("indexPopupRecommend")
                            } else  if(it()?.data?.indexPopupRecommend != null) {
                                if(!it()?.data?.indexPopupRecommend?.clientVideoVo?.contentId.isNullOrEmpty()) {
                                    SSharedPreferencesUtil.getInstance()?.putMap2Str("indexPopupRecommend", mapOf(Pair("contentId", it()?.data?.indexPopupRecommend?.clientVideoVo?.contentId ?: "") , Pair("contentName", it()?.data?.indexPopupRecommend?.clientVideoVo?.contentName ?: ""), Pair("coverUrl", it()?.data?.indexPopupRecommend?.imageUrl ?: ""), Pair("title", it()?.data?.indexPopupRecommend?.title ?: "")))
                                }
                            }
                        }
                        copy.copy(requestHomeRecommend = it)
                    } else {
                        copy.copy(requestFail = true, requestHomeRecommend = Uninitialized)
                    }
                } else if(it is Fail){
                    copy.copy(requestFail = true, requestHomeRecommend = Uninitialized)
                } else {
                    copy.copy(requestHomeRecommend = it)
                }
            })
        }
    }

    /**
     * 获取登录引导和观看记录
     */
    fun getLoginGuideAndLastPlay() {
        withState { viewState ->
            if(viewState.requestLoginPlay is Loading) {
                return@withState
            }
            suspend {
                SRetrofitance.androidAPI.getMemberGuideInfo()
            }.execute(Dispatchers.IO, SHomeState::requestLoginPlay, { val copy = this
                if(it is Success) {
                    // A missing lastPlay or contentId yields an empty string, which leaves the
                    // unlock and history fields as they were.
                    val contentId = it()?.data?.lastPlay?.contentId ?: ""
                    val contentName = it()?.data?.lastPlay?.contentName ?: ""
                    if(contentId.length > 0) {
                        // The same last-played id and name feed both the unlock fields and the
                        // history fields.
                        copy.copy(requestLoginPlay = it, unlockIncentivemodel = contentId, unlockDramaname = contentName, historyContentId = contentId, historyContentName = contentName)
                    } else {
                        copy.copy(requestLoginPlay = it)
                    }
                } else {
                    copy.copy(requestFail = it is Fail, requestLoginPlay = it)
                }
            })
        }
    }

    /**
     * 获取首页列表
     */
    fun getNewContentList(pageNum: Int) {
        withState { viewState ->
            if(viewState.request is Loading) {
                return@withState
            }
            // Stored before the request starts, so reload() repeats this page even if the call
            // later fails.
            pagNumber = pageNum
            suspend {
                SDebugLog.e("asdf", "666666")
                val param = hashMapOf<String, String>()
                param["pageIndex"] = "$pageNum"
                param["pageSize"] = "$pageSize"
                SRetrofitance.androidAPI.getNewContentList(param)
            }.execute(Dispatchers.IO, SHomeState::request, { val copy = this
                SDebugLog.e("asdf", "555555")
                if(it is Success) {
                    SDebugLog.e("asdf", "777777")
                    val currentList = copy.objects!!
                    val homeList = ArrayList<SModuleItem<SContent>>()

                    val commonPage = it()?.data
                    val isEmpty: Boolean = commonPage?.records?.isEmpty() ?: true
                    if (it()?.data?.records != null) {
                        // homeList is still empty here, so on any page after the first the current
                        // objects are kept in front and the new records appended, while page 1
                        // replaces the list. The containsAll check skips the new batch only when
                        // every one of its records is already present.
                        if (pageNum != 1 && !homeList.containsAll(currentList)) {
                            homeList.addAll(currentList)
                        }
                        if (!homeList.containsAll(it()?.data?.records!!)) {
                            homeList.addAll(it()?.data?.records!!)
                        }
                    }

                    // noMore is true while fewer items are loaded than commonPage.total. With
                    // total 45, 20 items keep hasMoreModule true and hasMoreColumn false, and
                    // reaching 45 flips both so paging moves on to getColumnContentList. A missing
                    // total counts as 0, which turns column paging on at once.
                    val noMore = homeList.size < (commonPage?.total ?: 0)
                    copy.copy(
                        requestFail = it is Fail,
                        hasMoreModule = noMore,
                        hasMoreColumn = !noMore,
                        request = it,
                        objects = homeList,
                    )
                } else {
                    // Loading and Fail both land here; for page 1 hasMoreColumn becomes true, for
                    // later pages false.
                    copy.copy(requestFail = it is Fail, hasMoreColumn = pageNum == 1, request = it)
                }
            })
        }
    }

    /**
     * 开始提醒
     */
    fun getSectionsRemind(remindMe: Int, columId: Long, contentId: String?, clientContentOtherId: Long) {
        withState { viewState ->
            if(viewState.requestRemind is Loading) {
                return@withState
            }
            suspend {
                // A null contentId is sent as an empty string.
                SRetrofitance.androidAPI.getSectionsRemind(remindMe, columId, contentId ?: "", clientContentOtherId)
            }.execute(Dispatchers.IO, SHomeState::requestRemind, { val copy = this
                if(it is Success) {
                    // Follows getHomeRecommend: a failing code or Fail sets requestFail and resets
                    // requestRemind to Uninitialized, so a retry is not blocked by the Loading
                    // guard.
                    if(it()?.code == SApiCode.OK) {
                        copy.copy(requestRemind = it)
                    } else {
                        copy.copy(requestFail = true, requestRemind = Uninitialized)
                    }
                } else if(it is Fail){
                    copy.copy(requestFail = true, requestRemind = Uninitialized)
                } else {
                    copy.copy(requestRemind = it)
                }
            })
        }
    }

    /**
     * 标记视频栏目中正在播放的内容
     */
    fun updateIvVideo(contentId: String?, pos: Int?) {
        withState {
            val currentList = it.objects!!
            val homeList = ArrayList<SModuleItem<SContent>>()

            currentList.forEach { module ->
                var newModule = module
                // Only modules with columnType 6 change. Every record in them gets seekToPlayer =
                // pos, and records matching contentId get isIvVideo 1 while all others get 0,
                // clearing any earlier mark.
                if(module.columnType == 6) {
                    var records = module.records?.map {
                        SDebugLog.e("getVisibleItem1", "${it.contentId}=====${contentId}")
                        if(it.contentId == contentId) {
                            it.copy(isIvVideo = 1, seekToPlayer = pos)
                        } else {
                            it.copy(isIvVideo = 0, seekToPlayer = pos)
                        }
                    }
                    // The module copy receives a new ArrayList, leaving the previous state's
                    // module and its records unchanged; other modules are reused as they are.
                    newModule = module.copy()
                    newModule.records = records?.let { ArrayList(it) }
                }
                homeList.add(newModule)
            }

            setState {
                val newState = copy(objects = homeList)
                newState
            }
        }
    }

    /**
     * 更新一起追UI
     */
    fun updateRemindUI(remind: Int) {
        withState {
            val currentList = it.objects!!
            val homeList = ArrayList<SModuleItem<SContent>>()

            currentList.forEachIndexed { outIndex, module ->
                var newModule = module
                // Here it is the state. outIndex and inIndex come from updateSelectIndex, so that
                // call must come first. Only the record at that pair gets the new remindMe, and
                // indexes outside the list change nothing.
                if(it.outIndex == outIndex) {
                    var records = module.records?.mapIndexed { index, iterator ->
                        if(index == it.inIndex) {
                            iterator.copy(remindMe = remind)
                        } else {
                            iterator
                        }
                    }
                    newModule = module.copy()
                    newModule.records = records?.let { ArrayList(it) }
                }
                homeList.add(newModule)
            }

            setState {
            val newState = copy(objects = homeList)
            newState
        }
        }
    }

    /**
     * 更新选择item的位置
     */
    fun updateSelectIndex(outIndex: Int, inIndex: Int) {
        withState {
            // The two values are set by separate reducers, outIndex first, and updateRemindUI
            // reads them together as the position of the record to update.
            setState {
                copy(outIndex = outIndex)
            }
            setState {
                copy(inIndex = inIndex)
            }
        }
    }
}
