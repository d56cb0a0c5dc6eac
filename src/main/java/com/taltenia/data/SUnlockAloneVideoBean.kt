package com.taltenia.data

/**
 * 广告匹配类
 * @param androidAdId 广告id
 * @param button 按钮样式：1-样式1,2-样式2
 * @param chapterNo 解锁章节
 * @param iosAdId 广告id
 * @param matchLayerId 层级id
 * @param maxUnlockChapterNo 小于等于的章节无需解锁
 * @param mostUnlockTimes 每日需要观看广告数量
 * @param noUnlockChapterNo 截止章节之后的需要上架
 * @param supportUnlockFlag 是否支持解锁
 */
data class SUnlockAloneVideoBean(
    val androidAdId: String? = "",
    val button: Int? = -1,
    val chapterNo: Any? = null,
    val id: String? = "",
    val iosAdId: String? = "",
    val matchLayerId: String? = "",
    val maxUnlockChapterNo: Int? = 10000,
    val mostUnlockTimes: Int? = -1,
    val name: String? = "",
    val noUnlockChapterNo: Int? = -1,
    val supportUnlockFlag: Boolean? = false,
    val realMostUnlockTimes: Int? = null
):java.io.Serializable{}
