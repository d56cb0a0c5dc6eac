/*
 * Holds one recommendation as a Serializable value, pairing a single SContent with an optional
 * list of them.
 */
package com.taltenia.data

import java.io.Serializable

data class SRecommend(
    // 推荐内容类型
    var configType: String?,
    // 推荐内容标题
    var title: String?,
    // 推荐内容封面
    var imageUrl: String?,
    var clientVideoVo: SContent?,
    var clientVideoVoList: List<SContent>?,
): Serializable
