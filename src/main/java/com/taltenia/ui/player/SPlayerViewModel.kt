/*
 * Keeps the player screen's Mavericks state and gives the screen the calls that act on it. Most
 * public methods either launch a coroutine in viewModelScope that runs a suspend *Action
 * extension, or queue a setState reducer built from one. Methods wrapped in withState start their
 * work only after the reducers already queued have run. A few values sit outside SPlayerState, so
 * changing them emits no state: LiveData for the selected item, the same-index flag and the
 * chapter index, and plain fields for the play duration and ad ids. Order matters in a few places,
 * for example when a reset reducer must be queued before the new value.
 */
package com.taltenia.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.data.LikeNumberBean
import com.taltenia.data.SProductResp
import com.taltenia.utils.SDebugLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

class SPlayerViewModel(initialState: SPlayerState) :
    MavericksViewModel<SPlayerState>(initialState) {


    //初始值
    var playDuration: Long = 0L
        /**
         * The public setter is hidden, so setPlayDuration is the only writer; the value is not
         * part of SPlayerState, so updates notify no state subscriber.
         */
        private set

    private val pagNumber = 1


    /**
     * Backing LiveData for ldSameIndex; nothing in this class writes to it.
     */
    val sameIndex = MutableLiveData<Boolean>()
    val ldSameIndex: LiveData<Boolean>
        get() = sameIndex



    //沉浸式列表选中项
    private val mutableSelectedItem = MutableLiveData<SPlayerState>()
    /**
     * Read-only view of the value given to selectItem; it holds a whole SPlayerState, kept apart
     * from the Mavericks state stream.
     */
    val selectedItem: LiveData<SPlayerState>
        get() = mutableSelectedItem

    //当前播放的chapter
    private val mutableCurtIndex = MutableLiveData<Int>()
    val curtIndex: LiveData<Int>
        get() = mutableCurtIndex


    /**
     * 获取内容详情
     */
    fun getContentDetail(contentId: String) = withState {
        // The index reset is queued only after getContentDetailAction has returned, so it comes
        // after whatever that load changes.
        viewModelScope.launch {
            getContentDetailAction(contentId)
            resetCurrentIndex()
        }
    }


    /**
     * 获取内容的章节
     */
    fun getSectionList(contentId: String, first: Boolean, pageAdd: Boolean = false) = withState {
        viewModelScope.launch {
            getSectionListAction(contentId, first, pageAdd)
            // Sections are merged through updateSectionsList only when pageAdd is true.
            if (pageAdd) {
                updateSectionsList()
            }
        }
    }

    //添加一体化播放地址
    fun addUrl(sectionId: String, mediaUrl: String) = withState {
        setState {
            copy(
                playerUrls = playerUrls.toMutableMap().apply {
                    put(sectionId, mediaUrl)
                })
        }
    }

    //清空播放地址
    fun clearUrl() = withState {
        setState {
            copy(playerUrls = mapOf())
        }
    }

    //获取chapter指定数据
    fun getContentChapterVideoInfo(contentId: String, chapterId: String) =
        withState {
            viewModelScope.launch {
                getContentChapterVideoInfoAction(contentId, chapterId)
                // The merge is queued after every chapter request returns.
                updateSectionsList()
            }
        }

    // 获取内容播放的视频播放元素配置
    fun getPlayConfig(contentId: String) = withState {
        viewModelScope.launch {
            getPlayConfigAction(contentId)
        }
    }

    /**
     * 收藏或取消收藏
     */
    fun saveContentLike(contentId: String, sectionId: String, chapter: Int) = withState {
        viewModelScope.launch {
            saveContentLikeAction(contentId, sectionId, chapter)
        }
    }

    /**
     * 更新当前播放内容是否喜欢的状态
     */
    fun setCurrentSectionLikeFlag(likeFlag: Boolean) {
        setState { setCurrentSectionLikeFlagAction(likeFlag) }
    }
    //获取当前内容的点赞数量
    fun getLikeNumber(contentId: String, chapterId: String, thumb: Int) = withState {
        viewModelScope.launch {
            getLikeNumberAction(contentId, chapterId, thumb)
        }
    }
    fun resetLikeNumberState(data: LikeNumberBean) {
        // Builds a new bean from four of data's fields with reset set to -1, so the caller's
        // object is not changed; any other LikeNumberBean fields keep their defaults.
        var bean = LikeNumberBean()
        bean.likeNum = data.likeNum
        bean.contentId= data.contentId
        bean.chapterId = data.chapterId
        bean.currentIndex = data.currentIndex
        bean.reset = -1
        setState { resetLikeNumberStateAction(bean) }
    }
    //获取播放页广告的配置信息
    fun getPlayerAdConfig(contentID: String) = withState {
        viewModelScope.launch {
            getPlayerAdConfigAction(contentID)
        }
    }

    //购物车列表
    fun getProductRecommend() = withState {
        viewModelScope.launch {
            getProductRecommendAction()
        }
    }


    //置空视频结束样式
    fun removeVideoEndRecommend() = withState {
        setState { removeVideoEndRecommendAction() }
    }

    //置空章节结束样式
    fun removeChapterEndRecommend() = withState {
        setState { removeChapterEndRecommendAction() }
    }


    //复位滑动状态
    fun resetScrollToIndex() {
        SDebugLog.d("1111","滑动状态复位")
        setState { resetScrollToIndexAction() }
    }

    fun reload() {
    }

    //重置currentIndex
    private fun resetCurrentIndex() {
        SDebugLog.d("PlayerFrg_","setCurrentIndex："+-1)
        setState { resetCurrentIndexAction() }
    }

    fun setCurrentIndex(currentIndex: Int,isReal:Boolean = false) {
        // With isReal, the reset reducer is queued ahead of the new index, so setCurrentIndex(3,
        // true) queues the reset first and then 3.
        if (isReal) {
            resetCurrentIndex()
        }
        SDebugLog.d("PlayerFrg_","setCurrentIndex："+currentIndex)
        setState { setCurrentIndexAction(currentIndex) }
    }

    fun setScrollToIndex(currentIndex: Int) {
        // The reset is queued before the new index, so state always passes through the reset
        // reducer before each scroll target is applied.
        resetScrollToIndex()
        SDebugLog.d("1111","滑动到视频的:"+currentIndex+"——")
        setState { setScrollToIndexAction(currentIndex) }
    }

    fun selectItem(item: SPlayerState) {
        // Uses LiveData.setValue, so this must be called on the main thread.
        mutableSelectedItem.value = item
    }

    //初始化默认播放进度
    fun setInitialDuration(initialDuration: Int) {
        setState { copy(initialDuration = initialDuration) }
    }

    //匹配的adId
    var matchLayerId = "0"

    //购物车列表
    fun setRecommendProduct(recommendProductBean: SProductResp?) = withState {
        setState { setRecommendProductAction(recommendProductBean) }
    }

    //推荐视频
    fun getContentRecommend(contentId: String) = withState {
        viewModelScope.launch {
            getContentRecommendAction(contentId)

        }
    }



    fun setPlayStatus(isPlaying: Boolean) = withState {
        viewModelScope.launch {
            setPlayStatusAction(isPlaying)
        }
    }

    //播放
    fun play(contentId: String, sectionId: String, from: Int) = withState {
        viewModelScope.launch {
            playAction(contentId, sectionId)
        }
    }

    // The *Action classes of this package run their requests through here: the reducer gets the
    // current state and the request's Async and returns the new state.
    @JvmName("executeAction")
    fun <T> execute(
        block: suspend () -> T, dispatcher: CoroutineDispatcher,
        prop: KProperty1<SPlayerState, Async<T>>?, reducer: (SPlayerState, Async<T>) -> SPlayerState
    ) = block.execute(dispatcher, prop) { reducer(this, it) }

    // State changes made by the actions outside setState { } (see SPlayerViewModelActions.kt).
    internal fun reduce(reducer: SPlayerState.() -> SPlayerState) = setState(reducer)

    // Picking an episode in the directory scrolls the player to it.
    var scrollToIndex: Int
        get() = com.airbnb.mvrx.withState(this) { it.scrollToIndex }
        @JvmName("assignScrollToIndex") set(value) = setScrollToIndex(value)

    fun setPlayDuration(playDuration: Long) {
        this.playDuration = playDuration
    }

    //播放回调
    fun playCallBack(contentId: String, chapterId: String) = withState {
        viewModelScope.launch {
            playCallBackAction(contentId, chapterId)
        }
    }

    //用户信息
    fun getUserInfo() = withState {
        viewModelScope.launch {
            getUserInfoAction()
        }
    }

    fun getShareCoins() = withState {
        viewModelScope.launch {
            getShareCoinsAction()
        }
    }

    fun uploadShareCoins() = withState {
        viewModelScope.launch {
            uploadShareCoinsAction()
        }
    }

    //举报
    fun report() = withState {
        viewModelScope.launch {
            reportAction()
        }
    }

    //推荐视频举报
    fun recommendShowReport(cmsContentId: String?) {
        // Not wrapped in withState, so the coroutine starts at once instead of after the queued
        // reducers.
        viewModelScope.launch {
            recommendShowReportAction(cmsContentId)
        }
    }

    //内购通知前端接口
    fun playNotifyUnlock(contentId: String) = withState {
        viewModelScope.launch {
            playNotifyUnlockAction(contentId)
        }
    }

    fun setCurtChapterIndex(currentIndex: Int) {
        // Also uses setValue, so it must be called on the main thread.
        mutableCurtIndex.value = currentIndex
    }


    //进度条当前时长
    fun setCurrentDuration( currentIndex: Int) = withState {
        viewModelScope.launch {
            setCurrentDurationAction(currentIndex)
        }
    }

    //视频总时长
    fun setDuration(duration: Int) {
        setState { setDurationAction(duration) }
    }

    //播放倍速
    fun setPlaySpeed(speed: Float) = withState {
        setState { setPlaySpeedAction(speed) }
    }

    //合并两个list
    fun updateSectionsList() = withState {
        // it is the state after queued reducers; updateSectionsListAction gets the current state
        // as its receiver and this earlier snapshot as its argument, so the two can differ if
        // reducers were queued in between.
        val state = it
        setState { updateSectionsListAction(state)}

    }


    /**
     * 举报反馈
     */
    fun issueSubmit(
        issue: String,
        email: String,
        issueType: String,
        source: String,
        info: String
    ) = withState {
        viewModelScope.launch {
            issueSubmitAction(issue, email, issueType, source, info)
        }

    }

    //初始化默认播放章节下标
    fun setInitialIndex(initialIndex: Int) {
        setState { setInitialIndexAction(initialIndex) }
    }

    //当前播放的contentId
    fun setCurrentPlayContentId(contentId: String) {
        setState { setCurrentPlayContentIdAction(contentId) }
    }

    //当前播放的chapterId
    fun setCurrentPlaySectionId(sectionId: String, moneyType: Int) {
        setState { setCurrentPlaySectionIdAction(sectionId, moneyType) }
    }

    //未解锁的section
    fun updateUnlockChapterData(
        contentID: String, chapterId: String, layerId: String,
        adId: String, adUnlockId: String, paidMap: Map<String, String>, adUnlockType: String
    ) = withState {
        viewModelScope.launch {
            updateUnlockChapterDataAction(
                contentID,
                chapterId,
                layerId,
                adId,
                adUnlockId,
                paidMap,
                adUnlockType
            )
        }
    }



    /**
     * Not part of SPlayerState, so assigning it emits no state.
     */
    var adUnlockIdInter =""



    fun watchAd(index: Int) {
        // Reducers run in queue order, so watchAdCompletedAction sees the state produced by
        // watchAdAction.
        setState { watchAdAction(index) }
        setState { watchAdCompletedAction() }
    }



    fun endUnlock() {
        setState { endUnlockAction() }
    }

    fun setAdUnlock2Inter(showRewardAd: Boolean = false) = withState {
        setState { setAdUnlock2InterAction(showRewardAd) }
    }

    /**
     * 解锁策略
     * @return -1 未匹配对应解锁模式
     */
    fun shouldShow(state: SPlayerState, currentIndex: Int): Int {
        // Works only on the state passed in, not on this view model's own state; without an unlock
        // bean it returns 0.
        if (state.unlockAloneVideoBean == null) {
            return 0
        }
        //非单视频，跳过
        val isSingle = state.unlockAloneVideoBean.supportUnlockFlag ?: false
        // A null supportUnlockFlag counts as false.
        if (!isSingle) {
            return -1
        }
        //单视频,最多免费剧集<=0,直接解锁
        val freeCount = state.unlockAloneVideoBean.mostUnlockTimes ?: 0
        // A null mostUnlockTimes counts as 0, so 3 is returned before any chapter count is read.
        if (freeCount <= 0) {
            return 3
        }
        //单视频,最大剧集
        val maxCount = state.objects.size
        //单视频,最少免费解锁章节
        val minCount = state.unlockAloneVideoBean.noUnlockChapterNo ?: 0
        //单视频,超免费章节必须能解锁
        if (currentIndex + 1 > maxCount - minCount) {
            // Example: 20 objects and noUnlockChapterNo 5 give a limit of 15, so indexes 15 to 19
            // (episodes 16 to 20) return 4; a null noUnlockChapterNo makes the limit the full list
            // size.
            return 4
        }
        //单视频,不能超免费章节章节
        val freeCount2 = state.unlockAloneVideoBean.maxUnlockChapterNo ?: 10000
        //单视频,非免费章节
        if (currentIndex + 1 <= freeCount2) {
            // A missing maxUnlockChapterNo defaults to 10000, so every index that reaches this
            // point returns 5. Example: with maxUnlockChapterNo 8, indexes 0 to 7 return 5.
            return 5
        }
        // With the numbers above, indexes 8 to 14 end here.
        return -1
    }

    fun enableAutoLock(autoLock: Boolean) = withState {

        viewModelScope.launch {
            enableAutoLockAction(autoLock)
        }
    }

    fun startUnlock(autoLock: Boolean) = withState {
        // enableAutoLock launches its own coroutine, so startUnlockAction does not wait for
        // enableAutoLockAction; it is given the snapshot read by this withState, not the reducer's
        // receiver.
        enableAutoLock(autoLock)
        setState { startUnlockAction(it) }
    }
}
