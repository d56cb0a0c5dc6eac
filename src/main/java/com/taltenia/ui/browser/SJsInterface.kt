/*
 * JavaScript bridge that turns page calls into Handler messages with codes 1, 2 and 3. For
 * h5GoToVideo the message also carries a "contentId" bundle entry, and the receiving Handler reads
 * these codes on its own thread.
 */
package com.taltenia.ui.browser

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.webkit.JavascriptInterface

class SJsInterface(private val mHandler: Handler) {
    /**
     * 关闭当前页面返回App
     */
    @JavascriptInterface
    fun goBack() {
        val msg = Message.obtain()
        msg.what = 1
        mHandler.sendMessage(msg)
    }

    /**
     * 跳转google商店
     */
    @JavascriptInterface
    fun jumpGoogle() {
        val msg = Message.obtain()
        msg.what = 2
        mHandler.sendMessage(msg)
    }

    companion object {
        const val LOAD_ERROR = 1001
    }

    /**
     * 跳转视频播放页
     */
    @JavascriptInterface
    fun h5GoToVideo(contentId: String) {
        val msg = Message.obtain()
        msg.what = 3
        val data = Bundle()
        // The id is passed on unchanged; the receiver ignores null or empty values.
        data.putString("contentId", contentId)
        msg.setData(data)
        mHandler.sendMessage(msg)
    }
}
