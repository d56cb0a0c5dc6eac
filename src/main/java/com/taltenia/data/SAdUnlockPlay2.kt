/*
 * Serializable holder of three nullable integer states, each defaulting to -1.
 */
package com.taltenia.data

import java.io.Serializable

data class SAdUnlockPlay2(
    val expireState: Int? = -1, //高倍广告时间
    val unlockChapterNumState: Int? = -1, //多解剧集数
    val adUnlockType: Int? = -1  //广告类型
):Serializable
