package com.taltenia.utils.constant

/**
 * 埋点常量
 */
object ClientEvent {

    //安装
    const val Install = "1"
    //启动
    const val Launch = "2"

}
