/*
 * String tags naming where a conversion or attribution input came from, such as a Google or FB
 * callback, the clipboard, a scheme, or IP and UA.
 */
package com.taltenia.utils.constant

object ConversionFrom {
    //google归因参数回调
    const val GOOGLE_CALLBACK = "google_callback"
    const val FB_CALLBACK = "fb_callback"
    const val CLIP_BOARD_NEW = "clip_board_new"
    //其他参数
    const val CLIP_BOARD_OLD = "clip_board_old"
    //FB归因参数
    const val FB_REFER = "fb_refer"
    const val AF_CALLBACK = "af_callback"
    //scheme
    const val SCHEME = "scheme"
    //ip和ua
    const val IP_UA = "ipua"
    //login回调
    const val LOGIN_CALLBACK = "login_callback"
}
