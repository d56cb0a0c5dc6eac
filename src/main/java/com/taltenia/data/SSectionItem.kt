package com.taltenia.data

import java.io.Serializable

//短剧的每一集数据
data class SSectionItem(
    val chapterFirstFrameImageId: String? = "",
    val chapterFirstFrameImageUrl: String? = "",
    val chapterName: String? = "",
    val chapterPrice: Int? = 0,
    val dyAlbumId: Any? = Any(),
    val dyVideoId: Any? = Any(),
    val dyVideoSource: Int? = 0,
    val feeType: Int? = 0,
    val id: String? = "",
    val playUrl: String? = "",
    // 当前集已经上报播放时长（秒）
    var sectionMediaPlayedSeconds: Int? = 0,
    var contentName: String? = "",
    var isPlaying: Boolean? = false,
    var currentDuration: Int = 0,
    var likeNum: Int? = 0,
    val trailer: Int? = 0,
    var likeFlag: Boolean? = false,
    var lockStatus: Int? = 0,
    val nextId: String? = "",
    val nextSequenceNo: Int? = 0,
    val preId: Any? = Any(),
    val preSequenceNo: Any? = Any(),
    val sequenceNo: Int? = 0,
    val videoDuration: Int? = 0,
    val videoSourceChoose: Int? = 0,
    val vodMediaId: String? = "",
    val wxVideoId: Any? = Any(),
    val wxVideoSource: Int? = 0,
    var priceAmount: Int? = 0,
    //解锁方式
    var unlockMethod: String? = null,
    var playTimes: Int = 0,
    val finishStatus: Int? = 0,
) : Serializable
