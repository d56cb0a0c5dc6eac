/*
 * String tags for stages of conversion handling, from start through backend request and response
 * to opening a deep link.
 */
package com.taltenia.utils.constant

object ConversionStep {
    //开始step
    const val START = "start"
    //请求后台接口
    const val REQUEST = "request"
    //后台接口返回
    const val RESPONSE = "response"
    //后台开始处理数据
    const val EVENT_PROCESS = "event_process"
    //监听到数据回调
    const val LISTEN_DATA = "listen_data"
    //打开深层链接
    const val OPEN_DEEPLINK = "open_deeplink"
}
