package com.taltenia.utils.ad

/**
 * Every callback has an empty default, so subclasses override only the events they handle. isDelay
 * defaults to 1 when a caller omits it.
 */
abstract class AdResultListener {
    /**
     * 广告已经出现
     */
    open fun onAdShow(){

    }

    /**
     * onAdLoaded
     */
    open fun onAdLoaded() {
    }

    /**
     * onAdFailedToLoad
     */
    open fun onAdFailedToLoad() {
    }

    /**
     * 关闭当前窗口
     */

    open fun finish() {}

    /**
     * 广告加载失败
     *
     * @param errorCode
     * @param message
     * @param subcategory
     * @param isDelay
     */
    open fun onError(
        errorCode: Int,
        message: String,
        subcategory: Int,
        isDelay: Int = 1,
    ) {
    }

    /**
     * 广告展示失败
     *
     * @param errorCode
     * @param message
     * @param subcategory
     * @param isDelay
     */
    open fun onInterShowFail(
        errorCode: Int,
        message: String,
        subcategory: Int,
        isDelay: Int = 1,
    ) {
    }

    /**
     * Inter ad show dismiss
     */
    open fun onInterShowDismiss() {
    }

    /**
     * 解锁章节
     */
    open fun unlockSection() {
    }
}
