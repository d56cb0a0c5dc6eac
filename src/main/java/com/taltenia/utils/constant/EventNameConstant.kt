/*
 * Event name strings for pages, lists, video playback, ads, purchases, login, conversion and
 * tasks. Values mix camelCase and snake_case. Each constant is identified by its string, so two
 * constants with similar names but different strings are distinct values, and changing a string
 * changes it for every user of that constant.
 */
package com.taltenia.utils.constant

object EventNameConstant {

    //开始
    const val EVENT_PAGE_SHOW_START = "start"

    /**
     * Page-level events: showing a page and the time spent on it.
     */
    const val EVENT_NAME_PAGE_SHOW = "pageShow"

    const val EVENT_NAME_PAGE_TIME = "pageTime"

    const val EVENT_NAME_BUTTON_CLICK = "buttonClick"

    const val EVENT_NAME_listClick = "listClick"

    const val EVENT_NAME_LIST_IMP = "listImp"

    /**
     * Playback start and exit; playDuration further down is a separate string.
     */
    const val EVENT_NAME_VIDEO_PLAY = "videoPlay"

    const val EVENT_NAME_VIDEO_EXIT = "videoExit"

    const val EVENT_NAME_SERIES_CHOSE = "seriesChose"

    const val EVENT_NAME_PURCHASE_CENTER_SHOW = "purchaseCenterShow"

    const val EVENT_NAME_RECHARGE_FAILED = "rechargeFailed"

    /**
     * Differs from EVENT_PURCHASE_POP_SHOW, whose value is "purchase_pop_show"; check which one a
     * receiver expects before switching between them.
     */
    const val EVENT_NAME_PURCHASE_POP_SHOW = "purchasePopShow"

    const val EVENT_NAME_LIST_TOPUP = "listTopup"

    const val EVENT_NAME_PLAY_DURATION = "playDuration"

    const val EVENT_NAME_ERRO_INFO = "errorInfo"

    /**
     * Ad events: the generic "ad" here, then paid and play events; EVENT_AF_AD further down is a
     * separate string.
     */
    const val EVENT_NAME_AD = "ad"

    const val EVENT_NAME_APP_LAUNCH = "appLaunch"

    const val EVENT_NAME_OPEN_TARGET = "openTarget"

    const val EVENT_PUSH_OPEN = "pushOpen"

    const val EVENT_AD_PAID = "adPaidEvent"

    const val EVENT_AD_PLAY = "adPlay"
    
    const val EVENT_SHARE_PANEL_OPEN = "share_panel_open"

    const val EVENT_SN_INFO = "sSNInfo"

    const val EVENT_AF_AD = "event_af_ad"

    const val EVENT_ORDER_REQUEST = "order_request"

    const val EVENT_ORDER_VERIFY = "order_verify"

    const val EVENT_ON_CONVERSION_DATA_SUCCESS = "onConversionDataSuccess"

    /**
     * Server-side reporting events: upload errors, host changes, user reports, login type and
     * login failure.
     */
    const val EVENT_SERVER_EVENT_UPLOAD_ERROR = "serverEventUploadError"

    const val EVENT_SERVER_EVENT_CHANGE_HOST = "changeHost"

    const val EVENT_SERVER_EVENT_USER_REPORT = "userReport"

    const val EVENT_SERVER_EVENT_LOGIN_TYPE = "loginType"

    const val EVENT_SERVER_EVENT_LOGIN_FAIL = "loginFail"

    /**
     * From here to the end, values are snake_case, apart from "payInfo".
     */
    const val EVENT_PRODUCT_PURCHASE = "product_purchase"

    const val EVENT_PRODUCT_RESULT = "product_result"

    const val EVENT_PRODUCT_DETAILS = "product_details"

    const val EVENT_AD_UNLOCK_VIDEO_INFO = "event_ad_unlock_video_info"

    const val EVENT_PURCHASE_FINISH = "purchase_finish"

    const val EVENT_PURCHASE_RETAIN_CLICK = "purchase_retain_click"

    const val EVENT_PURCHASE_RETAIN_SHOW = "purchase_retain_show"

    const val EVENT_PURCHASE_POP_CLICK = "purchase_pop_click"

    const val EVENT_PURCHASE_POP_SHOW = "purchase_pop_show"

    const val EVENT_PROFILE_SUBSCRIBE_CLICK = "profile_subscribe_click"

    const val EVENT_PROFILE_SUBSCRIBE_SHOW = "profile_subscribe_show"

    const val EVENT_VIDEO_OPEN_TIME = "video_open_time"

    const val EVENT_S_PRODUCT_SHOW = "s_product_show"

    const val EVENT_VIDEO_STEP = "video_step"

    const val EVENT_PAY_INFO = "payInfo"

    const val EVENT_AD_TASK_INFO = "event_ad_task_info"

    const val EVENT_CONVERSION = "conversion"

    const val EVENT_BIG_EXCEPTION_ALL = "big_exception_all"

    const val EVENT_PURCHASE_WALL_SHOW = "purchase_wall_show"

    const val EVENT_PURCHASE_WALL_CLICK = "purchase_wall_click"

    /**
     * Task events carry no EVENT_ prefix; TASK_RECEIVED's value is "reward_received", not
     * "task_received".
     */
    const val TASK_PAGE_EXPOSURE = "task_page_exposure"
    //任务曝光
    const val TASK_EXPOSURE = "task_exposure"
    //任务点击
    const val TASK_CLICK = "task_click"
    //奖励领取结果
    const val TASK_RECEIVED = "reward_received"
}
