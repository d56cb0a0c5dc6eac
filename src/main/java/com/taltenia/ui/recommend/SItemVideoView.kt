/*
 * A full-screen Epoxy feed item that shows a cover image, title, summary, follow and share
 * buttons, and a seek bar with a time readout shown while dragging. The generated model pushes
 * state in through the @ModelProp setters, which move the seek bar and decide whether the cover
 * and play icon show. The @CallbackProp setters send clicks and seek events back out. Touches on
 * the bar or its wider container pass through setSeekbarStyle, which switches the bar between a
 * thin idle look and a thick dragging look. mFromUser is shared by the seek callbacks and
 * currentDuration, so playback updates do not move the bar while the user drags it.
 */
package com.taltenia.ui.recommend

import android.animation.Animator
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.taltenia.ui.player.SPlayerManager
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SClickUtils
import com.valderen.video.app.R
import java.text.DecimalFormat
import kotlin.jvm.JvmOverloads
import splitties.init.appCtx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class SItemVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last playback position from currentDuration; zero keeps the cover eligible to show and hides
     * the play icon.
     */
    private var mCurrentDuration = 0

    internal var mFollowState = 0
    /**
     * True while the user drags the seek bar; set in onProgressChanged and cleared on stop
     * tracking or finger up/cancel, and while true currentDuration leaves the bar's progress
     * alone.
     */
    internal var mFromUser = false


    //判断该媒介链接是否存在
    private var mHasMediaUrl = false
    private var mIsPlay = false //正在播放

    private var mPlayerManager: SPlayerManager? = null

    private var mUrl: String? = null
    private var mContentId = ""
    private var mSectionId = ""


    //缩略图是否显示
    private var mShowCover = true

    //当前播放的媒介的id
    private var mCurrentPlayId = ""
    private var mIndex = -1

    //用户是否按下seekbar
    private var mAction = -1
    private val mGroupAll: Group
    private val tvName: ExpandableTextView
    private val llSeekBar: ViewGroup
    internal val llProgress: ViewGroup
    internal val likeAnim: LottieAnimationView
    private val tvBookSummary: TextView
    private val sbProgress: SeekBar
    private val firstFrame: ImageView //第一帧
    private val ivPlay: ImageView
    private val ivList: ImageView
    internal val ivLike: ImageView
    private val ivShare: ImageView
    private val tvShare: AppCompatTextView
    private val mClRoot: ViewGroup
    private val mTvLikeCount: TextView
    internal val tvSeekProgress: TextView
    private val tvSeekProgressTotal: TextView
    /**
     * Formats milliseconds as zero-padded minutes:seconds with minutes not wrapped at 60, e.g.
     * 125000 gives "02:05" and 3700000 gives "61:40".
     */
    internal fun getTime(ms: Int): String {
        //设置时间
        var dateTimeMinute = "" + ms / 1000 % 60
        var dateTimeHour = "" + ms / 60000
        if (ms / 1000 % 60 < 10) {
            dateTimeMinute = "0$dateTimeMinute"
        }
        if (ms / 60000 < 10) {
            dateTimeHour = "0$dateTimeHour"
        }
        return "$dateTimeHour:$dateTimeMinute"
    }

    /**
     * Called for touches on both the bar and its container; down thickens the bar and hides the
     * overlay group, up or cancel restores the thin bar and shows the group again, and other
     * actions change nothing.
     */
    private fun setSeekbarStyle(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mAction = MotionEvent.ACTION_UP
                llProgress.visibility = GONE
                mFromUser = false

                //恢复进度条
                val bounds = sbProgress.progressDrawable?.bounds
                // Bounds are read before the drawable is swapped and copied onto the new one, so
                // the replacement keeps the bar's laid-out size instead of starting unsized.
                sbProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_style, null)
                sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.s_bg_shape_circle, null)
                if (bounds != null) {
                    sbProgress.progressDrawable?.bounds = bounds
                }

                //设置progress高度2dp
                if(Build.VERSION.SDK_INT >= 29){
                    // ProgressBar min/max height setters exist only from API 29, so older devices
                    // keep the layout's bar height.
                    sbProgress.minHeight = DensityUtil.dp2px(2f)
                    sbProgress.maxHeight =  DensityUtil.dp2px( 2f)
                }
                // The overlay returns but the play icon stays hidden after a drag.
                mGroupAll.visibility = VISIBLE
                ivPlay.visibility = GONE
            }

            MotionEvent.ACTION_DOWN -> {
                mGroupAll.visibility = GONE
                ivPlay.visibility = GONE
                mAction = MotionEvent.ACTION_DOWN

                //改变progress和thumb
                val bounds = sbProgress.progressDrawable?.bounds
                // The dragging look uses a rounded progress drawable and a separate thumb icon;
                // the bounds are restored just below for the same reason as on release.
                sbProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_style_seeked_corner15, null)
                sbProgress.thumb = ResourcesCompat.getDrawable(resources, R.drawable.s_seekbar_thumb_icon, null)

                //还原之前的宽高
                if (bounds != null) {
                    sbProgress.progressDrawable?.bounds = bounds
                }

                //设置progress高度7dp
                if(Build.VERSION.SDK_INT >= 29){
                    sbProgress.minHeight = DensityUtil.dp2px( 7f)
                    sbProgress.maxHeight =  DensityUtil.dp2px( 7f)
                }
            }
        }
    }

    @ModelProp
    @JvmOverloads
    fun cover(url: String?) {
        //空链接不加载
        if (url != null && url.isEmpty()) {
            // An empty string returns before mUrl is set, so the previous cover stays; null is not
            // caught here and goes on to Glide.
            return
        }
        mUrl = url

        //播放前显示封面
        Glide.with(context)
            .load(mUrl)
            .fitCenter()
            .apply(RequestOptions.placeholderOf(R.drawable.s_cover_background))
            .into(firstFrame)
    }

    @ModelProp
    @JvmOverloads
    fun currentDuration(currentDuration: Int) {
        mCurrentDuration = currentDuration
        // Playback updates skip the bar during a drag so the thumb stays under the finger.
        if (!mFromUser) {
            sbProgress.progress = currentDuration
        }
        // The cover shows only when not playing and the position is not above zero, e.g. paused at
        // 0 shows it, paused at 3000 hides it.
        if (mIsPlay) {
            mShowCover = false
        } else if (mCurrentDuration > 0) {
            mShowCover = false
        } else {
            mShowCover = true
        }
        if (mCurrentDuration == 0) {
            ivPlay.visibility = GONE
        }
        if (mShowCover) {
            firstFrame.visibility = VISIBLE
        } else {
            // Hiding waits 100 ms, which gives the player time to draw a frame before the cover
            // goes.
            postDelayed({ firstFrame.visibility = GONE }, 100)
        }
    }

    @ModelProp
    @JvmOverloads
    fun duration(duration: Int) {
        // Max is the duration, so progress and max share the millisecond units that getTime
        // assumes.
        sbProgress.max = duration
        tvSeekProgressTotal.text = getTime(duration)
    }

    @ModelProp
    @JvmOverloads
    fun followState(followState: Int) {
        mFollowState = followState
        // Only 1 counts as followed; any other value shows the unfollowed icon.
        if (followState == 1) {
            ivLike.setImageResource(R.drawable.s_ic_follow_selected)
        } else {
            ivLike.setImageResource(R.drawable.s_ic_follow)
        }
    }

    /**
     * Under 1000 prints as is, below a million divides by 1000 with one decimal, e.g. 1500 gives
     * "1.5K", and larger counts divide by a million, e.g. 2340000 gives "2.3M".
     */
    fun formatLikeCount(count: Int): String {
        if (count < 1000) {
            return count.toString()
        }
        if (1000 <= count && count < 1000000) {
            return DecimalFormat("#0.0").format(count / 1000.0f) + "K"
        }
        return DecimalFormat("#0.0").format(count / 1000000.0f) + "M"
    }

    @ModelProp
    @JvmOverloads
    fun likeCount(s: String?) {
        if (s != null && s.isNotEmpty()) {
            // The string must hold a whole number, since toInt throws on anything else; null or
            // empty leaves the old text.
            mTvLikeCount.text = formatLikeCount(s.toInt())
        }
    }

    @ModelProp
    @JvmOverloads
    fun playStatus(playing: Boolean) {
        //开始播放且进度为0时延迟隐藏封面
        if (playing && mCurrentDuration == 0) {
            postDelayed({ firstFrame.visibility = GONE }, 100)
        }
        // Repeating the same state stops here, but the cover-hiding step above still runs each
        // time.
        if (mIsPlay == playing) {
            return
        }
        mIsPlay = playing
        if (playing) {
            ivPlay.visibility = GONE
        }
    }

    @ModelProp
    fun shareTask(coins: Boolean) {
        if (coins) {
            ivShare.setImageResource(R.drawable.s_ic_share_coins2)
        } else {
            ivShare.setImageResource(R.drawable.s_ic_share)
        }
    }

    @ModelProp
    @JvmOverloads
    fun contentId(contentId: String) {
        mContentId = contentId
    }

    @ModelProp
    @JvmOverloads
    fun currentPlayId(id: String) {
        mCurrentPlayId = id
    }

    fun getContentId(): CharSequence {
        return mContentId
    }

    @ModelProp
    @JvmOverloads
    fun hasUrl(hasMediaUrl: Boolean) {
        mHasMediaUrl = hasMediaUrl
    }

    @ModelProp
    @JvmOverloads
    fun index(index: Int) {
        mIndex = index
    }

    @ModelProp
    @JvmOverloads
    fun name(name: String) {
        tvName.setContent(name)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    @JvmOverloads
    fun playManager(playerManager: SPlayerManager) {
        mPlayerManager = playerManager
    }

    @ModelProp
    @JvmOverloads
    fun sectionId(sectionId: String) {
        mSectionId = sectionId
    }

    @CallbackProp
    fun setOnLikeClickListener(listener: OnClickListener?) {
        // Clicks are debounced; the icon is changed here, while mFollowState is left for the
        // followState prop to update.
        SClickUtils.applySingleDebouncing(ivLike) { v: View? ->
            Tracker.onClick(v)
            //已关注时恢复未关注图标
            if (mFollowState == 1) {
                ivLike.setImageResource(R.drawable.s_ic_follow)
            } else {
                //关注
                likeAnim.visibility = VISIBLE
                likeAnim.playAnimation()
                // The listener is added on each follow click and removed by
                // removeAllAnimatorListeners when the animation ends.
                likeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        likeAnim.visibility = GONE
                        // mFollowState is read when the animation ends, so a followState update
                        // that arrived during the animation decides the final icon.
                        if (mFollowState == 1) {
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
            // The outer listener runs at once and does not wait for the animation.
            listener?.onClick(v)
        }
    }

    @CallbackProp
    fun setOnListClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivList, listener)
    }

    @CallbackProp
    fun setOnPlayClickListener(listener: OnClickListener?) {
        mClRoot.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            // mIsPlay is read before the listener runs, so the icon follows the play state at the
            // moment of the tap.
            if (mIsPlay) {
                ivPlay.visibility = VISIBLE
            } else {
                ivPlay.visibility = GONE
            }
            listener?.onClick(v)
        }
    }

    @CallbackProp
    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(seekBar, progress, fromUser)
                // 只有用户拖动时才更新进度显示
                if (fromUser) {
                    // Marks the drag so currentDuration stops writing progress until the touch
                    // ends.
                    if (!mFromUser) {
                        mFromUser = true
                    }
                    // The readout follows only user drags, not playback updates.
                    tvSeekProgress.text = getTime(progress)
                    seekBar?.setProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
                // The time readout appears when tracking starts and is hidden again on stop or
                // finger up.
                llProgress.visibility = VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Tracker.onStopTrackingTouch(seekBar)
                listener?.onStopTrackingTouch(seekBar)
                llProgress.visibility = GONE
                mFromUser = false
            }
        })
    }

    @CallbackProp
    fun setOnShareClickListener(listener: OnClickListener?) {
        SClickUtils.applySingleDebouncing(ivShare, listener)
    }

    @ModelProp
    fun shareText(s: String?) {
        // Null clears the text.
        tvShare.text = s ?: ""
    }

    @ModelProp
    @JvmOverloads
    fun showCover(b: Boolean?) {
        if (b == null) {
        } else if (b) {
        }
    }

    @ModelProp
    @JvmOverloads
    fun summary(summary: String) {
        tvBookSummary.text = summary
    }

    @AfterPropsSet
    fun useProps() {
    }

    companion object {
        private const val TAG = "11111ItemVideoView"
    }

    init {
        // Inflation must come first, since every findViewById below reads the inflated layout.
        inflate(context, R.layout.s_item_video_view, this)
        mGroupAll = findViewById(R.id.group_all)
        tvName = findViewById(R.id.tv_book_name)
        llSeekBar = findViewById(R.id.ll_seekbar)
        llProgress = findViewById(R.id.ll_progress)
        likeAnim = findViewById(R.id.like_anim)
        tvBookSummary = findViewById(R.id.tv_book_summary)
        sbProgress = findViewById(R.id.sb_progress)
        firstFrame = findViewById(R.id.img_bg)
        ivPlay = findViewById(R.id.img_icon_play)
        ivList = findViewById(R.id.iv_list)
        ivLike = findViewById(R.id.img_like)
        ivShare = findViewById(R.id.iv_share)
        tvShare = findViewById(R.id.tv_collect_num)
        mClRoot = findViewById(R.id.cl_video_root)
        mTvLikeCount = findViewById(R.id.tv_like_text)
        tvSeekProgress = findViewById(R.id.tv_seek_progress)
        tvSeekProgressTotal = findViewById(R.id.tv_seek_progress_total_sereal)
        // Returning false lets the SeekBar still handle the touch after its look changes.
        sbProgress.setOnTouchListener { v, event ->
            setSeekbarStyle(event)
            false
        }
        // Widens the touch area: a touch within 500 px above or below the bar's hit rect is
        // forwarded to the bar, and touches farther away are not handled.
        llSeekBar.setOnTouchListener { _: View?, event: MotionEvent ->
            setSeekbarStyle(event)
            val rect = Rect()
            sbProgress.getHitRect(rect)
            //当y点在有效滑动范围内，获取x修正后最终的位置
            return@setOnTouchListener if (event.y >= rect.top - 500 && event.y <= rect.bottom + 500) {
                // The forwarded y is fixed at the bar's vertical center so the SeekBar treats the
                // touch as on the bar.
                val y = (rect.top + rect.height() / 2).toFloat()
                val x = event.x - rect.left
                // x is measured from the bar's left edge and clamped to 0..width, e.g. with left
                // 40 and width 600, a touch at 20 becomes 0 and at 700 becomes 600.
                val offsetX = if (x < 0) 0f else if (x > rect.width()) rect.width()
                    .toFloat() else x
                // Builds a copy of the event with the same timing, action and meta state at the
                // corrected coordinates.
                val evt = MotionEvent.obtain(
                    event.downTime, event.eventTime,
                    event.action, offsetX, y, event.metaState
                )
                val handled = sbProgress.onTouchEvent(evt)
                // The obtained event is recycled once the SeekBar has handled it.
                evt.recycle()
                handled
            } else {
                false
            }
        }
        // Labels for expanding and collapsing the title are read from this view's context, with
        // the application context used if that read throws.
        val string = try {
            context.resources.getString(R.string.label_more)
        } catch (e: Exception) {
            //读取失败时改用应用上下文
            appCtx.resources.getString(R.string.label_more)
        }
        tvName.setExpandString(string)
        val string1 = try {
            context.resources.getString(R.string.label_pack_up)
        } catch (e: Exception) {
            //读取失败时改用应用上下文
            appCtx.resources.getString(R.string.label_pack_up)
        }
        tvName.setContractString(string1)
    }
}
