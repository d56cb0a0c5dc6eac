/*
 * Full-screen video player item whose state arrives through Epoxy model props such as duration,
 * current position, play status, speed and like state, and whose touch listeners turn taps, long
 * presses, seek drags and speed choices into UI changes plus events for the host. A tap on the
 * root shows or hides the control overlay, and while playing a one-shot Timer hides it again after
 * 3 seconds; mTimer and mDelayTimeTask hold that pending hide and are replaced on every reset.
 * Long-press and speed-menu choices are posted on the LiveEventBus channel
 * "EVENT_ROOT_LONG_OR_SPEED_CLICK" as a Bundle with "long_click" and "local_speed". mIsPlay,
 * localSpeed and mFromUser are shared by the listeners and props to decide what may change. The
 * first init block must inflate the layout before the view properties below it run findViewById,
 * and listeners are attached only in the second init block, after every view is looked up.
 */
package com.taltenia.ui.player

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.invisible
import com.taltenia.utils.visible
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class SItemPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "PlayerView"
    }

    /**
     * Set when a long press has switched on temporary speed, and cleared on the following
     * ACTION_UP so the overlay and speed label can be restored.
     */
    private var isRootLongClick: Boolean = false
    /**
     * Last value from playStatus; it decides whether the auto-hide timer restarts, whether a long
     * press is allowed and whether the cover stays.
     */
    private var mIsPlay: Boolean = false
    private var mUrl: String? = null
    private var mSectionId = ""
    /**
     * Stays -1 until the index prop arrives; initialIndex compares against it.
     */
    private var mIndex = -1
    private var mCurrentPlayId = ""
    /**
     * Last playback position in ms; with playback stopped, a value of 0 or less keeps the cover
     * frame visible.
     */
    private var mCurrentDuration = 0
    private var mShowCover = true
    private var mPlayerManager: SPlayerManager? = null
    /**
     * A Timer can't be reused after cancel, so resetTimerTask creates a new one each time.
     */
    private var mTimer: Timer? = null
    /**
     * Null only before the first resetTimerTask or after detach; initialIndex treats null as "no
     * hide pending yet" and shows the overlay.
     */
    internal var mDelayTimeTask: TimerTask? = null
    /**
     * Speed shown in the label; at 2f a long press is refused because it would not change the
     * speed.
     */
    private var localSpeed = 1.0f
    private var localStream = "720p"

    /**
     * Kotlin runs property initializers and init blocks in source order, so the layout must be
     * inflated here before the findViewById properties below.
     */
    init {
        inflate(context, R.layout.s_item_player_view, this)
    }

    private val mGroupSeekAll = findViewById<Group>(R.id.group_all_play)
    private val tvName = findViewById<TextView>(R.id.tv_episode_title)

    internal val likeAnim = findViewById<LottieAnimationView>(R.id.like_anim)

    private val tvBookSummary = findViewById<TextView>(R.id.tv_episode_num)
    private val ivFeedBack = findViewById<ImageView>(R.id.ivFeedBack)
    private val tvProgress = findViewById<TextView>(R.id.tv_progress)
    internal val tvSeekProgress = findViewById<TextView>(R.id.tv_seek_progress)
    private val tvSeekProgressTotal = findViewById<TextView>(R.id.tv_seek_progress_total)
    private val tvProgressTotal = findViewById<TextView>(R.id.tv_progress_total)
    private val sbProgress = findViewById<SeekBar>(R.id.sb_progress)
    internal val llProgress = findViewById<ViewGroup>(R.id.ll_progress)
    private val clProgress = findViewById<ViewGroup>(R.id.cl_progress)
    private val firstFrame = findViewById<ImageView>(R.id.iv_first_frame)
    private val ivPlay = findViewById<ImageView>(R.id.img_icon_play)
    private val ivSmallPlay = findViewById<ImageView>(R.id.iv_small_play_status)
    private val ivList = findViewById<ImageView>(R.id.iv_list)
    private val ivFullScreen = findViewById<ImageView>(R.id.iv_fullscreen)
    private val ivShare = findViewById<ImageView>(R.id.iv_share)
    private val tvShare = findViewById<AppCompatTextView>(R.id.tv_collect_num)
    internal val ivLike = findViewById<ImageView>(R.id.img_like)
    private val ivBack = findViewById<ImageView>(R.id.iv_back)
    private val mClRoot = findViewById<ViewGroup>(R.id.cl_root)
    private val mGroupRootAll = findViewById<Group>(R.id.group_root_all)
    private val mTvLikeCount = findViewById<TextView>(R.id.tv_like_text)
    /**
     * Hidden at start and shown only while a long press holds the temporary speed.
     */
    private val ivSpeedText =
        findViewById<AppCompatImageView>(R.id.iv_speed_text).apply { visibility = View.INVISIBLE }
    private val tvSpeedText = findViewById<TextView>(R.id.tv_speed)
    private val tvStream =
        findViewById<TextView>(R.id.tv_stream).apply {
            text = localStream
        }

    /**
     * 1 means liked; the like click handler and likeState read it to choose the icon.
     */
    internal var mLikeState = 0

    /**
     * True while the user drags the seek bar, so currentDuration updates don't move the thumb
     * under the finger.
     */
    private var mFromUser = false

    private val llPopupView =
        findViewById<LinearLayout>(R.id.ll_popup_view)
    private val view05 = findViewById<AppCompatTextView>(R.id.tv_0_5)
    private val view10 = findViewById<AppCompatTextView>(R.id.tv_1_0)
    private val view125 = findViewById<AppCompatTextView>(R.id.tv_1_25)
    private val view15 = findViewById<AppCompatTextView>(R.id.tv_1_5)
    private val view20 = findViewById<AppCompatTextView>(R.id.tv_2_0)

    /**
     * Placed after every view lookup so the listeners capture views that are already assigned.
     */
    init {
        initListener()
    }

    private fun initListener() {
        // Only swaps the seek bar style; returning false lets the SeekBar still process the touch
        // itself.
        sbProgress.setOnTouchListener { _, event ->
            setSeekbarStyle(event)
            return@setOnTouchListener false
        }
        // Widens the touch target: touches in a band 500 px above and below the seek bar are
        // re-sent to it with a clamped x. Example: hit rect left 40, width 600; touch x 20 gives
        // -20, clamped to 0; touch x 700 gives 660, clamped to 600.
        clProgress.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                setSeekbarStyle(event)
                val mRect = Rect()
                sbProgress.getHitRect(mRect)
                //扩大Rect的范围
                if (event.getY() >= (mRect.top - 500) && event.getY() <= mRect.bottom + 500) {
                    //y坐标取SeekBar的中线，x坐标限制在SeekBar的范围内
                    val y: Float = (mRect.top + (mRect.height() / 2)).toFloat()
                    var x: Float = event.getX() - mRect.left
                    if (x < 0) {
                        x = 0f
                    } else if (x > mRect.width()) {
                        x = mRect.width().toFloat()
                    }
                    //将事件传递给 SeekBar
                    val me: MotionEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        x,
                        y,
                        event.metaState
                    )
                    val handled = sbProgress.onTouchEvent(me)
                    // The copy came from MotionEvent.obtain, so it is recycled after use; the
                    // original event is left alone.
                    me.recycle()
                    return handled
                }
                return false
            }
        })
        onSpeedClick()
        // Tap toggles the overlay; when showing it during playback the 3-second hide is scheduled
        // again.
        mClRoot.setOnClickListener {
            if (mGroupRootAll.visibility == View.VISIBLE) {
                mGroupRootAll.visibility = View.INVISIBLE
                ivPlay.visibility = View.INVISIBLE
                tvSpeedText.invisible()
            } else {
                mGroupRootAll.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                tvSpeedText.visible()
                if (mIsPlay) {
                    resetTimerTask()
                }
            }
        }
        // Refused while paused or already at 2x; returning true consumes the press so the click
        // toggle does not also fire on release.
        mClRoot.setOnLongClickListener {
            if (!mIsPlay || localSpeed == 2f) return@setOnLongClickListener false
            isRootLongClick = true
            updateUIForLongSpeed(true)
            return@setOnLongClickListener true
        }

        // Returns false so click and long click still get the events. ACTION_CANCEL always posts a
        // non-long speed event; ACTION_UP either ends a long press or, when the speed menu is
        // open, closes it through popupViewClick with no speed picked.
        mClRoot.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_CANCEL -> updateUIForLongSpeed(false)
                MotionEvent.ACTION_UP -> {
                    when {
                        isRootLongClick -> {
                            tvSpeedText.text = "${localSpeed}X"
                            isRootLongClick = false
                            updateUIForLongSpeed(false)
                        }

                        llPopupView.visibility == View.VISIBLE -> {
                            popupViewClick()
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Each menu entry applies its speed through popupViewClick and logs a trace event named after
     * that speed.
     */
    private fun onSpeedClick() {
        view05.setOnClickListener {
            popupViewClick(0.5f)
            STraceManager.traceButtonClick("speed_0.5", "player")
        }
        view10.setOnClickListener {
            popupViewClick(1f)
            STraceManager.traceButtonClick("speed_1", "player")
        }
        view125.setOnClickListener {
            popupViewClick(1.25f)
            STraceManager.traceButtonClick("speed_1.25", "player")
        }
        view15.setOnClickListener {
            popupViewClick(1.5f)
            STraceManager.traceButtonClick("speed_1.5", "player")
        }
        view20.setOnClickListener {
            popupViewClick(2f)
            STraceManager.traceButtonClick("speed_2.0", "player")
        }
        // Clicks filtered by ClickUtil.isRealClick are ignored. The label hides itself, then opens
        // the menu if it is closed; if the menu is already open, the click applies 2x.
        tvSpeedText.setOnClickListener {
            if (!ClickUtil.isRealClick()) {
                return@setOnClickListener
            }
            tvSpeedText.invisible()
            if (llPopupView.visibility == View.INVISIBLE) {
                showPopupWindow()
                STraceManager.traceButtonClick("button_speed", "player")
            } else {
                popupViewClick(2f)
                STraceManager.traceButtonClick("speed_2.0", "player")
            }
        }
    }

    /**
     * Cancels both the pending task and its Timer; after this the Timer is unusable until
     * resetTimerTask creates another.
     */
    private fun pauseTimeTask() {
        mDelayTimeTask?.cancel()
        mTimer?.cancel()
        mTimer?.purge()
    }

    /**
     * A pickedSpeed of -1 means the menu was closed without a choice. Picking 1x while already at
     * 1x only closes the menu and posts nothing. When the AB flag is 1 and the account's
     * subscribestatus is 0, localSpeed and the label text stay unchanged, but the event is still
     * posted with the picked value. Example: otherwise picking 1.5 sets localSpeed to 1.5, posts
     * 1.5 and shows "1.5X". A close with -1 posts -1 and shows the current localSpeed.
     */
    private fun popupViewClick(pickedSpeed: Float = -1f) {
        if (localSpeed == pickedSpeed && localSpeed == 1f) {
            showSpeedTextAndDismissLL()
            return
        }
        // AB实验组中未订阅用户不修改本地倍速
        val isCanVIP = SVideoApp.abTestFlag == 1 && SAccountManager.getInstance().subscribestatus == 0
        val changeAndReport = (!isCanVIP) && (pickedSpeed != -1f)
        if (changeAndReport) {
            localSpeed = pickedSpeed
        }
        postSpeedEvent(false, pickedSpeed)
        resetTimerTask()
        tvSpeedText.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(context, R.drawable.s_ic_tri), null
        )
        val speedText = if (pickedSpeed == -1f) localSpeed else pickedSpeed
        if (!isCanVIP) {
            tvSpeedText.text = "${speedText}X"
        }
        showSpeedTextAndDismissLL()
    }


    /**
     * The speed defaults to localSpeed, which is what updateUIForLongSpeed sends.
     */
    private fun postSpeedEvent(longClick: Boolean, speed: Float = localSpeed) {
        val bundle = Bundle().apply {
            putBoolean("long_click", longClick)
            putFloat("local_speed", speed)
        }
        LiveEventBus.get<Bundle>("EVENT_ROOT_LONG_OR_SPEED_CLICK").post(bundle)
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so the hide is posted to mClRoot to touch
     * views on the main thread. Timer.schedule throws IllegalStateException if the timer or task
     * is already cancelled; in that case the overlay is hidden at once instead of after 3000 ms.
     */
    internal fun resetTimerTask() {
        pauseTimeTask()
        mDelayTimeTask = object : TimerTask() {
            override fun run() {
                mClRoot.post {
                    if (mGroupRootAll.visibility == View.VISIBLE) {
                        mGroupRootAll.visibility = View.INVISIBLE
                        tvSpeedText.invisible()
                        ivPlay.visibility = View.INVISIBLE
                        llPopupView.visibility = View.INVISIBLE
                    }
                }
            }
        }
        mTimer = Timer()
        try {
            mTimer?.schedule(mDelayTimeTask, 3000)
        } catch (e: Exception) {
            SDebugLog.e(TAG, "crash line 641", e)
            mGroupRootAll.visibility = View.INVISIBLE
            tvSpeedText.invisible()
            ivPlay.visibility = View.INVISIBLE
        }
    }

    /**
     * Keeps the large and small play buttons matching mIsPlay: pause icons while playing, play
     * icons otherwise.
     */
    private fun setPlayResource() {
        if (mIsPlay) {
            ivPlay.setImageResource(R.drawable.s_ic_pause)
            ivSmallPlay.setImageResource(R.drawable.s_ic_small_pause)
        } else {
            ivPlay.setImageResource(R.drawable.s_ic_play)
            ivSmallPlay.setImageResource(R.drawable.s_ic_small_play)
        }
    }


    /**
     * On ACTION_DOWN the seek overlay and play button hide, and the bar switches to the thicker
     * dragged style. The old progress-drawable bounds are copied onto the new drawable so it draws
     * at once without waiting for layout. The min and max height setters exist only from API 29,
     * so the 7 dp and 2 dp heights are set just there. ACTION_UP and ACTION_CANCEL restore the
     * thin style, clear mFromUser and show the group again.
     */
    private fun setSeekbarStyle(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mGroupSeekAll.visibility = View.INVISIBLE
                ivPlay.visibility = View.INVISIBLE
                val bounds = sbProgress.progressDrawable?.bounds
                sbProgress.progressDrawable =
                    ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_style_seeked_corner15, null)
                sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_thumb_icon, null)
                bounds?.let {
                    sbProgress.progressDrawable?.bounds = it
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    sbProgress.minHeight = DensityUtil.dp2px(7f)
                    sbProgress.maxHeight = DensityUtil.dp2px(7f)
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                mFromUser = false
                val bounds = sbProgress.progressDrawable?.bounds
                sbProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_style, null)
                sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.s_bg_shape_circle, null)
                bounds?.let {
                    sbProgress.progressDrawable?.bounds = it
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    sbProgress.minHeight = DensityUtil.dp2px(2f)
                    sbProgress.maxHeight = DensityUtil.dp2px(2f)
                }
                setPlayResource()
                mGroupSeekAll.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops the auto-hide so the overlay stays while the menu is open, and marks the entry equal
     * to localSpeed as selected. The slide starts at the speed label's share of screen width: a
     * label at 900 px on a 1080 px screen gives about 0.83 of the parent width, moving to offset 0
     * over 300 ms. If reading the location throws, the slide starts from the full parent width.
     */
    private fun showPopupWindow() {
        pauseTimeTask()
        tvSpeedText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        tvSpeedText.isSelected = localSpeed == 2f
        view05.isSelected = localSpeed == 0.5f
        view10.isSelected = localSpeed == 1f
        view125.isSelected = localSpeed == 1.25f
        view15.isSelected = localSpeed == 1.5f
        view20.isSelected = localSpeed == 2f

        val animation = try {
            val location = IntArray(2)
            tvSpeedText.getLocationOnScreen(location)
            val left = location[0]
            val x1: Float = left.toFloat() / resources.displayMetrics.widthPixels.toFloat()
            TranslateAnimation(Animation.RELATIVE_TO_PARENT, x1, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
                duration = 300
            }
        } catch (e: java.lang.Exception) {
            TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
                duration = 300
            }
        }
        llPopupView.startAnimation(animation)
        llPopupView.visibility = View.VISIBLE
    }

    /**
     * Common close step: shows the speed label again, clears the long-press flag and hides the
     * menu.
     */
    private fun showSpeedTextAndDismissLL() {
        tvSpeedText.isSelected = false
        tvSpeedText.visible()
        isRootLongClick = false
        llPopupView.invisible()
    }

    /**
     * Posts a long_click event carrying localSpeed in both directions. Starting hides all controls
     * and shows only the speed badge and progress area; ending hides those two and the menu again.
     */
    private fun updateUIForLongSpeed(longSpeed: Boolean) {
        postSpeedEvent(longSpeed)
        if (longSpeed) {
            ivPlay.invisible()
            mGroupRootAll.invisible()
            tvSpeedText.invisible()
            ivSpeedText.visible()
            llPopupView.invisible()
            clProgress.visible()
        } else {
            tvSpeedText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(context, R.drawable.s_ic_tri), null
            )
            ivSpeedText.invisible()
            llPopupView.invisible()
            clProgress.invisible()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    /**
     * IgnoreRequireHashCode lets Epoxy take a type without its own hashCode for this prop.
     */
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun playManager(playerManager: SPlayerManager) {
        this.mPlayerManager = playerManager
    }

    /**
     * A null or empty string leaves the previous count on screen; otherwise it is parsed and
     * shortened by formatLikeCount.
     */
    @ModelProp
    fun likeCount(s: String?) {
        if (s != null && s.isNotEmpty()) {
            mTvLikeCount.text = formatLikeCount(s.toInt())
        }
    }

    /**
     * An empty URL returns early and keeps the previous cover; any other value, null included, is
     * handed to Glide with the cover background as placeholder.
     */
    @ModelProp
    fun cover(url: String?) {
        if (url != null && (url.isEmpty())) return
        mUrl = url
        Glide.with(context)
            .load(mUrl)
            .fitCenter()
            .apply(RequestOptions.placeholderOf(R.drawable.s_cover_background))
            .into(firstFrame)
    }

    /**
     * Always closes the speed menu first; -1 stops there. On the item whose index matches, the
     * overlay is shown and its hide scheduled only when no hide task exists yet. On other items, a
     * visible overlay is hidden.
     */
    @ModelProp
    fun initialIndex(index: Int) {
        SDebugLog.d("PlayerFrg_", "PlayerView curIndex= $index lastIndex = $mIndex")
        if (llPopupView.visibility == View.VISIBLE) {
            llPopupView.visibility = View.INVISIBLE
        }
        if (index == -1) return
        if (mIndex == index) {
            if (mDelayTimeTask == null) {
                mGroupRootAll.visibility = View.VISIBLE
                tvSpeedText.visible()
                resetTimerTask()
            }
        } else if (mGroupRootAll.visibility == View.VISIBLE) {
            mGroupRootAll.visibility = View.INVISIBLE
            tvSpeedText.invisible()
            ivPlay.visibility = View.INVISIBLE
        }
    }

    @ModelProp
    fun likeState(likeState: Int) {
        this.mLikeState = likeState
        if (likeState == 1) {
            ivLike.setImageResource(R.drawable.s_ic_follow_selected)
        } else {
            ivLike.setImageResource(R.drawable.s_ic_follow)
        }
    }

    @SuppressLint("SetTextI18n")
    @ModelProp
    fun shareText(shareText: String?) {
        tvShare.text = shareText ?: ""
    }

    @ModelProp
    fun sectionId(sectionId: String) {
        this.mSectionId = sectionId
    }

    /**
     * Read-only view of the value set by the sectionId prop.
     */
    val sectionId: CharSequence get() = mSectionId

    @ModelProp
    fun name(name: String) {
        tvName.text = name
    }

    /**
     * Wraps a non-empty summary in 【】; an empty one clears the text.
     */
    @ModelProp
    fun summary(summary: String) {
        val complete =
            (if (TextUtils.isEmpty(summary)) "" else "【${summary}】")

        tvBookSummary.text = complete
    }

    /**
     * Cancels and clears the timer so no hide posts to a detached view, and so initialIndex later
     * sees a null task.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDelayTimeTask?.cancel()
        mTimer?.cancel()
        mTimer?.purge()
        mDelayTimeTask = null
        mTimer = null
    }

    @ModelProp
    fun index(index: Int) {
        this.mIndex = index
    }

    /**
     * Splits milliseconds into zero-padded minutes and seconds; minutes do not wrap at 60.
     * Example: 125000 gives "02:05", and 3725000 gives "62:05".
     */
    internal fun getTime(time: Int): String {
        var secValue = time / 1000 % 60
        var minValue = time / 60000

        var secString = "$secValue"
        var minString = "$minValue"
        if (secString.toInt() < 10) {
            secString = "0$secString"
        }
        if (minString.toInt() < 10) {
            minString = "0$minString"
        }
        return "$minString:$secString"
    }

    @ModelProp
    fun shareTask(earnCoins: Boolean) {
        if (earnCoins) {
            ivShare.setImageResource(R.drawable.s_ic_share_coins2)
        } else {
            ivShare.setImageResource(R.drawable.s_ic_share)
        }
    }

    /**
     * The seek bar range is the duration in ms, so progress and currentDuration share that unit.
     */
    @ModelProp
    fun duration(durationMs: Int) {
        sbProgress.max = durationMs
        tvProgressTotal.text = getTime(durationMs)
        tvSeekProgressTotal.text = getTime(durationMs)
    }

    /**
     * While playing the cover is hidden 100 ms later. When stopped it stays only at position 0 or
     * below, so a paused mid-video frame is not covered.
     */
    @ModelProp
    fun currentDuration(currentDuration: Int) {
        this.mCurrentDuration = currentDuration
        if (!this.mFromUser) {
            sbProgress.progress = currentDuration
        }
        tvProgress.text = getTime(currentDuration)
        mShowCover = if (mIsPlay) false else (mCurrentDuration <= 0)
        if (mShowCover) {
            firstFrame.visibility = View.VISIBLE
        } else postDelayed({ firstFrame.visibility = View.INVISIBLE }, 100)
    }

    /**
     * Speeds below 1 are shown as 1: 0.5 gives localSpeed 1.0 and the label "1.0X".
     */
    @ModelProp
    fun playSpeed(speed: Float) {
        localSpeed = if (speed < 1f) 1f else speed
        tvSpeedText.text = "${localSpeed}X"
    }

    /**
     * Hides the cover 100 ms after playback starts at position 0, since currentDuration would
     * otherwise keep it visible at that position.
     */
    @ModelProp
    fun playStatus(playing: Boolean) {
        mIsPlay = playing
        if (playing && mCurrentDuration == 0) {
            postDelayed({ firstFrame.visibility = View.INVISIBLE }, 100)
        }
        setPlayResource()
    }

    @ModelProp
    fun showCover(show: Boolean?) {
    }

    /**
     * Below 1000 the number is shown as is, negatives included. Up to 999999 it is divided by 1000
     * with one decimal: 1500 gives "1.5K", but 999999 rounds to "1000.0K". Larger values use
     * millions: 2500000 gives "2.5M".
     */
    fun formatLikeCount(likeCount: Int): String {
        if (likeCount < 1000) {
            return likeCount.toString()
        }
        if (likeCount in 1_000..999_999) {
            val thousands = DecimalFormat("#0.0").format(likeCount / 1000.0f)
            return "${thousands}K"
        }
        val millions = DecimalFormat("#0.0").format(likeCount / 1000000.0f)
        return "${millions}M"
    }

    /**
     * Disabling the seek bar stops its own dragging; touches forwarded from clProgress still call
     * setSeekbarStyle.
     */
    @ModelProp
    fun enableSeekBar(flag: Boolean) {
        sbProgress.isEnabled = flag
    }

    /**
     * Debounced. Unliking swaps the icon at once. Liking plays the Lottie animation and picks the
     * icon from mLikeState only when it ends, so a like state updated in the meantime decides it.
     * The one-time animator listener removes itself at the end. The host listener runs right away,
     * not after the animation.
     */
    @CallbackProp
    fun setOnLikeClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivLike) {
            if (mIsPlay) {
                resetTimerTask()
            }
            if (mLikeState == 1) {
                ivLike.setImageResource(R.drawable.s_ic_follow)
            } else {
                likeAnim.visibility = View.VISIBLE
                likeAnim.playAnimation()
                likeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        likeAnim.visibility = View.INVISIBLE
                        if (mLikeState == 1) {
                            ivLike.setImageResource(R.drawable.s_ic_follow_selected)
                        } else {
                            ivLike.setImageResource(R.drawable.s_ic_follow)
                        }
                        likeAnim.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

            }
            listener?.onClick(it)
        }
    }

    /**
     * Hides the overlay and speed label before passing the click on.
     */
    @CallbackProp
    fun setOnFullScreenClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivFullScreen) {
            mGroupRootAll.visibility = View.INVISIBLE
            tvSpeedText.invisible()
            ivPlay.visibility = View.INVISIBLE
            listener?.onClick(it)
        }
    }

    @CallbackProp
    fun setOnFeedBackClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivFeedBack, listener)
    }

    @CallbackProp
    fun setOnBackClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivBack, listener)
    }

    @CallbackProp
    fun setOnDirClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivList, listener)
    }

    /**
     * While playing it only cancels the pending hide, leaving the overlay up; when paused it hides
     * the overlay. Both cases then call the host listener.
     */
    @CallbackProp
    fun setOnPlayClickListener(listener: OnClickListener?) {
        ivPlay.setOnClickListener {
            if (mIsPlay) {
                mDelayTimeTask?.cancel()
            } else {
                mGroupRootAll.visibility = View.INVISIBLE
                tvSpeedText.invisible()
                ivPlay.visibility = View.INVISIBLE
            }
            listener?.onClick(it)
        }
    }

    /**
     * Same as the big play button, except the speed label's visibility is left unchanged when
     * paused.
     */
    @CallbackProp
    fun setOnSmallPlayClickListener(listener: OnClickListener?) {
        ivSmallPlay.setOnClickListener {
            if (mIsPlay) {
                mDelayTimeTask?.cancel()
            } else {
                mGroupRootAll.visibility = View.INVISIBLE
                ivPlay.visibility = View.INVISIBLE
            }
            listener?.onClick(it)
        }
    }

    /**
     * Wraps the host listener and calls it first in each callback. Drags set mFromUser and update
     * the floating time preview. Starting a drag shows llProgress and cancels the hide; stopping
     * clears mFromUser, hides the preview and reschedules the hide.
     */
    @CallbackProp
    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(seekBar, progress, fromUser)
                if (fromUser) {
                    if (!mFromUser) {
                        mFromUser = true
                    }
                    tvSeekProgress.text = getTime(progress)
                    seekBar?.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
                llProgress.visibility = View.VISIBLE
                mDelayTimeTask?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onStopTrackingTouch(seekBar)
                mFromUser = false
                llProgress.visibility = View.INVISIBLE
                resetTimerTask()
            }
        })
    }

    /**
     * Debounced share click passed straight to the host listener.
     */
    @CallbackProp
    fun setOnShareClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivShare, listener)
    }

    @AfterPropsSet
    fun useProps() {

    }
}
