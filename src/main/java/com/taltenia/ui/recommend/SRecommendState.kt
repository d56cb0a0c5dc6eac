/*
 * Holds the recommend screen's data as one immutable Mavericks state: the recommended items, a
 * string-keyed URL map, the current playback position, duration and ids, and the Async status of
 * each request. Every request field starts as Uninitialized until a call runs, and changes are
 * made by replacing the whole value through copy.
 */
package com.taltenia.ui.recommend

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.taltenia.data.ResponseAll
import com.taltenia.data.ResponseData
import com.taltenia.data.ResponseRows
import com.taltenia.data.SMemberConfig
import com.taltenia.data.SPlayData
import com.taltenia.data.SRecommendItem

/**
 * currentIndex starts at -1, which is outside any list index; hasMore starts true, and shareCoins
 * is nullable but defaults to 0.
 */
data class SRecommendState(
    val hasMore:Boolean=true,
    val isPlaying:Boolean = false,
    val currentDuration:Int = 0,
    val hasMediaUrl:Boolean=false,
    val currentIndex:Int = -1,
    val duration:Int = 0,
    val currentPlayContentId:String = "",
    val currentPlaySectionId:String = "",
    val objects:List<SRecommendItem> = emptyList(),
    val playerUrls:Map<String, String> = emptyMap(),
    val isFail:Boolean = false,
    val requestPlay: Async<ResponseData<SPlayData>> = Uninitialized,
    val playData:SPlayData? = null,
    val requestRecommendList: Async<ResponseRows<SRecommendItem>> = Uninitialized,
    val requestSave: Async<ResponseData<Any>> = Uninitialized,
    val requestReport: Async<ResponseData<Any>> = Uninitialized,
    val requestGetMemberConfig: Async<ResponseAll<SMemberConfig>> = Uninitialized,
    val shareCoins:Int? = 0,
    val requestGetMemberTaskFinishShare: Async<ResponseAll<Any>> = Uninitialized
):MavericksState
