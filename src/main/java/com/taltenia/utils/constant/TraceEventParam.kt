/*
 * Collects the string constants used as parameter keys and parameter values for tracked events,
 * grouped by area: page timing, payment, ads, email binding, episode content, page and pop-up
 * identifiers, profile, login, top-up, sharing, store and the player. Each entry is a const val,
 * so its text is copied into every place that uses it, and changing one changes the recorded
 * string at every use. Spelling, case and separators vary from entry to entry and are part of each
 * value, so they must be kept exactly as written.
 */
package com.taltenia.utils.constant

object TraceEventParam {
    /**
     * 参数
     */
    //一个页面的展示时长
    const val KEY_CURT_TIME = "s_curt_time" //入参
    const val KEY_DURATION = "s_duration" //出参
    //付费参数
    const val KEY_SSN = "s_sn"
    /**
     * The suffix is joined without an underscore, giving "s_sn" and "s_sn2".
     */
    const val KEY_SSN_2 = "s_sn2"
    const val KEY_PRODUCT_ID = "s_product_id"
    const val KEY_REQUEST_BODY = "s_request_body"
    const val KEY_COINS_BASE = "coins_base"
    /**
     * This constant's name carries the S prefix that its value also has, unlike KEY_PRODUCT_ID,
     * whose value starts with "s_" but whose name does not.
     */
    const val KEY_S_PRODUCT_ID_INNER = "s_product_id_inner"
    const val KEY_PRODUCT_TYPE = "product_type"       //产品类型
    const val KEY_PRODUCT_CYCLE= "product_cycle"      //订阅类型
    /**
     * Unlike most keys here, this one is camelCase, as is KEY_IS_NEW_STYLE further down, so the
     * exact case must be kept wherever it is used.
     */
    const val KEY_ORDER_ID = "orderId"
    const val KEY_CODE = "code"
    /**
     * KEY_MESSAGE and VALUE_MESSAGE differ only in case ("message" and "Message"), so one cannot
     * stand in for the other.
     */
    const val KEY_MESSAGE = "message"
    const val KEY_TRANSACTION_ID = "transaction_id"
    const val KEY_ORIGIN_TRANSACTION_ID = "origin_transaction_id"
    const val KEY_GROUP_ID = "group_id"                //GroupId
    const val KEY_LAYER_ID = "layer_id"
    const val KEY_PAY_PANEL_CONFIG_ID = "pay_panel_config_id"//支付面板配置id
    const val KEY_MEDIATION_GROUP_NAME = "mediation_group_name" //分组名称
    const val KEY_LATENCY = "latency"                  //时长
    const val KEY_PRODUCT_PRICE = "product_price"      //产品价格
    const val KEY_PURCHASE_WALL_TYPE = "purchase_wall_type"           //付费墙类型
    const val KEY_PROSOURCE = "prosource"
    //广告参数
    const val KEY_AD_SOURCE_ID = "ad_source_id"
    const val KEY_AD_SOURCE_INSTANCE_ID = "ad_source_instance_id" //广告实例id
    const val KEY_AD_SOURCE_NAME = "ad_source_name"    //广告源名称
    const val KEY_AD_SOURCE_INSTANCE_NAME = "ad_source_instance_name" //广告实例名称
    const val KEY_AD_CLASS = "ad_class"                //广告类型
    const val KEY_AMOUNT = "amount"                    //广告收益
    const val KEY_PRECISION = "precision"              //可信度
    const val KEY_UNIT_ID = "unit_id"                  //广告id
    //邮箱绑定
    const val KEY_BUTTON_NAME = "button_name"          //按钮名称
    //订阅相关参数
    const val KEY_CONTENT_NAME = "content_name"        //剧集名称
    const val KEY_CONTENT_ID = "content_id"            //剧集ID
    const val KEY_EPISODE_NAME = "episode_name"        //集数名称
    const val KEY_EPISODE_ID = "episode_id"            //集数ID
    const val KEY_FROM = "from"                        //进入来源

    /**
     * 页面
     */
    const val KEY_PRE_STRING = "s_pre_string" //出参
    const val VALUE_SINGLE_COLUMN = "single_column"
    const val VALUE_SPEED = "speed"                      //倍速所在的页面

    /**
     * value
     */
    //页面点击的类型
    const val VALUE_COPY_LINK = "Copy Link"
    const val VALUE_FACEBOOK = "Facebook"
    const val VALUE_MESSAGE = "Message"
    //倍速情况
    const val VALUE_SPEED_05 = "speed_0.5"
    const val VALUE_SPEED_1 = "speed_1"
    const val VALUE_SPEED_125 = "speed_1.25"
    const val VALUE_SPEED_15 = "speed_1.5"
    const val VALUE_SPEED_20 = "speed_2.0"
    const val VALUE_BUTTON_SPEED = "button_speed"
    const val VALUE_CLOSE = "close"

    //首页
    const val VALUE_INDEX_HOME = "index_home"                //首页
    const val VALUE_INDEX_REWARDS = "index_rewards"
    const val VALUE_FOLLOW_FB = "follow_fb"                  //facebook粉丝群
    const val VALUE_FOLLOW_TT = "follow_tt"                  //tiktok粉丝群
    const val VALUE_FOLLOW_YT = "follow_yt"                  //youtube粉丝群
    //首页弹窗
    const val VALUE_HOME_POP = "home_pop"
    const val VALUE_CHECK_IN = "check_in"
    const val VALUE_CHECK_IN_AD = "check_in_ad"
    const val VALUE_TRAILER = "trailer"
    const val VALUE_TRAILER_CANCEL = "trailer_cancel"        //预告关闭
    const val VALUE_CHECK_IN_REMIND = "check_in_remind"
    const val VALUE_TRAILER_REMIND = "trailer_remind"        //预告提醒
    const val VALUE_TRAILER_CALENDAR = "trailer_calendar"    //预告事件
    const val VALUE_BIND_MAIL = "bind_mail"
    const val VALUE_PUSH_OPEN = "push_open"
    const val VALUE_HALF_SUBSCRIBE = "half_subscribe"
    const val VALUE_FULL_SUBSCRIBE = "full_subscribe"
    const val VALUE_FULL_PROMOTION = "full_promotion"
    const val VALUE_PHONE_COMMIT = "phone_commit"    //电话号码分享
    const val VALUE_PHONE_CLOSE = "phone_close"    //电话号码弹窗关闭
    /**
     * The text does not follow the constant name: VALUE_UPDATE_APP holds "version" and
     * VALUE_SURVEY below holds "questionnaire".
     */
    const val VALUE_UPDATE_APP = "version"                  //版本更新参数
    const val VALUE_APP_OPEN = "app_open"
    const val VALUE_REVIEW = "review"
    const val VALUE_SURVEY = "questionnaire" //问卷
    //历史记录
    const val VALUE_HISTORY_POP = "history_pop"
    const val VALUE_HISTORY_POP_PLAY = "history_pop_play"
    //个人中心
    const val VALUE_PROFILE = "profile"                        //个人中心
    /**
     * Written "topup" with no separator, which matches the tail of VALUE_PLAY_TOPUP
     * ("play_topup").
     */
    const val VALUE_TOP_UP = "topup"                           //充值
    const val VALUE_SUBSCRIBE = "subscribe"                    //订阅
    const val VALUE_WATCH_AD = "watch_ad"
    const val VALUE_LIKE_SHORTS = "like_shorts"                //Shorts
    //登录注册
    const val VALUE_LOGIN = "login"
    const val VALUE_LOGIN_POP = "login_pop"
    const val VALUE_LOGIN_POP_CLOSE = "login_pop_close"
    //充值进度
    const val VALUE_UNLOCK_NOW = "unlock_now"
    const val VALUE_UNLOCK_MORE = "unlock_more"
    const val VALUE_CHOOSE = "choose"
    const val VALUE_PAY_BUTTON = "pay_button"

    //分享按钮
    const val VALUE_SHARE_BUTTON_CLICK = "share_button_click"

    //找资源
    const val VALUE_FULL_SCREEN = "full_screen"
    const val VALUE_HALF_SCREEN = "half_screen"

    //商店
    const val VALUE_STORE_INTER = "store_inter"

    /**
     * 播放页
     */
    // 预告页面的页面单剧进入的类型
    const val VALUE_PLAY_HISTORY = "play_history"
    const val VALUE_PLAY_INTER = "play_inter"
    const val VALUE_PLAY_TOPUP = "play_topup"

    /*
    * 入参数据
    * */
    // 点击来源
    const val KEY_CLICK_FROM = "click_from"
    const val VALUE_PLAYER = "player"
    const val VALUE_PLAYER_BACK = "player_back"

    //播放页的激励广告的unlock
    const val VALUE_REWARD_AD_UNLOCK = "Reward_Ad_Unlock"
    const val VALUE_INTERSTITIAL_AD_UNLOCK = "Interstitial_Ad_Unlock"
    const val VALUE_CHAPTER_END = "chapter_end"

    // 余额
    const val KEY_BALANCE = "balance"

    // 金币购买
    const val KEY_VERIFY_TYPE = "verify_type"   //验证类型
    const val KEY_RESULT = "result"             //结果
    const val KEY_EXTRAS = "extras"            //验证扩展信息

    const val KEY_IS_NEW_STYLE = "isNewStyle"

    /**
     * Its value "admob_amount" is a separate string from KEY_AMOUNT's "amount", so the two names
     * are not aliases.
     */
    const val EVENT_UPLOAD_AMOUNT = "admob_amount"

    const val VALUE_BANNER = "banner"
    const val KEY_COINS_GIFT = "coins_gift"
}
