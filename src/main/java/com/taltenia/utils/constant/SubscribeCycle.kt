/*
 * Maps subscription cycle codes 0 to 5 to Chinese display names; any other code returns null.
 */
package com.taltenia.utils.constant

object SubscribeCycle {
    private val cycleMap: Map<Int, String> = mapOf(
        0 to "未配置",
        1 to "一周",
        2 to "一个月",
        3 to "三个月",
        4 to "六个月",
        5 to "十二个月"
    )

    fun getCycleName(cycle: Int): String? {
        return cycleMap[cycle]
    }
}
