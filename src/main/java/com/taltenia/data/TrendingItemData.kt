package com.taltenia.data

/**
 * Only the cover file id may be null; every other field is required.
 */
data class TrendingItemData(
    val contentCoverFileId: String?,//内容封面编码
    val contentCoverUrl: String,//内容封面地址
    val contentId: String,//内容主键
    val contentName: String,//名称
    val introduce:String//内容详情简介
)
