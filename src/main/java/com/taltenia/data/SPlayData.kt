/*
 * Holds one playback state: the current, next and previous episodes plus content, price, coin and
 * like data, all nullable and Serializable.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayData(
    val curr: SPlayMediaInfo? = SPlayMediaInfo(),
    val contentId: String? = "",
    val contentName: String? = "",
    val priceAmount: Int? = 0,
    val memberCoin: Int? = 0,
    val likeNum: Int? = 0,
    val likeFlag: Boolean? = false,
    val next: SPlayMediaInfo? = SPlayMediaInfo(),
    val prev: SPlayMediaInfo? = SPlayMediaInfo(),
    val finishStatus: Int? = null,
    val coinNum: Int? = null,
    val coinExpirableNum: Int? = null,
    val expireState: Int? = -1,
) : Serializable {

    /**
     * Each value passes through a string template, so a null field becomes the text "null" and
     * each episode becomes its data-class text, such as SPlayMediaInfo(contentChapterId=, ...).
     */
    fun toMap(): Map<String, String> = mapOf("curr" to "$curr", "contentId" to "$contentId", "contentName" to "$contentName", "priceAmount" to "$priceAmount", "memberCoin" to "$memberCoin", "likeNum" to "$likeNum", "likeFlag" to "$likeFlag", "next" to "$next", "prev" to "$prev", "finishStatus" to "$finishStatus", "coinNum" to "$coinNum", "coinExpirableNum" to "$coinExpirableNum", "expireState" to "$expireState")

}
