/*
 * Callbacks that a player view reports to its host: playback, buffering and rendering events
 * carrying Aliyun player types, a single tap, and a moveTo request with a TextureView and a URL.
 */
package com.taltenia.ui.player

import android.view.TextureView
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean

interface SOnPlayerEventListener {
    fun onCompletion()
    fun onError(p1: ErrorInfo?)
    fun onInfo(p1: InfoBean?)
    fun onLoadingBegin()
    fun onLoadingEnd()
    fun onLoadingProgress(p1: Int, p2: Float)
    fun onPrepared()
    fun onRenderingStart()
    fun onStateChanged(p1: Int)
    fun onSingleClick()
    fun moveTo(surfaceView: TextureView?, url: String)
}
