package com.taltenia.ui.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.bytedance.applog.tracker.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.utils.SDeviceUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * The SPlayerManager class is responsible for managing the Aliyun List Player.
 * It contains methods for initializing the player, adding and removing URLs,
 * playing and pausing the player, and handling various player events.
 */
class SPlayerManager(private val context: Context) {

    // The current player URL key
    var curPlayUrlKey: String? = null
        private set

    // The pause state of the player
    private var isPause: Boolean = false

    // The pause state of the view
    private var isViewPause: Boolean = false

    /**
     * Get the Aliyun List Player
     *
     * @return The Aliyun List Player
     */
    var player: AliListPlayer? = null
        private set

    /**
     * Get the current playback speed
     *
     * @return The current playback speed
     */
    fun getSpeed(): Float? {
        return player?.speed
    }

    /**
     * Get the player URLs
     */
    private val playerUrls = ConcurrentHashMap<String, String>()

    // The player event listener
    var mListener: SOnPlayerEventListener? = null

    // The current surface
    private var mSurface: Surface? = null

    // The texture view
    var textureView: TextureView? = null
        private set

    // The track info
    private var trackInfos: HashMap<Int, String>

    // The current track index
    private var mCurrentTrackIndex = 0

    // The pause state of the player
    var isUserPause: Boolean = false
        private set


    // The is prepared state
    var isPrepared: Boolean = false
        private set

    // The is texture view removed
    private var isTextureViewRemove: Boolean = false

    // Initialize the player
    init {
        AliPlayerGlobalSettings.enableLocalCache(true, 50000, context.cacheDir?.absolutePath)
        player = AliPlayerFactory.createAliListPlayer(context)
        player?.setPreloadCount(2) // 播放器的缓存个数

        // Set the player properties
        player?.setAutoPlay(true)
        player?.setTraceId(SDeviceUtil.getAndroidId().toString())
        player?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        player?.setLoop(false)

        // Set the player config
        val config = player?.config!!
        config.mClearFrameWhenStop = true
        config.mStartBufferDuration = 1000
        player?.setConfig(config)

        trackInfos = HashMap()

        // Set the player listeners
        player?.setOnPreparedListener {
            // Play the video if the user is not paused
            isPrepared = true
            // Autoplay is on, so a freshly prepared source would start by itself; it is paused
            // here if either the view or the caller paused it while it was loading.
            if (!isViewPause && !isPause) {
                player?.start()
            }else{
                player?.pause()
            }
            // Notify the listener that the video is prepared
            mListener?.onPrepared()
        }
        player?.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            override fun onChangedSuccess(info: TrackInfo?) {

            }

            override fun onChangedFail(info: TrackInfo?, errorInfo: ErrorInfo?) {
                // Do nothing
            }
        })
        player?.setOnRenderingStartListener {
            // Notify the listener that the video is rendering
            mListener?.onRenderingStart()
        }
        player?.setOnInfoListener { infoBean ->
            // Notify the listener of the video info
            mListener?.onInfo(infoBean)
        }
        player?.setOnCompletionListener {
            // Notify the listener that the video is completed
            mListener?.onCompletion()
        }
        player?.setOnStateChangedListener { newState ->
            // Notify the listener of the state change
            mListener?.onStateChanged(newState)
        }
        player?.setOnErrorListener { errorInfo ->
            // Notify the listener of the error
            mListener?.onError(errorInfo)
        }
        player?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                mListener?.onLoadingBegin()
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {
                mListener?.onLoadingProgress(percent,kbps)
            }

            override fun onLoadingEnd() {
                mListener?.onLoadingEnd()
            }
        })

        // Set the surface view
        initTextureView()
    }

    /**
     * Initialize the surface view
     */
    private fun initTextureView() {
        // Set the surface view
        if (textureView == null) {
            // An existing view is kept and only its listener is replaced.
            textureView = TextureView(context)
        }

        // Set the surface view listener
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mSurface = Surface(surface)
                player?.setSurface(mSurface)
                println("11111 onSurfaceTextureAvailable $curPlayUrlKey ${textureView?.parent?.hashCode() ?: 0}")
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                player?.surfaceChanged()
                println("11111 onSurfaceTextureSizeChanged $curPlayUrlKey")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Failures here are logged and sent to Crashlytics so they do not propagate into
                // the view's teardown.
                try {
                    mSurface?.release()
                    mSurface = null
                    player?.setSurface(null)
                    println("11111 onSurfaceTextureDestroyed $curPlayUrlKey")
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // Returning true tells TextureView to release the SurfaceTexture once it is
                // destroyed.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                // Do nothing
            }
        }
    }

    /**
     * Add a URL to the player
     *
     * @param url The URL to add
     * @param urlKey The URL key
     */
    fun addUrl(url: String, urlKey: String) {
        // A key already in the map is skipped, even if the URL differs. The source is removed
        // first so the player never holds two sources under one key.
        if (!playerUrls.containsKey(urlKey)) {
            playerUrls[urlKey] = url
            player?.removeSource(urlKey)
            player?.addUrl(url, urlKey)
        }
    }

    /**
     * Set the new URL to play
     *
     * @param urlKey The URL key
     * @param duration The duration to seek to
     */
    fun moveTo(urlKey: String, duration: Int) {
        // A key never passed to addUrl is ignored and no state is changed.
        if (playerUrls[urlKey] == null) return
        isPause = false
        isTextureViewRemove = false

        // Set the new URL to play
        if (textureView?.parent != null) (textureView?.parent as ViewGroup).removeView(
            textureView
        )
        // The view was detached above because a View that still has a parent cannot be added to
        // another ViewGroup. The listener receives the detached view.
        mListener?.moveTo(textureView, urlKey)

        // The same key is already loaded, so the player is not moved; playback restarts from 0 and
        // duration is ignored.
        if (urlKey == curPlayUrlKey) {
            isPrepared = true
            seekTo(0L)
            start()
        } else {
            // The key is set before the player moves, so surface callbacks that fire during the
            // move report the new key.
            curPlayUrlKey = urlKey
            println("11111 player moveto $urlKey")
            player?.moveTo(urlKey)

            // Seek to the duration if it is greater than 0
            if (duration > 0) {
                seekTo(duration.toLong())
            }
        }
    }

    /**
     * Pause the video
     *
     * @param userPause Indicate whether the pause is triggered by the user
     */
    fun pause(userPause: Boolean) {
        // isPause also keeps the next onPrepared from starting playback.
        isPause = true
        this.isUserPause = userPause
        player?.pause()
    }

    /**
     * Set the pause state of the view
     *
     */
    fun viewPause(isPause: Boolean) {
        // Only the flag is stored; the player is not paused. The flag takes effect at the next
        // onPrepared.
        this.isViewPause = isPause

    }


    /**
     * Release the player and surface view
     */
    fun release() {
        // Stop the player
        player?.stop()
        player?.release()
        // After release every method here is a no-op, and the texture view is not recreated, so
        // this manager cannot be reused.
        player = null

        // Release the surface view
        textureView?.surfaceTexture?.release()
        textureView = null
    }

    /**
     * Remove the player
     */
    fun remove() {
        isTextureViewRemove = true
        // Cleared so isPrepared turns true again only after the next prepare or moveTo.
        isPrepared = false
        if (textureView?.parent != null) (textureView?.parent as ViewGroup).removeView(
            textureView
        )
        player?.setSurface(null)
    }

    /**
     * Remove the URL from the player
     *
     * @param urlKey The URL key
     */
    fun removeUrl(urlKey: String) {
        // Remove the URL from the player
        if (playerUrls.containsKey(urlKey)) {
            playerUrls.remove(urlKey)
            player?.removeSource(urlKey)
            // The player's list is emptied and rebuilt from the map. ConcurrentHashMap has no
            // defined iteration order, so the rebuilt list need not keep the order in which URLs
            // were added.
            player?.clear()
            for ((key, value) in playerUrls) {
                player?.addUrl(value, key)
            }

            // Set the current URL key to null if it is the same as the removed URL key
            if (curPlayUrlKey == urlKey) {
                curPlayUrlKey = null
            }
        }
    }

    fun setGestureDetector( isTouchView: Boolean) {
        if (isTouchView) {
            val gestureDetector =
                GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown lets GestureDetector receive the rest of the
                    // gesture.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // 单击事件
                        return true
                    }
                })

            textureView?.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(
                    event
                )
            }
        } else {
            textureView?.setOnClickListener { view ->
                Tracker.onClick(view)
                mListener?.onSingleClick()
            }
        }
    }

    fun setScaleMode(scaleMode: IPlayer.ScaleMode) {
        // Skips the call when the mode is unchanged.
        if (scaleMode != player?.scaleMode) player?.setScaleMode(scaleMode)
    }

    fun start(userPause: Boolean = false) {
        isPause = false
        this.isUserPause = userPause
        player?.start()
    }

    fun stop() {
        // Marked as paused so that a later prepare pauses instead of playing.
        isPause = true
        player?.stop()
    }

    /**
     * This empties only the player's list. Keys stay in the map, so addUrl skips them until
     * clearUrl is also called.
     */
    fun clear() {
        player?.clear()
    }

    /**
     * This empties only the map, not the player's sources. A later addUrl for the same key calls
     * removeSource first, so no duplicate source is left.
     */
    fun clearUrl() {
        playerUrls.clear()
    }

    fun loop(loop: Boolean) {
        player?.isLoop = loop
    }

    fun mute(isMute: Boolean) {
        player?.setMute(isMute)
    }

    fun seekTo(seekPos: Long, seekMode: IPlayer.SeekMode = IPlayer.SeekMode.Accurate) {
        player?.seekTo(seekPos, seekMode)
    }

    fun setPreloadCount(preloadCount: Int) {
        player?.setPreloadCount(preloadCount)
    }

    fun setVideoBackgroundColor(color: Int) {
        player?.setVideoBackgroundColor(color)
    }

    fun speedTo(speed: Float) {
        player?.speed = speed
    }

}
