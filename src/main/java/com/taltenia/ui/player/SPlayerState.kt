/*
 * Holds the immutable screen state for a video player built on Mavericks: playback progress, list
 * positions, unlock and ad flags, recommendation objects and the loaded section items. Each
 * network call has its own Async field that starts as Uninitialized, so observers can tell a
 * request that never ran from one that is Loading, succeeded or failed. The result of a call is
 * often copied into a plain field beside it: for example, requestLockADID has
 * unlockAloneVideoBean, and requestContentRecommend has videoEndRecommend. Because MavericksState
 * values are never mutated, every change produces a new instance through copy(), and subscribers
 * compare old and new values to react.
 */
package com.taltenia.ui.player

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.GetContentRecommend
import com.taltenia.data.LikeNumberBean
import com.taltenia.data.Response2DRows
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SAdUnlockPlay2
import com.taltenia.data.SContent
import com.taltenia.data.SContentDetail
import com.taltenia.data.SMemberConfig
import com.taltenia.data.SModuleItem
import com.taltenia.data.SPlayConfig
import com.taltenia.data.SPlayData
import com.taltenia.data.SPlayPos
import com.taltenia.data.SProductResp
import com.taltenia.data.SRecommend
import com.taltenia.data.SSectionItem
import com.taltenia.data.SUnlockAloneVideoBean
import com.taltenia.data.SUserInfo
import java.io.Serializable

/**
 * Every property has a default, so SPlayerState() alone is a valid starting state. currentIndex
 * and scrollToIndex start at -1, which falls outside any list index, so a first real position such
 * as 0 always shows up as a change. Several flags are nullable but default to a non-null value:
 * adUnlock2Inter starts as false, and expireState and unlockChapterNumState start as -1. A null in
 * these fields is therefore a separate state, not the starting one. Implementing Serializable does
 * not guarantee that serialization works: Java serialization of an instance succeeds only if every
 * non-null property value is itself serializable at runtime.
 */
data class SPlayerState(
    val hasMore: Boolean = true,
    val isPlaying: Boolean = false,
    val isRendering: Boolean = false,//首视频渲染完毕
    val hasMediaUrl: Boolean = false,//视频url请求success
    val showAd: Int = -2,
    val autoLock: Boolean = false,//自动解锁标识
    val currentSectionLikeFlag: Boolean = false,//当前视频点赞标识
    val unlockAction: Int = 0,//0：没处理 1：解锁成功
    val currentDuration: Int = 0,//当前进度（单位：秒）
    val duration: Int = 0,//视频总时长（单位：秒）
    val initialIndex: Int = 0,//传递过来的初始position
    val currentIndex: Int = -1,//primary position
    val scrollToIndex: Int = -1,//scroll position
    val initialDuration: Int = 0,//传递过来的初始currentDuration
    val contentDetail: SContentDetail = SContentDetail(),
    val currentPlayContentId: String = "",
    val currentPlaySectionId: String = "",
    val objects: List<SSectionItem> = emptyList(),
    val recyclerObjects: List<SSectionItem> = emptyList(),
    val playerUrls: Map<String, String> = emptyMap(),//视频url集合，key：videoId，value：videoUrl
    val requestError: Boolean = false,
    val requestPlay: Async<ResponseData<SPlayData>> = Uninitialized,
    val requestPos: Async<ResponseData<SPlayPos>> = Uninitialized,
    val requestContentDetail: Async<ResponseData<SContentDetail>> = Uninitialized,
    val requestPlayerConfig: Async<ResponseData<Any>> = Uninitialized,
    val requestSaveLike: Async<ResponseData<Any>> = Uninitialized,
    val requestReport: Async<ResponseData<Any>> = Uninitialized,
    val requestEnableAutoUnlock: Async<ResponseData<Any?>> = Uninitialized,
    val requestSectionList: Async<ResponseRows<SSectionItem>> = Uninitialized,
    val requestChapterVideoInfo: Async<ResponseData<SPlayData>> = Uninitialized,
    val needReloadSectionListAction: Int = 0,
    val requestLockADID: Async<ResponseAll<SUnlockAloneVideoBean>> = Uninitialized,
    val unlockAloneVideoBean: SUnlockAloneVideoBean = SUnlockAloneVideoBean(),
    val requestPlayConfig: Async<ResponseAll<SPlayConfig>> = Uninitialized,
    val adUnlock2Inter: Boolean? = false,//广告解锁新样式 用于控制广告去除按钮是否可见（false不可见）
    val adUnlockUIPriority: Int? = -1,//广告解锁UI优先级
    val adUnlockId: String? = "",//广告解锁ID
    val requestUploadLockChapterInfo: Async<ResponseAll<SAdUnlockPlay2>> = Uninitialized,
    val expireState: Int? = -1,//0：无效 1：有效 2：已锁定
    val unlockChapterNumState: Int? = -1,//广告当日解锁分集上限0：无效 1：有效 2：已锁定
    val lastIndex: Int = 0,//主要用于播放最后更新position，此时currentIndex会随着视频切换自动滚动
    val likeNumberBean: LikeNumberBean = LikeNumberBean(),
    val playNotifyUnlock: Async<ResponseData<Any>> = Uninitialized,
    val getUserInfo: Async<ResponseData<SUserInfo>> = Uninitialized,
    val testRequest: Async<Response2DRows<SModuleItem<SContent>>> = Uninitialized,
    val testObjects: List<SModuleItem<SContent>> = listOf(),
    val requestContentRecommend: Async<ResponseAll<GetContentRecommend>> = Uninitialized,//请求短剧结束推荐剧集
    val videoEndRecommend: SRecommend? = null,//短剧推荐剧集对象
    val chapterEndRecommend: SRecommend? = null,//单集打底推荐剧集
    val requestProductRecommend: Async<ResponseAll<SProductResp>> = Uninitialized,//请求营销组件推荐分集
    val recommendProduct: SProductResp? = null,//营销组件推荐分集对象
    val issueSubmit: Async<ResponseData<Any>> = Uninitialized,//错误播放上报
    val playSpeed: Float = 1f,
    val playConfig: Async<ResponseData<SPlayConfig>> = Uninitialized,//剧集调用配置平台接口
    val playCallBack: Async<ResponseData<Any?>> = Uninitialized,//点赞和投币去分享提示用于开启任务回调
    val requestGetMemberConfig: Async<ResponseAll<SMemberConfig>> = Uninitialized,//获取会员配置信息
    val shareCoins: Int? = 0,//领取到的分享金币
    val requestGetMemberTaskFinishShare:Async<ResponseAll<Any>> = Uninitialized,//分享任务完成接口调用
    val impression: Boolean = false,//播放接口失败

) : MavericksState, Serializable
