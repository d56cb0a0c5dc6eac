/*
 * Gathers backend request paths, along with one absolute callback address, recommendation type
 * codes and SP_ key names. Most entries are paths that are used verbatim, so only their exact text
 * matters. SP_ entries are keys rather than paths: renaming a constant is harmless, but changing
 * its text yields a different key. A few paths carry a {type} segment that must be filled in
 * before a request is sent.
 */
package com.taltenia.utils.constant

object SStringConstants {
    //支付回调
    const val PAY_CALLBACK = "https://pay-callback-test.example/GooglePay/Notify"

    //用户协议
    const val USER_AGREEMENT_URL = "/readme"

    //隐私协议
    const val PRIVACY_AGREEMENT_URL = "/secret"

    //反馈
    const val FEEDBACK_URL = "/issue"

    //内邮
    const val INTERNAL_MAIL = "/feedBacks"

    //评论
    const val REVIEW_URL = "/evaluate"

    //获取配置
    const val APP_CONFIG = "/app/v2/config/get"

    //注册登录
    const val LOGIN = "/member/login"

    /**
     * A different path from MEMBER_LOGOUT_OUT further down, which is /member/login/out; the two
     * are separate endpoints.
     */
    const val MEMBER_SIGN_OUT = "/member/sign/out"

    //绑定
    const val BIND = "/member/bind/{type}"

    //检查版本
    const val CHECK_UPDATE = "/api/App/CheckUpdate"

    //获取剧列表
    const val GET_BOX_LIST = "/api/App/GetBoxList"

    /**
     * Shares the /api/Section prefix with GET_SECTION_MEDIA_URL below; only the last segment tells
     * them apart.
     */
    const val GET_SECTION_SRT_URL = "/api/Section/GetSectionSrtUrl"

    const val GET_SECTION_MEDIA_URL = "/api/Section/GetSectionMediaUrl"

    const val GET_CONTENT_CHAPTER_VIDEO_INFO = "/content/getContentChapterVideoInfo"

    /**
     * One of several /api/AdCoinBonus paths here; they use capitalised segments unlike the
     * lower-case member paths, so copy them exactly rather than normalising case.
     */
    const val GET_ENCOURAGE_AD_SETTING = "/api/AdCoinBonus/GetOverAllEncourageAdSetting"

    /**
     * Fetches unlock configuration under /ad/unlock, the same prefix POST_UNLOCK_CHAPTER_MESSAGE
     * uses with play2.
     */
    const val GET_UNLOCK_CHAPTER_AD_ID = "/ad/unlock/config"

    const val GET_LAUNCH_UP_AD_SETTING = "/api/AdCoinBonus/GetLaunchUpAdSetting"

    const val GET_OTHER_AD_SETTING = "/api/AdCoinBonus/GetOverAllAdIds"

    const val ACTIVE_NOTIFY = "/api/AdCoinBonus/ActiveNotifyNew"

    const val GET_APP_FIRST_START_PARAMS = "/api/AdCoinBonus/GetAppFirstStartParams"

    //剧头部
    const val GET_CONTENT_DETAIL = "/content/getContentDetail"

    //剧段落数
    const val GET_SECTION_LIST = "/content/getContentChapterVideoList"

    //播放器配置
    const val PLAY_CONFIG = "/v2/play/config"

    /**
     * This and the next three paths sit under /play, apart from the /v2/play/config path above.
     */
    const val PLAY = "/play/play"

    const val PLAY_CALLBACK = "/play/callback"

    const val POS = "/play/pos"

    const val PLAY_NOTIFY_UNLOCK = "/play/notify/unlock"

    //获取最后播放
    const val GET_LAST_PLAY_CONTENT = "/view/last/play"

    //获取播放历史
    const val GET_HISTORY = "/view/history/list"

    //移除历史记录
    //删除历史播放记录/观看记录
    const val REMOVE_HISTORY = "/{type}/del"

    //汇报
    const val REPORT = "/view/report"

    //获取用户信息
    const val GET_MEMBER_DETAIL = "/member/detail/get"

    //获取VIP等级详情
    const val GET_MEMBER_CONFIG = "/member/config/get"

    //获取订单
    const val GET_ORDER_LIST = "/member/topup/list"

    //内购的商品详情列表
    const val GET_INAPPS = "/member/topup/createOrder"

    //获取订阅的商品详情
    const val GET_SUBS = "/member/subscribe/createOrder"

    /**
     * {type} is filled per purchase: "topup" gives /member/topup/createOrder, the same path as
     * GET_INAPPS, and "subscribe" gives the path of GET_SUBS.
     */
    const val GET_APP_PAY = "/member/{type}/createOrder"

    const val GET_MEMBER_TASK_FINISH_SHARE = "/member/task/finishShare"

    const val POST_UNLOCK_CHAPTER_MESSAGE = "/ad/unlock/play2"

    const val ORDER_VERIFY_RECEIPT = "/member/topup/verifyReceiptV2"

    const val ORDER_CONSUME_ORDER = "/member/topup/consumeOrAckOrder"

    /**
     * The v2 prefix comes before member here, unlike the other topup paths.
     */
    const val GET_PRODUCT_LIST = "/v2/member/topup/all/product/List"

    //获取全部配置的商品信息
    const val GET_ALL_CONFIG_PRODUCT_INFO = "/member/topup/getAllConfigProductInfo"

    const val AD_BEHAVIOR_REPORT = "/api/AdCoinBonus/AdBehaviorReport"

    const val MEMBER_PUSH_TOKEN_SAVE = "/member/push/token/save"

    const val UPDATE_ORDER_STATUS = "/member/topup/updateOrderStatus"

    /**
     * Reads /member/task/signTaskInfo, while TASK_LIST_NEW further down reads /member/task/list;
     * they are separate endpoints.
     */
    const val TASK_LIST = "/member/task/signTaskInfo"

    const val TASK_SIGN = "/member/task/sign"

    const val TASK_RECEIVE = "/member/task/receive"

    const val TASK_FINISH = "/member/task/finish"

    const val TASK_DONE = "/member/task/done"

    const val TASK_REWARD = "/member/task/reward"

    const val CONTENT_RECOMMEND = "/content/getContentRecommend"

    const val GET_NEW_CONTENT_LIST = "/index/list"

    //获取运营配置
    const val GET_PRODUCT_RECOMMEND = "member/topup/operation/config"

    const val POST_CLIENT_EVENT = "/member/notify/event"

    const val CLIENT_BONUS_CALL_BACK = "/api/AdCoinBonus/ClientBonusCallBack"

    const val TASK_LIST_NEW = "/member/task/list"

    /**
     * TASK_RED_DOT_NOTIFY is this path with /confirm appended.
     */
    const val TASK_SHOW_RED_DOT = "/member/task/notice"

    const val TASK_RED_DOT_NOTIFY = "/member/task/notice/confirm"

    /**
     * Same prefix as CONTENT_RECOMMEND, with WithFrequency added to the last segment.
     */
    const val CONTENT_RECOMMEND_BY_TYPE = "/content/getContentRecommendWithFrequency"

    //App远程相关
    const val APP_INFO = "/app/info"

    const val APP_GET_CLIPBOARD_POPUP = "/app/getClipboardPopup"

    //获取主页专栏
    const val GET_SLIDE_LIST = "/api/App/GetSlideList"

    //获取主页内容列表
    const val GET_COLUMN_CONTENT_LIST = "/index/column/page"

    const val TAB = "/api/App/GetTabList"

    const val GET_MEMBER_FEEDBACK_REASONS = "/api/MemberFeedback/GetFeedbackInfo"

    const val SAVE_COMPLAINT = "/api/MemberFeedback/SaveComplaint"

    const val GET_CONTENT_LIKE_LIST = "/like-short/list"

    const val GET_CONTENT_RECOMMEND_LIST = "/forYou/list"

    const val CHECK_IS_LIKE = "/like-short/isLike"

    /**
     * Pairs with REMOVE_CONTENT_LIKE; both live under like-short, as does CHECK_IS_LIKE.
     */
    const val SAVE_CONTENT_LIKE = "/like-short/add"

    const val REMOVE_CONTENT_LIKE = "like-short/cancel"

    const val MEMBER_LOGOUT_OUT = "/member/login/out"

    //1-开屏,2-首页弹窗,3-章节结束,4-播放结束
    const val RECOMMEND_TYPE_OPEN_SCREEN = "1"

    /**
     * Codes 2 to 4 continue the scheme in the comment above RECOMMEND_TYPE_OPEN_SCREEN; they are
     * strings, so they go out as text.
     */
    const val RECOMMEND_TYPE_INDEX_POPUP = "2"

    const val RECOMMEND_TYPE_CHAPTER_END = "3"

    const val RECOMMEND_TYPE_VIDEO_PLAY_END = "4"

    const val INDEX_RECOMMEND = "/index/recommend"

    /**
     * The stored key text is welfare_tip_show_refuse_suc whatever the constant is called, so
     * changing that text would point to a different key.
     */
    const val SP_IS_WELFARE_TIP_SHOW_SUCCESS = "welfare_tip_show_refuse_suc"

    const val SP_IS_SURVEY_TIP_SHOW_SUCCESS = "survey_tip_show_refuse_suc"

    /**
     * The same text as the success key without _suc, so the two keys stay distinct.
     */
    const val SP_IS_WELFARE_TIP_SHOW_FAIL = "welfare_tip_show_refuse"

    const val SP_IS_WELFARE_VERSION = "sp_is_welfare_version"

    const val SP_IS_WELFARE_SECTIONS_NUM = "sp_is_welfare_sections_num"

    const val GET_CONTENT_FOLLOW_LIST = "/api/ContentFollow/GetContentFollowList"

    const val SAVE_CONTENT_FOLLOW = "/api/ContentFollow/SaveContentFollow"

    const val SEARCH_TRENDING_LIST = "/index/search/trending"

    const val SEARCH_HISTORY_LIST = "/index/search/history"

    const val SEARCH_THINK = "/index/sugg"

    const val SEARCH_DEL_KEY_WORD = "/index/search/delete"

    const val SEARCH_VIDEO_LIST = "/index/search"

    //用户类型（1.普通用户 2.VIP用户）
    const val SP_VIP_CODE = "vip_code"

    const val GET_CONSUME_LIST = "/member/getConsumeRecordList"

    const val UPDATE_EMAIL = "/member/update/email"

    const val CONTENT_RECOMMEND_REPORT = "/content/recommend/showReport"

    const val SP_VIP_MATURE_SHOW = "vip_mature_show"

    /**
     * Upper-case key text, unlike the other SP_ keys; keys compare exactly, so is_new_user would
     * be a different entry.
     */
    const val SP_IS_NEW_USER = "IS_NEW_USER"

    const val MEMBER_ATTRIBUTION = "/member/attribution"

    /**
     * A separate endpoint from MEMBER_ATTRIBUTION, differing only by the trailing 2.
     */
    const val MEMBER_ATTRIBUTION_NEW = "/member/attribution2"

    const val UPDATE_LANGUAGE = "/member/updateLanguage"

    const val GET_REMIND_ME_REMEMBER_CANCEL = "/remind/me/remember/cancel"

    const val GET_PLAYER_CONFIG = "/play/adConfig"

    const val MEMBER_GET_CARRY_INFO = "/member/getCarryInfo"

    const val MEMBER_QUERY_THIRD_PART_ASSETS = "/member/queryThirdPartAssets"

    const val TRACE_REPORT = "/tracking/report"

    const val MEMBER_UPDATE_VOLCANO_DEVICE_ID = "/member/update/volcanoDeviceId"

    const val MEMBER_GUIDE_INFO = "member/guide/info"

    const val MEMBER_GUIDE_CLOSE = "member/guide/close"

    const val MEMBER_UPDATE_AUTO_LOCK= "/member/update/auto-lock"

    const val GET_ISSUE_REPLY_STATE = "/issue/reply/state"

    /**
     * Pairs with GET_ISSUE_REPLY_STATE under /issue, which differs from FEEDBACK_URL's bare
     * /issue.
     */
    const val ISSUE_SUBMIT = "/issue/submit"
}
