/*
 * Declares the backend endpoints as suspend functions that Retrofit implements, grouped by
 * feature. Every path begins with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any path the base URL has. @JvmSuppressWildcards keeps generic parameters
 * such as Map<String, String?> free of Java wildcards, so Retrofit sees the declared types. Each
 * reply arrives in one wrapper fixed per call (ResponseData, ResponseAll, ResponseRows,
 * Response2DRows or ResponseMemer), and a few POSTs carry their values in the query string instead
 * of a body.
 */
package com.taltenia.network

import com.taltenia.data.AppConfigGetData
import com.taltenia.data.GetAllProductInfo
import com.taltenia.data.GetContentRecommend
import com.taltenia.data.GetIndexRecommend
import com.taltenia.data.GetLoginGuideAndLasePlay
import com.taltenia.data.KeyWordData
import com.taltenia.data.KeyWordHistoryData
import com.taltenia.data.LikeNumberBean
import com.taltenia.data.MemberSignResponse
import com.taltenia.data.QueryThirdPartAssetsBean
import com.taltenia.data.Response2DRows
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseMemer
import com.taltenia.data.ResponseRows
import com.taltenia.data.SAdUnlockPlay2
import com.taltenia.data.SAppUpdateResp
import com.taltenia.data.SAttributionNewData
import com.taltenia.data.SContent
import com.taltenia.data.SContentDetail
import com.taltenia.data.SHistory
import com.taltenia.data.SLoginData
import com.taltenia.data.SMemberConfig
import com.taltenia.data.SModuleItem
import com.taltenia.data.SPlayConfig
import com.taltenia.data.SPlayData
import com.taltenia.data.SProductListData
import com.taltenia.data.SProductResp
import com.taltenia.data.SRecommendItem
import com.taltenia.data.SRemoveRequest
import com.taltenia.data.SSectionItem
import com.taltenia.data.STaskShowRedDotData
import com.taltenia.data.STopUpRecordResp
import com.taltenia.data.SUnlockAloneVideoBean
import com.taltenia.data.SUnlockResp
import com.taltenia.data.SUserInfo
import com.taltenia.data.SearchData
import com.taltenia.data.TaskDoneResp
import com.taltenia.data.TaskFinishResp
import com.taltenia.data.TaskRespNew
import com.taltenia.data.TaskRewardResp
import com.taltenia.data.TrendingData
import com.taltenia.data.VerifyReceiptResp
import com.taltenia.ui.library.SContentFollow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's API. Every call is a suspend function that returns the parsed body.
 * Conventions: calls without parameters or with single values are GET (values as query
 * parameters) unless they change something; calls that take a parameter map send it as a JSON
 * object body (POST). The signed paths in SHeaderInterceptor (/member/task/finish, /done,
 * /reward and /ad/unlock/play2) must take such a map, since the interceptor re-reads the body as a
 * map of strings.
 */
@JvmSuppressWildcards
interface SAPI {

    // ---- home / feed ----
    @POST("/member/guide/close")
    suspend fun getMemberGuideClose(): ResponseData<Any?>

    /**
     * A parameterless GET whose reply uses the ResponseAll wrapper, not ResponseData.
     */
    @GET("/product/config/all")
    suspend fun getAllConfigProductInfo(): ResponseAll<GetAllProductInfo>

    /**
     * The column and any other filters travel inside the map body. The reply is a flat
     * ResponseRows list of SContent.
     */
    @POST("/content/column/list")
    suspend fun getColumnContentList(@Body param: Map<String, String?>): ResponseRows<SContent>

    /**
     * A parameterless GET; the home recommendation comes back in ResponseAll.
     */
    @GET("/content/index/recommend")
    suspend fun getIndexRecommend(): ResponseAll<GetIndexRecommend>

    /**
     * The read side of the member guide; getMemberGuideClose above is the POST to the matching
     * close path.
     */
    @GET("/member/guide/info")
    suspend fun getMemberGuideInfo(): ResponseData<GetLoginGuideAndLasePlay>

    /**
     * Unlike the flat column list, the reply nests SContent inside SModuleItem entries under the
     * Response2DRows wrapper.
     */
    @POST("/content/index/list")
    suspend fun getNewContentList(@Body param: Map<String, String?>): Response2DRows<SModuleItem<SContent>>

    /**
     * All four values go in the query string, so this POST sends nothing in its body. remindMe is
     * an Int, columnId and clientContentOtherId are Long, and contentId is a String.
     */
    @POST("/content/remind")
    suspend fun getSectionsRemind(
        @Query("remindMe") remindMe: Int,
        @Query("columnId") columnId: Long,
        @Query("contentId") contentId: String,
        @Query("clientContentOtherId") clientContentOtherId: Long
    ): ResponseData<Any?>

    // ---- history / likes / follows ----
    @GET("/like-short/check")
    suspend fun checkIsLike(@Query("contentId") contentId: String): ResponseData<Boolean>

    /**
     * Play history, one SHistory per row. Entries are removed through removeViewHistory with
     * method "view".
     */
    @POST("/view/history/list")
    suspend fun getHistory(@Body map: Map<String, String?>): ResponseRows<SHistory>

    /**
     * Likes reuse the SHistory row type of play history, so one row type serves both lists.
     * Removal uses method "like-short".
     */
    @POST("/like-short/list")
    suspend fun getLikeList(@Body map: Map<String, String?>): ResponseRows<SHistory>

    /** method is "view" (play history) or "like-short" (likes). */
    @POST("/{method}/delete")
    suspend fun removeViewHistory(@Path("method") method: String, @Body request: SRemoveRequest): ResponseData<Any>

    /**
     * An unread-mail check: a GET whose data is a Boolean inside ResponseAll.
     */
    @GET("/member/mail/unread")
    suspend fun getInternalMail(): ResponseAll<Boolean>

    /**
     * Rows are SContentFollow, a type from the library UI package rather than com.taltenia.data.
     */
    @POST("/content/follow/list")
    suspend fun getContentFollowList(@Body map: Map<String, String?>): ResponseRows<SContentFollow>

    /**
     * Pairs with the follow list above. Its reply data is typed Any.
     */
    @POST("/content/follow/save")
    suspend fun saveContentFollow(@Body map: Map<String, String?>): ResponseData<Any>

    // ---- search ----
    @POST("/search/history/delete")
    suspend fun delKeyWord(@Body map: Map<String, String?>): ResponseMemer<Any>

    /**
     * Unlike the map-based search calls, the history list is a GET keyed by memberId in the query
     * string.
     */
    @GET("/search/history/list")
    suspend fun searchHistoryList(@Query("memberId") memberId: String): ResponseMemer<KeyWordHistoryData>

    /**
     * Search calls use the ResponseMemer wrapper instead of ResponseData; this one returns
     * KeyWordData.
     */
    @POST("/search/think")
    suspend fun searchThink(@Body map: Map<String, String?>): ResponseMemer<KeyWordData>

    /**
     * Takes a map, so it is a POST like the other search calls; the reply is TrendingData.
     */
    @POST("/search/trending")
    suspend fun searchTrending(@Body map: Map<String, String?>): ResponseMemer<TrendingData>

    /**
     * Video results come back as SearchData inside the same ResponseMemer wrapper.
     */
    @POST("/search/video")
    suspend fun searchVideo(@Body map: Map<String, String?>): ResponseMemer<SearchData>

    // ---- recommend feed / player ----
    @POST("/content/recommend/list")
    suspend fun getContentRecommendList(@Body body: Map<String, String?>): ResponseRows<SRecommendItem>

    /**
     * Member configuration, read by a parameterless GET into ResponseAll.
     */
    @GET("/member/config")
    suspend fun getMemberConfig(): ResponseAll<SMemberConfig>

    /**
     * A POST with neither body nor query values; its data is typed Any.
     */
    @POST("/member/task/share")
    suspend fun getMemberTaskFinishShare(): ResponseAll<Any>

    /**
     * Saves a like. removeContentLike below undoes it with the same kind of map.
     */
    @POST("/like-short/save")
    suspend fun saveContentLike(@Body map: Map<String, String?>): ResponseData<Any>

    /**
     * Counterpart of saveContentLike. checkIsLike and getLikeNumber read the resulting state.
     */
    @POST("/like-short/remove")
    suspend fun removeContentLike(@Body map: Map<String, String?>): ResponseData<Any>

    /**
     * Play data comes back as SPlayData, the same type that getContentChapterVideoInfo returns.
     */
    @POST("/play/play")
    suspend fun play(@Body map: Map<String, String?>): ResponseData<SPlayData>

    /**
     * Posts a playback issue report as a map; the reply data is typed Any.
     */
    @POST("/play/issue/submit")
    suspend fun issueSubmit(@Body params: Map<String, String?>): ResponseData<Any>

    /**
     * The chapter list of a content, as ResponseRows of SSectionItem.
     */
    @POST("/content/chapter/list")
    suspend fun getSectionList(@Body param: Map<String, String?>): ResponseRows<SSectionItem>

    /**
     * Takes a single value, so it is a GET with contentId in the query string.
     */
    @GET("/content/detail")
    suspend fun getContentDetail(@Query("contentId") contentId: String): ResponseData<SContentDetail>

    /** {contentId, chapterId}: the chapter's play data without spending coins. */
    @POST("/content/getContentChapterVideoInfo")
    suspend fun getContentChapterVideoInfo(@Body map: Map<String, String?>): ResponseData<SPlayData>

    /**
     * Like getPlayerAdConfig and getContentRecommend, this is a GET keyed only by contentId,
     * answered in ResponseAll.
     */
    @GET("/play/config")
    suspend fun getPlayConfig(@Query("contentId") contentId: String): ResponseAll<SPlayConfig>

    /** {contentId, chapterId}: the chapter's like count and the member's like flag. */
    @POST("/like-short/number")
    suspend fun getLikeNumber(@Body map: Map<String, String?>): ResponseData<LikeNumberBean>

    /**
     * Ad-unlock settings for one content, read by GET. uploadLockChapterInfo below is the signed
     * POST side of ad unlocking.
     */
    @GET("/ad/unlock/config")
    suspend fun getPlayerAdConfig(@Query("contentId") contentId: String): ResponseAll<SUnlockAloneVideoBean>

    /** {contentId, chapterId, layerId, adId, adUnlockId, adUnlockType, amount, precision, code, adSourceId, adSourceName}; signed. */
    @POST("/ad/unlock/play2")
    suspend fun uploadLockChapterInfo(@Body map: Map<String, String?>): ResponseAll<SAdUnlockPlay2>

    /**
     * Reads GetContentRecommend for one content by id. It is separate from the recommend feed list
     * above, which posts a map.
     */
    @GET("/content/end/recommend")
    suspend fun getContentRecommend(@Query("contentId") contentId: String): ResponseAll<GetContentRecommend>

    /** {contentId, chapterId}: the chapter was played to its end. */
    @POST("/play/callback")
    suspend fun playCallBack(@Body map: Map<String, String?>): ResponseData<Any?>

    /** {contentId, chapterId, playSeconds}: play progress, kept in the play history. */
    @POST("/view/report")
    suspend fun viewReport(@Body map: Map<String, String?>): ResponseData<Any>

    /**
     * contentId goes in the query string even though this is a POST, so the body carries nothing.
     */
    @POST("/play/notify/unlock")
    suspend fun playNotifyUnlock(@Query("contentId") contentId: String): ResponseData<Any>

    /** {autoLock: "1"/"0"} */
    @POST("/member/autoUnlock")
    suspend fun enableAutoUnlock(@Body map: Map<String, String?>): ResponseData<Any?>

    // ---- store / billing ----
    /** orderType is "topup" or "subscribe". */
    @POST("/member/{orderType}/createOrder")
    suspend fun createOrder(@Path("orderType") orderType: String, @Body map: Map<String, String?>): ResponseData<String>

    /**
     * Shares VerifyReceiptResp with verifyOrder, but declares its data non-null.
     */
    @POST("/member/order/consume")
    suspend fun consumeOrder(@Body map: Map<String, String?>): ResponseData<VerifyReceiptResp>

    /**
     * The data is nullable here, so callers must handle a verify reply that has no
     * VerifyReceiptResp.
     */
    @POST("/member/order/verify")
    suspend fun verifyOrder(@Body params: Map<String, String?>): ResponseData<VerifyReceiptResp?>

    /** {orderNum, status ("2" failed, "3" cancelled), message, orderType} */
    @POST("/member/order/updateState")
    suspend fun updateOrderState(@Body map: Map<String, String?>): ResponseAll<Any>

    /** {type, contentId, chapterId} */
    @POST("/product/List")
    suspend fun getProductList(@Body map: Map<String, String?>): ResponseAll<SProductListData>

    /**
     * A parameterless GET into ResponseAll, unlike getProductList, which posts type, contentId and
     * chapterId.
     */
    @GET("/product/recommend")
    suspend fun getProductRecommend(): ResponseAll<SProductResp>

    /** {email}: the e-mail asked for after a purchase; its reward is paid once. */
    @POST("/member/email/update")
    suspend fun updateEmail(@Body map: Map<String, String?>): ResponseData<Any>

    // ---- wallet ----
    @POST("/member/wallet/recharge/list")
    suspend fun getRechargeRecords(@Body map: Map<String, String?>): ResponseRows<STopUpRecordResp>

    /**
     * Consumption rows are SUnlockResp, a different row type from the recharge records above,
     * which use STopUpRecordResp.
     */
    @POST("/member/wallet/consume/list")
    suspend fun getConsumptionRecords(@Body map: Map<String, String?>): ResponseRows<SUnlockResp>

    // ---- login / account ----
    /** thirdParty is "google", "facebook" or "tiktok". */
    @POST("/member/bind/{thirdParty}")
    suspend fun bind(@Path("thirdParty") thirdParty: String, @Body map: Map<String, String?>): ResponseData<SLoginData>

    /**
     * Keyed by androidId in the query string rather than by a map body.
     */
    @GET("/member/third/assets")
    suspend fun queryThirdPartAssets(@Query("androidId") androidId: String): ResponseData<QueryThirdPartAssetsBean>

    /**
     * Account deletion takes a parameter map; its reply data is typed Any.
     */
    @POST("/member/delete")
    suspend fun deleteAccount(@Body params: Map<String, String?>): ResponseData<Any>

    /**
     * A POST with no body or query values; its reply data is typed Any.
     */
    @POST("/member/logout")
    suspend fun logout(): ResponseData<Any>

    /**
     * A POST because it takes a parameter map. Its SUserInfo is the one in com.taltenia.data, not
     * the TikTok profile class of the same name.
     */
    @POST("/member/info")
    suspend fun getUserInfo(@Body params: Map<String, String?>): ResponseData<SUserInfo>

    // ---- attribution / app ----
    @POST("/member/attribution/new")
    suspend fun postMemberAttributionNew(@Body body: Map<String, String?>): ResponseData<SAttributionNewData>

    /**
     * Posts to the attribution meta path but returns the same SAttributionNewData as
     * postMemberAttributionNew above.
     */
    @POST("/member/attribution/meta")
    suspend fun getCarryInfo(@Body body: Map<String, String?>): ResponseData<SAttributionNewData>

    /**
     * Takes a raw RequestBody, so the caller supplies the bytes and content type and no JSON
     * conversion of a map takes place.
     */
    @POST("/tracking/report")
    suspend fun sendTraceData(@Body body: RequestBody): ResponseData<Any>

    /**
     * The parameter is named did in Kotlin but is sent as the volcanoDeviceId query value on a
     * POST.
     */
    @POST("/member/volcano/update")
    suspend fun updateVolcanoDeviceId(@Query("volcanoDeviceId") did: String): ResponseData<Any?>

    /**
     * The update check posts a map and gets SAppUpdateResp back in ResponseData.
     */
    @POST("/app/update/check")
    suspend fun checkUpdate(@Body map: Map<String, String?>): ResponseData<SAppUpdateResp>

    /**
     * The data is a nullable Int, so callers must treat a missing value separately from any
     * number.
     */
    @GET("/app/clipboard/popup")
    suspend fun getClipboardPopup(): ResponseData<Int?>

    /**
     * The data is nullable, so callers must handle a reply that has no AppConfigGetData.
     */
    @GET("/app/config/get")
    suspend fun getAppConfigGet(): ResponseData<AppConfigGetData?>

    /** data is the request-signing salt (a String). */
    @GET("/app/info")
    suspend fun getAppInfo(): ResponseData<Any?>

    /**
     * The event type goes in the query string; the POST carries nothing in its body.
     */
    @POST("/app/client/event")
    suspend fun postClientEvent(@Query("type") type: String): ResponseData<Any?>

    /**
     * The push token travels in the map body; the reply data is nullable and typed Any.
     */
    @POST("/member/push/token/save")
    suspend fun memberPushTokenSave(@Body map: Map<String, String?>): ResponseData<Any?>

    // ---- welfare / tasks ----
    @GET("/member/task/list")
    suspend fun getNewTasks(): ResponseData<TaskRespNew>

    /** step 0 checks in for today; step 1 claims today's extra reward after the check-in ad. */
    @POST("/member/sign")
    suspend fun sign(@Query("step") step: Int): ResponseData<MemberSignResponse>

    /**
     * Reads the task red-dot state by GET. notifyServerRedDot below posts to the matching shown
     * path.
     */
    @GET("/member/task/redDot")
    suspend fun getTaskRedDotNotify(): ResponseData<STaskShowRedDotData>

    /**
     * A POST with no parameters whose data is a Boolean.
     */
    @POST("/member/task/redDot/shown")
    suspend fun notifyServerRedDot(): ResponseData<Boolean>

    /** {memberTaskId, type}; signed. */
    @POST("/member/task/reward")
    suspend fun taskReward(@Body map: Map<String, String?>): ResponseData<TaskRewardResp>

    /** {idStr, taskIdStr, taskConfigIdStr, type, count, layerId[, email, areaCode, mobile]}; signed. */
    @POST("/member/task/finish")
    suspend fun taskFinish(@Body map: Map<String, String?>): ResponseData<TaskFinishResp>

    /** {memberTaskId, type[, email, mobile, areaCode]}; signed. */
    @POST("/member/task/done")
    suspend fun taskDone(@Body map: Map<String, String?>): ResponseData<TaskDoneResp>
}
