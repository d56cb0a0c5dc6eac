/*
 * Shows a carousel of content cards, and the centered card plays a muted, looping preview of its
 * first chapter video in that card's SurfaceView. Each page selection does four things in order:
 * it updates the title and like icon, clears the adapter's play marker, releases any running
 * player and cancels any pending jobs. It then schedules playVideo two seconds later. Tapping the
 * card or the play area passes the current index to playVideoCallBack and releases the player.
 * When recommendType is "3", the same happens by itself three seconds after playback starts.
 */
package com.taltenia.ui.recommend.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.taltenia.data.SContent
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SClickUtils
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.getActivity
import com.valderen.video.app.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

class VideoCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * playVideo and delayAndPlay write playPos and playerState on this adapter and read holderMap
     * from it; a playPos of -1 marks no card as playing.
     */
    private var mAdapter = ViewCarouseItemAdapter()

    private val mViewPager: BannerViewPager<SContent>
    private val llPlay: ViewGroup
    private val tvTitle: TextView
    private val addLikeView: AddLikeView
    private var mLifeCycle: Lifecycle? = null

    /**
     * At most one player is held at a time, because delayAndPlay releases the old one before it
     * schedules a new start.
     */
    private var mAliListPlayer: AliPlayer? = null
    /**
     * playTask is the pending two-second start and autoJumpPlayTask is the three-second automatic
     * open; a new selection cancels both.
     */
    private var playTask: Job? = null
    private var autoJumpPlayTask: Job? = null

    /**
     * Receives the index of the card being opened; when it is null, opening only releases the
     * preview.
     */
    var playVideoCallBack: ((currentItem: Int) -> Unit)? = null


    /**
     * The views are looked up before initListener and initVP run, because both of those read them.
     */
    init {
        View.inflate(context, R.layout.s_video_carouse, this)
        mViewPager = this.findViewById(R.id.viewPager)

        llPlay = this.findViewById(R.id.llPlay)
        tvTitle = findViewById(R.id.tvTitle)
        addLikeView = findViewById(R.id.addLikeView)

        initListener()
        initVP()
    }

    /**
     * If the user swipes to page 2 and then to page 3 within two seconds, the job for page 2 is
     * cancelled and only page 3 plays. The runCatching swallows any exception thrown by playVideo.
     */
    private fun delayAndPlay(pos: Int) {
        mAdapter.playPos = -1
        // Refreshing with playPos at -1 keeps the card that was playing from still being drawn as
        // playing.
        mAdapter.notifyDataSetChanged()
        releasePlayer()
        playTask?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        autoJumpPlayTask?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        playTask = CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            runCatching {
                playVideo(pos)
            }

        }
    }

    private fun initListener() {
        SClickUtils.applySingleDebouncing(addLikeView) {
            // The icon and the chapter's likeFlag flip before the request is sent. A failed
            // request puts both back.
            val isLike = addLikeView.mLikeState
            addLikeView.setLikeState(!isLike, true)
            runCatching {
                // A currentItem outside the data, for example on an empty list, throws inside
                // runCatching, so the tap changes only the icon.
                val content = mViewPager.data[mViewPager.currentItem]
                val chapter = content.firstContentChapterVideo
                val map = mapOf(
                    "contentId" to chapter?.contentId.toString(),
                    "chapterId" to chapter?.id.toString()
                )
                chapter?.likeFlag = !isLike
                CoroutineScope(Dispatchers.Main).launch {
                    runCatching {
                        // isLike holds the state from before the tap, so true here means the like
                        // is being removed.
                        if (isLike) {
                            SRetrofitance.androidAPI.removeContentLike(map)
                        } else {
                            SRetrofitance.androidAPI.saveContentLike(map)
                        }
                    }.onFailure {
                        chapter?.likeFlag = isLike
                        addLikeView.setLikeState(isLike, true)
                    }
                }
            }
        }
        SClickUtils.applySingleDebouncing(llPlay) {
            goViewPlayAndReleaseSource()
        }
    }

    /**
     * The callback reads the current index before the player is released. releasePlayer also
     * cancels autoJumpPlayTask, so an automatic open cannot follow a manual one.
     */
    internal fun goViewPlayAndReleaseSource() {
        playVideoCallBack?.let {
            it.invoke(mViewPager.currentItem)
        }
        releasePlayer()
    }

    /**
     * The banner and this view are registered on the host activity's lifecycle only when
     * getActivity finds an activity.
     */
    private fun initVP() {
        mViewPager.getActivity()?.let {
            val lifeCycle = it.lifecycle
            mViewPager.registerLifecycleObserver(lifeCycle)
            lifeCycle.addObserver(this)
        }
        var width = SScreenUtils.getScreenWidth(mViewPager.context)
        // 54 dp equals the 22 dp page margin plus the 32 dp reveal width set below, so this is the
        // width of the center card. At 1080 px and 3x density the result is (1080 - 324) * 1.4 =
        // 1058 px.
        var height = ((width - DensityUtil.dp2px(mViewPager.context, 54) * 2) * 1.4f).toInt()
        mViewPager.apply {
            // Assigning layoutParams back, instead of only changing its height, makes the view
            // apply the new height.
            layoutParams = layoutParams.also { it.height = height }
            setRoundCorner(DensityUtil.dp2px(8f))
            setIndicatorVisibility(View.GONE)
            setAutoPlay(false)
            setPageStyle(8)
            setPageMargin(DensityUtil.dp2px(mViewPager.context, 22))
            setRevealWidth(DensityUtil.dp2px(mViewPager.context, 32))
            setAdapter(mAdapter)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                // Every selection, including one made by swiping, restarts the two-second delay
                // before the preview begins.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setSelectInfo(mViewPager.data[position], position)
                    delayAndPlay(position)
                }
            })
            setOnPageClickListener { _, _ ->
                goViewPlayAndReleaseSource()
            }
            create()
        }


    }


    /**
     * The holder can be missing when the page is not bound, and then no player is created. The
     * currentItem check drops a delayed start for a page the user has already left.
     */
    private fun playVideo(pos: Int) {
        val viewHolder = mAdapter.holderMap[pos] as? BaseViewHolder<SContent>
        if (mViewPager.currentItem != pos) return
        val content = mViewPager.data[pos]
        val chapter = content.firstContentChapterVideo
        val playUrl: String? = chapter?.playUrl
        // Without a URL, nothing changes and the card stays marked as not playing.
        if (playUrl.isNullOrEmpty()) return
        mAdapter.playPos = pos
        // playerState stays IPlayer.unknow until the player reports started, which the listener
        // below sets.
        mAdapter.playerState = IPlayer.unknow
        mAdapter.notifyDataSetChanged()
        viewHolder?.let { holder ->
            val surfaceView = holder.findViewById<SurfaceView>(R.id.surfaceView)
            mAliListPlayer = AliPlayerFactory.createAliPlayer(context)
            mAliListPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
            // 使用这个回调表示可以获取到surface
            // this callback indicates the surface has been created,use this callback to get surface
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    mAliListPlayer?.surfaceChanged()
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    mAliListPlayer?.setDisplay(holder)
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    mAliListPlayer?.setDisplay(null)
                }
            })

            val urlSource = UrlSource()
            urlSource.uri = playUrl
            // With isAutoPlay set, prepare() leads straight to playback without a start() call;
            // the preview is muted and loops.
            mAliListPlayer?.let {
                it.isAutoPlay = true
                it.isMute = true
                it.isLoop = true
                it.setDataSource(urlSource)
                it.prepare()
                it.setOnStateChangedListener { newState ->
                    if (IPlayer.started == newState) {
                        mAdapter.playerState = IPlayer.started
                        mAdapter.notifyDataSetChanged()
                    }
                    // In type "3" the preview plays for three seconds and then opens the card as
                    // if it had been tapped.
                    if (IPlayer.started == newState && "3" == recommendType) {
                        //播放3秒后自动跳转去播放
                        autoJumpPlayTask = CoroutineScope(Dispatchers.Main).launch {
                            delay(3_000)
                            goViewPlayAndReleaseSource()
                        }
                    }
                }
            }
        }


    }

    /**
     * Both stop and release sit inside runCatching, so a player error does not skip cancelling the
     * automatic open below.
     */
    private fun releasePlayer() {
        runCatching {
            mAliListPlayer?.let {
                it.stop()
                it.release()
                // Clearing the field lets later calls, including the surface callbacks, see that
                // no player exists.
                mAliListPlayer = null
            }
        }
        autoJumpPlayTask?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }


    /**
     * A null chapter or a null likeFlag shows as not liked.
     */
    private fun setSelectInfo(content: SContent, i: Int) {
        tvTitle.text = content.contentName
        addLikeView.setLikeState(content.firstContentChapterVideo?.likeFlag == true)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * The dialog holding this view is closed: the pending play is dropped and the preview released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playTask?.cancel()
        releasePlayer()
    }

    /**
     * Detach and destroy can both run, and a second releasePlayer finds a null player and does
     * nothing to it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mLifeCycle?.removeObserver(this)
        playTask?.cancel()
        this.releasePlayer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * This is read when playback starts, so it has to be set before a preview begins; only "3" is
     * checked.
     */
    var recommendType: String = ""
    /**
     * The selection, like and play code read pages back by index through mViewPager.data.
     */
    fun setData(pageList: List<SContent>) {
        mViewPager.refreshData(pageList)
    }

}
