/*
 * Holds the string tags that event-bus posters and subscribers share, so both sides use one
 * constant instead of retyping text. A subscriber only reacts when its tag equals the posted tag
 * exactly, so the value and its case are what matter: LOGIN is "login" while INIT_STATE is
 * "INIT_STATE". Changing a value here moves both sides together, but any tag written as a literal
 * elsewhere would stop matching.
 */
package com.taltenia.utils.constant

object SEventBusTags {
    //切换到那个tab
    const val CHANGE_TAB = "changeTab"
    //登录
    const val LOGIN = "login"
    //登录了
    const val LOGIN_SUCCESS = "loginSuccess"
    //登出了
    const val LOGOUT = "logout"
    //获取登录用户信息成功
    const val GET_USER_INFO = "getUserInfo"
    //恢复状态
    const val INIT_STATE = "INIT_STATE"
    //发送Trace
    const val SEND_TRACE = "sendTrace"
    //注销账户
    const val ACCOUNT_CANCELLATION = "accountCancellation"
    //订阅后会员状态变化
    const val SUBSCRIBE_CHANGE = "subscribe_change"

    //支付成功
    const val PAY_SUCCESS = "PaySuccess"

    //全屏
    const val FULL_SCREEN = "FULL_SCREEN"

    //用户信息改变
    const val USER_INFO_CHANGED = "userInfoChanged"

    //福利任务状态变化
    const val WELFARE_TASK = "welfare_task"

    //首页插屏
    const val EVENT_INTER: String = "show_interstitial"

    //启动页
    const val EVENT_SHOW_LAUNCH: String = "show_launch"

    //调用搜索
    const val EVENT_REQUEST: String = "request_search"

    //剪切板
    const val EVENT_SHOW_CLIPBOARD: String = "show_clipboard"

    //发信
    const val EVENT_INTERNAL_MAIL: String = "event_internal_mail"

    //登录完成刷新token
    const val EVENT_LOGIN_TOKEN: String = "event_login_token"

    //强制邮箱
    const val NEED_UPDATE_EMAIL = "need_update_email"
    //非强制邮箱
    const val EMAIL_DIALOG = "email_dialog"
    /**
     * Shares the email naming family with the two prompt tags above; its value must stay distinct
     * from theirs so a success post is not handled as a prompt.
     */
    const val UPDATE_EMAIL_SUC = "update_email_suc"

    //点赞flag改变
    const val UPDATE_LIKE_FLAG: String = "UPDATE_LIKE_FLAG"

    //点击了同步/极速 弹窗
    const val EVENT_ROOT_LONG_OR_SPEED_CLICK: String = "EVENT_ROOT_LONG_OR_SPEED_CLICK"

    //商店弹窗关闭
    const val EVENT_DIALOG_STORE_CLOSE: String = "event_dialog_store_close"
    /**
     * Kept separate from the store-close tag so listeners for one dialog closing are not woken by
     * the other.
     */
    const val EVENT_DIALOG_PRODUCT_CLOSE: String = "event_dialog_product_close"
    //购买套餐弹窗 提升价格关闭
    const val EVENT_HIGH_PRICE_CLOSE: String = "event_high_price_close"

    //解锁弹窗关闭
    const val EVENT_UNLOCK_NOW_CLOSE: String = "event_unlock_now_close"
    //安装归因
    const val post_install_referrer: String = "post_install_referrer"

    //检查app更新
    const val CHECK_APP_UPDATE: String = "checkAppUpdate"

    //上报归因
    const val POST_ATTRIBUTION = "POST_ATTRIBUTION"

    //前后台状态切换
    const val APP_BACK_TO_FOREGROUND = "APP_BACK_TO_FOREGROUND"
}
