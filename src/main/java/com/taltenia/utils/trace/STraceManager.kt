/*
 * Turns app events into analytics records and sends each one two ways: straight away to AppLog
 * and, through a background coroutine, into the local trace table that upload batches are later
 * built from. Most public methods only assemble a property map under a fixed event name and hand
 * it to saveTraceData, which copies the map into both a Gson JsonObject and an org.json
 * JSONObject. uploadDataPoint wraps the properties with the event name and a timestamp. It stores
 * the record under a one-permit semaphore and clears the table once it reaches 100,000 rows.
 * parseCollectedData turns stored records into a JSON request body, while ad revenue can also go
 * directly to Firebase Analytics.
 */
package com.taltenia.utils.trace

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.taltenia.data.room.appDb
import com.taltenia.data.room.entity.STraceData
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.data.trace.STraceTopupBean
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ad.trace.SAdWrapper
import com.valderen.video.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import splitties.init.appCtx
import java.io.PrintWriter
import java.io.StringWriter

object STraceManager {
    /**
     * Uses the IO dispatcher for database work; the SupervisorJob keeps one failed launch from
     * cancelling the scope and with it every later save.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Created on first use, so Firebase Analytics is touched here only when sendEvent2Firebase
     * runs.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    /**
     * Builds a JSON view of a throwable: its message, one object per frame of its own stack, and
     * the printed trace as text.
     */
    private fun convertThrowableToJson(e: Throwable): JsonObject {
        val json = JsonObject()

        // 添加异常的基本信息
        json.addProperty("message", e.message)

        // 添加堆栈跟踪元素
        val stackTraceArray = JsonArray()
        // Only the top-level throwable's frames are listed here; causes show up only in the
        // printed fullStackTrace below.
        for (element in e.stackTrace) {
            val stackTraceElement = JsonObject().apply {
                addProperty("className", element.className)
                addProperty("fileName", element.fileName)
                addProperty("lineNumber", element.lineNumber)
                addProperty("methodName", element.methodName)
            }
            stackTraceArray.add(stackTraceElement)
        }
        json.add("stackTrace", stackTraceArray)

        // 添加完整的堆栈跟踪字符串
        val sw = StringWriter()
        // Flushing before reading the StringWriter makes sure the whole printed trace is in the
        // buffer.
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        json.addProperty("fullStackTrace", sw.toString())

        return json
    }

    /**
     * A given map is changed in place, so the caller's map keeps the step key afterwards; a null
     * map is replaced by a fresh one. Sent with fullAble true, so AppLog receives the raw values
     * rather than their strings.
     */
    fun traceVideoStep(step: String, properties: MutableMap<String, Any>?) {
        if (properties != null) {
            properties["step"] = step
            saveTraceData("video_step", properties, true)
        } else {
            val map = mutableMapOf<String, Any>()
            map["step"] = step
            saveTraceData("video_step", map, true)
        }
    }

    fun traceVideoPlay(
        contentId: String,
        contentName: String,
        chapterId: String,
        chapterName: String,
        isChargeable: String,
        unlockMethod: String,
        serialStatus: String,
        currencyCoins: String,
        length: String,
        routeSource: String,
        from: String,
        ad_type: String? = "",
        media_source: String? = "",
        campaign_id: String? = "",
        advertise_id: String? = "",
        campaign_name: String? = "",
        adset_id: String? = "",
        speed_selected: String? = "1",
        callfrom: String? = "",
    ) {
        // Nullable extras become empty strings and speed_selected falls back to 1, so every key is
        // always present. An empty routeSource is reported as index_home, and content_password is
        // read from shared preferences on each call.
        val map = mapOf(
            "content_id" to contentId,
            "content_name" to contentName,
            "chapter_id" to chapterId,
            "chapter_name" to chapterName,
            "is_chargeable" to isChargeable,
            "unlock_method" to unlockMethod,
            "serial_status" to serialStatus,
            "currency_coins" to currencyCoins,
            "length" to length,
            "route_source" to (if (TextUtils.isEmpty(routeSource)) "index_home" else routeSource),
            "from" to from,
            "ad_type" to (ad_type ?: ""),
            "media_source" to (media_source ?: ""),
            "campaign_id" to (campaign_id ?: ""),
            "advertise_id" to (advertise_id ?: ""),
            "campaign_name" to (campaign_name ?: ""),
            "adset_id" to (adset_id ?: ""),
            "content_password" to (SSharedPreferencesUtil.instance?.getString("promotionPassword") ?: ""),
            "speed_selected" to (speed_selected ?: "1"),
            "callfrom" to (callfrom ?: ""),
        )
        saveTraceData("videoPlay", map)
    }

    /**
     * The map is logged before sending; a null map sends the event with no properties.
     */
    fun traceVideoExit(properties: Map<String, String>?) {
        SDebugLog.d("trace_log", properties.toString())
        saveTraceData("videoExit", properties ?: emptyMap())
    }

    fun traceErrorInfo(
        code: String,
        message: String,
        type: String,
        path: String,
        otherParams: HashMap<String, String> = HashMap(),
    ) {
        // Entries in otherParams are added after the four fixed keys, so a caller entry named
        // code, message, type or path replaces the fixed value.
        val map = mapOf(
            "code" to code,
            "message" to message,
            "type" to type,
            "path" to path,
        ) as HashMap<String, String>
        map.putAll(otherParams)

        saveTraceData("errorInfo", map)
    }

    /**
     * type is reported as is_from_background and source as app_source; the parameter names differ
     * from the keys sent.
     */
    fun traceAppLaunch(
        type: String,
        source: String,
        isFirstLaunch: String,

        ) {
        saveTraceData(
            "appLaunch", mapOf(
                "is_from_background" to type,
                "app_source" to source,
                "is_first_launch" to isFirstLaunch
            )
        )
    }

    /**
     * A null task type or referrer page reaches saveTraceData as null and ends up as the text
     * "null" in both the AppLog event and the stored record.
     */
    fun traceTaskClick(taskType: String?, taskId: String, referrerPage: String?) {
        saveTraceData(
            "task_click",
            mapOf("task_type" to taskType, "taskconfig_id" to taskId, "referrer_page" to referrerPage)
        )
    }

    fun traceTaskExposure(taskType: String, taskId: String, referrerPage: String?) {
        saveTraceData(
            "task_exposure",
            mapOf("task_type" to taskType, "taskconfig_id" to taskId, "referrer_page" to referrerPage)
        )
    }

    fun traceTaskPageExposure(userID: String, referrerPage: String?) {
        saveTraceData(
            "task_page_exposure",
            mapOf("user_id" to userID, "referrer_page" to referrerPage)
        )
    }

    fun traceTaskReward(taskType: String?, referrerPage: String?) {
        saveTraceData(
            "reward_received",
            mapOf("task_type" to taskType, "referrer_page" to referrerPage)
        )
    }

    /**
     * route_source comes from SAppLifecycleManager at call time, not from the caller.
     */
    fun traceButtonClick(buttonName: String, pageName: String) {

        saveTraceData(
            "buttonClick",
            mapOf(
                "button_name" to buttonName,
                "from" to pageName,
                "route_source" to SAppLifecycleManager.geRouteSource()
            )
        )
    }

    /**
     * Writes into the caller's params map, so a map reused for later calls keeps these keys.
     * route_source is set only when given; otherwise any route_source already in params is sent
     * unchanged.
     */
    fun traceButtonParamsmapClick(
        buttonName: String,
        pageName: String,
        params: HashMap<String, String> = HashMap(),
        route_source: String? = null
    ) {
        params.put("button_name", buttonName)
        params.put("from", pageName)
        route_source?.let { params.put("route_source", it) }
        saveTraceData("buttonClick", params)
    }

    /**
     * Nothing is recorded when callfrom is null. A given params map is filled in place with
     * callfrom, step and the current time in milliseconds as text; without one a fresh map is
     * sent.
     */
    fun traceConversion(
        callfrom: String?, step: String, params: MutableMap<String, Any>?,
    ) {
        if (callfrom == null) return
        params?.let {
            it["callfrom"] = callfrom
            it["step"] = step
            it["eventtime"] = System.currentTimeMillis().toString()
            saveTraceData("conversion", it)
        } ?: let {
            saveTraceData(
                "conversion", mutableMapOf(
                    "callfrom" to callfrom,
                    "step" to step,
                    "eventtime" to System.currentTimeMillis().toString()
                )
            )
        }
    }

    /**
     * adId is reported as advertise_id and the event is named openTarget; every value is passed
     * through as given.
     */
    fun traceDeepLink(
        adType: String,
        mediaSource: String,
        deeplink: String,
        campaignId: String,
        adId: String,
        campaignName: String,
        adSetId: String,
        isFirstLaunch: String,
        contentId: String,
        attributionType: String
    ) {
        saveTraceData(
            "openTarget", mapOf(
                "ad_type" to adType,
                "media_source" to mediaSource,
                "deeplink" to deeplink,
                "campaign_id" to campaignId,
                "advertise_id" to adId,
                "campaign_name" to campaignName,
                "adset_id" to adSetId,
                "is_first_launch" to isFirstLaunch,
                "content_id" to contentId,
                "attribution_type" to attributionType
            )
        )
    }

    /**
     * Passes the conversion payload through as one string together with its type label.
     */
    fun conversionData(data: String, type: String) {
        saveTraceData(
            "onConversionDataSuccess",
            mapOf("conversion_data" to data, "conversion_data_type" to type)
        )
    }

    fun traceAdInfo(
        retryCount: Int,
        adsId: String,
        msg: String,
        receiveTime: String,
        adType: String,
        uploadType: String,
        otherParams: HashMap<String, String> = HashMap(),
    ) {
        // These fixed keys are written into otherParams last, so they overwrite caller entries of
        // the same name, the opposite of traceErrorInfo. The caller's map is changed in place.
        val tempMap = mapOf(
            "retry_count" to retryCount.toString(),
            "unit_id" to adsId,
            "message" to msg,
            "latency" to receiveTime,
            "ad_class" to adType,
            "type" to uploadType
        )
        otherParams.putAll(tempMap)

        saveTraceData(
            "ad",
            otherParams
        )
    }

    /**
     * Reports one paid ad impression: the revenue value, its precision and currency, and which
     * adapter and ad source served it. Missing adapter details are sent as the text "null".
     */
    fun traceAdPaid(ad: SAdWrapper, adValue: AdValue) {
        adValue.apply {
            val amount = valueMicros
            val code = currencyCode
            val precision = precisionType
            val adUnitId = ad.adUnitId
            val adapterResponseInfo = ad.responseInfo.loadedAdapterResponseInfo

            val adUnitAdapter =
                adapterResponseInfo?.adapterClassName ?: "null"

            val adapterName =
                adapterResponseInfo?.adSourceName ?: "null"

            val adapterId =
                adapterResponseInfo?.adSourceId ?: "null"

            val adapterInstanceName =
                adapterResponseInfo?.adSourceInstanceName ?: "null"

            val adapterInstanceId =
                adapterResponseInfo?.adSourceInstanceId ?: "null"

            val mediation_group_name =
                ad.responseInfo.responseExtras.getString("mediation_group_name") ?: "null"


            val bundle = ad.responseInfo.responseExtras
            val bundle2Json = bundleToJson(bundle)


            // Converts adapter latency from milliseconds to seconds, e.g. 1234 ms becomes 1.234;
            // with no adapter info it is 0.0.
            val latency =
                ((adapterResponseInfo?.latencyMillis?:0).toFloat() / 1000).toString()

            // amount is sent as valueMicros in text form, with no division by a million here.
            saveTraceData(
                "adPaidEvent", mapOf(
                    "amount" to amount.toString(),
                    "precision" to precision.toString(),
                    "code" to code,
                    "unit_id" to adUnitId,
                    "ad_source_id" to adapterId,
                    "ad_source_name" to adapterName,
                    "ad_source_instance_name" to adapterInstanceName,
                    "ad_source_instance_id" to adapterInstanceId,
                    "mediation_group_name" to mediation_group_name,
                    "latency" to latency,
                    "ad_class" to adUnitAdapter,
                    "extras" to bundle2Json,
                )
            )
        }
    }

    /**
     * Goes directly to Firebase Analytics and not through saveTraceData, so nothing reaches AppLog
     * or the local table; any exception from logging is dropped.
     */
    fun sendEvent2Firebase(amountString: String, valueMicros: Long) {
        try {
            firebaseAnalytics.logEvent("admob_amount", Bundle().apply {
                putString("amount_str", amountString)
                putLong("amount_long", valueMicros)
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Gson serialises the Bundle's entries, reads them back as a map and writes it again. Any exception yields
     * the string "null" instead.
     */
    private fun bundleToJson(bundle: Bundle?): String {
        return try {
            val gson = Gson()
            // A null bundle gives Gson a null source, which it writes as the literal null, so the
            // result is also the text "null".
            val jsonString = gson.toJson(bundle?.keySet()?.associateWith { bundle.get(it) })
            val fromJson: Map<String, Any>? =
                gson.fromJson(
                    jsonString,
                    object : TypeToken<Map<String, Any>>() {}.type,
                )
            gson.toJson(fromJson)
        } catch (e: Exception) {
            "null"
        }
    }

    fun serverEventChangeHost(errorInfoCode: String) {
        saveTraceData("changeHost", mapOf("errorInfoCode" to errorInfoCode))
    }

    fun serverEventLoginFail(message: String) {
        saveTraceData("loginFail", mapOf("message" to message))
    }

    /**
     * Sends only when a non-empty loginType is stored; a missing preferences instance or value
     * skips the event.
     */
    fun serverEventLoginType() {

        var type =
            SSharedPreferencesUtil.instance?.getString("loginType", "")
                ?: ""
        if (!TextUtils.isEmpty(type)) {
            saveTraceData("loginType", mapOf("type" to type))
        }
    }

    /**
     * 插入数据等，允许的异常
     */
    fun serverEventUploadError(position: String, errorMessage: String) {
        // Also called from uploadDataPoint when clearing the table fails, so that report goes
        // through the same save path.
        saveTraceData(
            "serverEventUploadError",
            mapOf("position" to position, "error_message" to errorMessage)
        )
    }

    /**
     * 用户上报事件
     */
    fun serverEventUserReport(reportType: String, from: String) {
        // report_submit is always the same fixed text; only report_type and from vary.
        saveTraceData(
            "userReport", mapOf(
                "report_type" to reportType,
                "from" to from,
                "report_submit" to "\u63d0\u4ea4\u53cd\u9988"
            )
        )
    }

    /**
     * Null optional fields are sent as empty strings.
     */
    fun traceListTopup(data: STraceTopupBean) {
        val map = mapOf(
            "type" to data.type,
            "from" to (data.from ?: ""),
            "price" to (data.price ?: ""),
            "layer_id" to (data.layer_id ?: ""),
            "group_id" to (data.group_id ?: ""),
        )

        saveTraceData("listTopup", map)
    }

    /**
     * map2 is joined with plus, so a key there replaces the same key above; for example, a
     * route_source in map2 wins over the lifecycle value.
     */
    fun traceListImp(data: STraceTagBean, map2: Map<String, String?>? = null) {
        val map = mapOf(
            "feed_from" to (data.feedFrom ?: ""),
            "content_id" to (data.contentId ?: ""),
            "content_name" to (data.contentName ?: ""),
            "route_source" to SAppLifecycleManager.geRouteSource()
        )
        saveTraceData("listImp", map + (map2 ?: emptyMap()))
    }

    fun traceListClick(
        feedFrom: String,
        contentId: String,
        contentName: String,
        routeSource: String,
        map2: Map<String, String?>? = null
    ) {
        // with only scopes the plus call; the result is the four fixed keys merged with map2, and
        // map2 wins on any clash.
        val map = with(
            mapOf(
                "feed_from" to feedFrom,
                "content_id" to contentId,
                "content_name" to contentName,
                "route_source" to routeSource
            )
        ) {
            this.plus(map2 ?: emptyMap())
        }

        SDebugLog.d("trace_log", "props = $map")
        saveTraceData("listClick", map)
    }

    /**
     * 页面停留时长 pageTime
     * 仅记录指定页面，单位是秒（向上取整）
     * @param pageName 页面名称
     */
    fun tracePageTime(
        pageName: String,
        pageTime: Long,
    ) {
        // Pages outside this list of six resource strings are ignored; the strings are looked up
        // again on every call.
        if (listOf(
                appCtx.resources.getString(R.string.s_page_index_home),
                appCtx.resources.getString(R.string.s_page_index_foru),
                appCtx.resources.getString(R.string.s_page_index_store),
                appCtx.resources.getString(R.string.s_page_index_profile),
                appCtx.resources.getString(R.string.s_page_play),
                appCtx.resources.getString(R.string.s_page_check_in),
            ).contains(pageName)
        ) {
            // Milliseconds to whole seconds, rounded up: 1500 gives 1, then 2 because of the
            // remainder, while 2000 stays 2 and 0 stays 0.
            var pageTime2 = (pageTime / 1000)
            if (pageTime % 1000 != 0L) pageTime2++
            saveTraceData(
                "pageTime",
                mapOf("from" to pageName, "duration" to pageTime2.toString())
            )
        }
    }

    /**
     * 页面展示 pageShow
     * @param pageName 页面名称
     * @param params 其他额外字段,可以为空
     */
    fun tracePageShow(
        pageName: String,
        routeSource: String,
        params: HashMap<String, String> = HashMap(),
    ) {
        // The app-name page is reported as the start page in both from and route_source, while any
        // other page keeps its name and the given route source. Both keys are written into the
        // caller's params and replace entries with those names.
        val from = if (pageName == appCtx.resources.getString(R.string.my_app_name)) {
            appCtx.resources.getString(R.string.s_page_start)
        } else {
            pageName
        }
        params.put("from", from)
        params.put(
            "route_source",
            if (pageName == appCtx.resources.getString(R.string.my_app_name))
                appCtx.resources.getString(R.string.s_page_start)
            else
                routeSource
        )

        saveTraceData("pageShow", params)
    }

    /**
     * 播放时长埋点
     *  @param isChargeable 是否收费
     */
    fun tracePlayDuration(
        from: String,
        duration: String,
        period: String,
        contentId: String,
        contentName: String,
        chapterId: String,
        chapterName: String,
        isChargeable: String,
        unlockMethod: String,
        preLoading: String,
        serialStatus: String,
        routeSource: String,
    ) {
        // All values are passed through as given; no defaults are applied.
        val tempMap = mapOf(
            "from" to from,
            "duration" to duration,
            "period" to period,
            "content_id" to contentId,
            "content_name" to contentName,
            "chapter_id" to chapterId,
            "chapter_name" to chapterName,
            "is_chargeable" to isChargeable,
            "unlock_method" to unlockMethod,
            "serial_status" to serialStatus,
            "pre_loading" to preLoading,
            "route_source" to routeSource
        )

        saveTraceData(
            "playDuration",
            tempMap
        )
    }

    /**
     * 购买弹窗曝光
     */
    fun tracePurchasePopShow(
        from: String,
        contentId: String,
        contentName: String,
        chapterId: String,
        chapterName: String,
        layerId: String,
        serialStatus: String,
        purchaseName: String,
        subscribeLayerId: String,
        subscribeConfigName: String,
    ) {
        // isFirstPurchase is 1 only when a user is loaded and their recharge count is zero; with
        // no user it is 0.
        val user = SAccountManager.instance.user
        val isFirstPurchase = if (user?.rechargeCount == 0) "1" else "0"
        val currencyCoins = SAccountManager.instance.coins.toString()
        saveTraceData(
            "purchasePopShow",
            mapOf(
                "from" to from,
                "content_id" to contentId,
                "content_name" to contentName,
                "chapter_id" to chapterId,
                "chapter_name" to chapterName,
                "layer_id" to layerId,
                "serial_status" to serialStatus,
                "is_first_purchase" to isFirstPurchase,
                "purchase_name" to purchaseName,
                "currency_coins" to currencyCoins,
                "subscribe_layer_id" to subscribeLayerId,
                "subscribe_config_name" to subscribeConfigName,
            )
        )
    }


    /**
     * 充值失败
     */
    fun tracePayErro(
        code: String,
        message: String,
        commodity_id: String,
        order_id: String,
    ) {
        val map = mapOf(
            "code" to code,
            "message" to message,
            "commodity_id" to commodity_id,
            "order_id" to order_id,
        )

        saveTraceData(
            "rechargeFailed",
            map
        )
    }

    /**
     * Same keys as tracePayInitiate, sent under the event name payInfo.
     */
    fun tracePayInfo(
        type: String,
        serialStatus: String,
        commodityId: String,
        orderId: String,
        message: String,
    ) {
        val map = mapOf(
            "type" to type,
            "serial_status" to serialStatus,
            "commodity_id" to commodityId,
            "order_id" to orderId,
            "message" to message,
        )

        saveTraceData(
            "payInfo",
            map
        )
    }

    /**
     * 调起支付: the result of launching the store's payment sheet, with the same fields as payInfo.
     */
    fun tracePayInitiate(
        type: String,
        serialStatus: String,
        commodityId: String,
        orderId: String,
        message: String,
    ) {
        val map = mapOf(
            "type" to type,
            "serial_status" to serialStatus,
            "commodity_id" to commodityId,
            "order_id" to orderId,
            "message" to message,
        )

        saveTraceData(
            "payInitiate",
            map
        )
    }

    fun tracePushOpen(type: String, content_id: String, content_name: String, config_id: String) {
        val map = mapOf(
            "type" to type,
            "content_id" to content_id,
            "content_name" to content_name,
            "config_id" to config_id,
        )

        saveTraceData(
            "pushOpen",
            map
        )
    }

    /**
     * Sends the given strings unchanged under the s_-prefixed keys.
     */
    fun traceSNInfo(
        ssn: String,
        ssn2: String,
        rStr: String,
        preStr: String,
        time: String,
    ) {
        saveTraceData(
            "sSNInfo",
            mapOf(
                "s_sn" to ssn,
                "s_sn2" to ssn2,
                "s_request_body" to rStr,
                "s_pre_string" to preStr,
                "s_curt_time" to time
            )
        )
    }

    fun traceSeriesChose(
        contentId: String,
        contentName: String,
        chapterId: String,
        chapterName: String,
        isChargeable: String,
    ) {

        saveTraceData(
            "seriesChose",
            mapOf(
                "content_id" to contentId,
                "content_name" to contentName,
                "chapter_id" to chapterId,
                "chapter_name" to chapterName,
                "is_chargeable" to isChargeable,
            )
        )
    }

    /**
     * 付费中心曝光
     */
    fun tracePurchaseCenterShow(
        layerId: String,
        purchaseName: String,
        subscribeLayerId: String,
        subscribeConfigName: String
    ) {
        // Same first-purchase and coin rules as the field-based tracePurchasePopShow.
        val user = SAccountManager.instance.user
        val isFirstPurchase = if (user?.rechargeCount == 0) "1" else "0"
        val currencyCoins = SAccountManager.instance.coins.toString()
        val map = mapOf(
            "is_first_purchase" to isFirstPurchase,
            "purchase_name" to purchaseName,
            "currency_coins" to currencyCoins,
            "layer_id" to layerId,
            "subscribe_layer_id" to subscribeLayerId,
            "subscribe_config_name" to subscribeConfigName
        )
        saveTraceData("purchaseCenterShow", map)
    }

    fun traceAdPlay(
        contentId: String,
        contentName: String,
        adClass: String,
        from: String,
    ) {
        val map = mapOf(
            "content_id" to contentId,
            "content_name" to contentName,
            "ad_class" to adClass,
            "from" to from,
        )

        saveTraceData(
            "adPlay",
            map
        )
    }

    fun traceSharePanelOpen(selected: String) {
        val map = mapOf(
            "share_channel_selected" to selected,
        )
        saveTraceData("share_panel_open", map)
    }

    /**
     * The throwable's JSON is turned into a single string value, so the whole report is one
     * property.
     */
    fun traceExceptionAll(e: Throwable) {
        val json = convertThrowableToJson(e)
        saveTraceData("big_exception_all", mapOf(Pair("error_json_object", Gson().toJson(json))))
    }

    fun traceEvent(type: String, map: Map<String, Any?>?) {
        traceEvent(type, map, false)
    }

    /**
     * A null map is sent as an event with no properties, and fullAble decides whether AppLog gets
     * raw values or strings.
     */
    fun traceEvent(type: String, map: Map<String, Any?>?, fullAble: Boolean) {
        if (map == null) {
            saveTraceData(type, emptyMap(), fullAble)
        } else {
            saveTraceData(type, map, fullAble)
        }
    }

    /**
     * This wrapper and the map-only ones below forward the caller's map unchanged under a fixed
     * event name.
     */
    fun traceAdTaskInfo(map: Map<String, String>) {
        saveTraceData("event_ad_task_info", map)
    }

    fun traceAdUnlockVideoInfo(map: Map<String, String>) {
        saveTraceData("event_ad_unlock_video_info", map)
    }

    fun traceOrderRequest(map: Map<String, String>) {
        saveTraceData("order_request", map)
    }

    fun traceOrderVerify(map: Map<String, String>) {
        saveTraceData("order_verify", map)
    }

    fun traceProductDetails(map: Map<String, String>) {
        saveTraceData("product_details", map)
    }

    fun traceProductPurchase(map: Map<String, String>) {
        saveTraceData("product_purchase", map)
    }

    fun traceProductResult(map: Map<String, String>) {
        saveTraceData("product_result", map)
    }

    fun traceProfileSubscribeClick(map: Map<String, String>) {
        saveTraceData("profile_subscribe_click", map)
    }

    fun traceProfileSubscribeShow(map: Map<String, String>) {
        saveTraceData("profile_subscribe_show", map)
    }

    fun tracePurchaseFinish(map: Map<String, String>) {
        saveTraceData("purchase_finish", map)
    }

    fun tracePurchaseRetainClick(map: Map<String, String>) {
        saveTraceData("purchase_retain_click", map)
    }

    fun tracePurchaseRetainShow(map: Map<String, String>) {
        saveTraceData("purchase_retain_show", map)
    }

    fun tracePurchaseWallClick(map: Map<String, String?>) {
        saveTraceData("purchase_wall_click", map)
    }

    fun tracePurchaseWallShow(map: Map<String, String>) {
        saveTraceData("purchase_wall_show", map)
    }

    /**
     * Uses the event name purchase_pop_show, unlike the field-based overload, which sends
     * purchasePopShow.
     */
    fun tracePurchasePopShow(map: Map<String, String>) {
        saveTraceData("purchase_pop_show", map)
    }

    fun tracePurchasePopClick(map: Map<String, String>) {
        saveTraceData("purchase_pop_click", map)
    }

    fun traceProductShow(map: Map<String, String?>) {
        saveTraceData("s_product_show", map)
    }

    fun saveTraceData(
        eventName: String,
        properties: Map<String, Any?>,
    ) {
        saveTraceData(eventName, properties, false)
    }

    /**
     * Every property goes into two objects. The Gson one always gets toString values, so null
     * becomes "null" and a number becomes its text, while the JSONObject gets raw values only when
     * fullAble is true. The JSONObject goes to AppLog at once; the Gson one is stored for batch
     * upload.
     */
    fun saveTraceData(
        eventName: String,
        properties: Map<String, Any?>,
        fullAble: Boolean
    ) {
        val json = JsonObject()
        val obj = JSONObject()
        for (key in properties.keys) {
            json.addProperty(key, properties[key].toString())
            val value = if (fullAble) properties[key] else properties[key].toString()
            obj.put(key, value)
        }
        AppLog.onEventV3(eventName, obj)
        // This try covers only building the record and launching the coroutine; the database work
        // runs later and handles its own failures.
        try {
            uploadDataPoint(eventName, json)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    var COUNT: Int = 100
    /**
     * One permit makes the save and size check of each record run one at a time across all
     * launched coroutines.
     */
    private val semaphore = Semaphore(1)
    private fun uploadDataPoint(eventName: String, properties: JsonObject) {
        // Stored record shape: en is the event name, ett is the time in milliseconds when this
        // method ran, and kv holds the properties.
        val dataPoint = JsonObject().apply {
            addProperty("en", eventName)
            addProperty("ett", System.currentTimeMillis())
            add("kv", properties)  // 直接使用传入的 JsonObject
        }
        val data = STraceData().apply {
            itemData = dataPoint
        }
        coroutineScope.launch {
            semaphore.withPermit {
                // A failed save is reported straight to AppLog rather than through saveTraceData,
                // so the failure does not queue another database write.
                try {
                    // With no traceDao the save is skipped without an error.
                    appDb.traceDao?.saveTraceData(data)
                } catch (e: Exception) {
                    // 保存失败时，实时将失败message上传
                    AppLog.onEventV3(
                        "serverEventUploadError",
                        JSONObject().put("position", "save").put("error_message", e.toString())
                    )
                }
                // Once the table holds 100,000 rows (1000 * 100), all of them are deleted, not
                // only the oldest; a missing dao counts as 0 and never triggers this.
                if ((appDb.traceDao?.count ?: 0) >= 1000 * 100) {
                    try {
                        // If deleting fails, serverEventUploadError launches a new coroutine,
                        // which waits for the permit this one holds instead of running inside it.
                        appDb.traceDao?.deleteAll()
                    } catch (e: Exception) {
                        // 数据保存超过10w条时，删除数据失败时，实时将失败message上传
                        serverEventUploadError("delete", e.toString())
                    }
                }
            }
        }
        // The log line is written right after the launch, so it may appear before the record is
        // saved.
        SDebugLog.d(
            "TraceManager",
            "eventName: $eventName  \nproperties: $dataPoint"
        )
    }

    /**
     * Builds the upload body from the app name, the cm block from STraceCmData and an et array
     * with each stored record's itemData in list order. An empty list gives an empty et array.
     */
    fun parseCollectedData(list: List<STraceData>): RequestBody {
        val obj = JsonObject()
        val app = appCtx.resources.getString(R.string.my_app_name)
        obj.addProperty("app", app)
        obj.add("cm", STraceCmData.cmData)
        val et = JsonArray()
        list.forEach {
            // A record whose itemData raises JsonSyntaxException is left out, and the rest are
            // still sent.
            try {
                et.add(it.itemData)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        obj.add("et", et)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), obj.toString())
    }
}
