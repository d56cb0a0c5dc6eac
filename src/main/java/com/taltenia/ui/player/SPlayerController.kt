/*
 * Turns each SPlayerState into the item list of an Epoxy RecyclerView for the player screen. When
 * the state's section list is empty it adds one inert placeholder item. Otherwise it adds one
 * SItemPlayerViewModel_ per entry of recyclerObjects and hands every item the same SPlayerManager
 * from the PlayerListener, so all items drive one shared player. Taps, likes, shares and seeks go
 * back to that listener, and full-screen taps are posted on the "FULL_SCREEN" LiveEventBus
 * channel. A loading footer is appended after the items when the load-more listener reports more
 * data.
 */
package com.taltenia.ui.player

import android.widget.SeekBar
import com.airbnb.epoxy.TypedEpoxyController
import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.taltenia.views.recyclerview.SLoadingView_
import com.valderen.video.app.R
import splitties.init.appCtx


/**
 * TypedEpoxyController calls buildModels again each time new state data is set, so every model and
 * callback here is recreated from the latest SPlayerState.
 */
class SPlayerController(
    private var context: SBaseFragment<*>,
    private val loadMorelistener: SLoadMoreRecyclerViewScrollListener?,
    private val playerListener: PlayerListener,
    private val viewModel: SPlayerViewModel
) :
    TypedEpoxyController<SPlayerState>() {
    /**
     * Assigned from outside; the footer is only added when both this and loadMorelistener are
     * non-null.
     */
    var loadingView: SLoadingView_? = null


    /**
     * Callbacks supplied by the host. playManager is read for every item while models are built,
     * so it must already be usable at that point.
     */
    interface PlayerListener {
        fun onClickPlay(id: String)
        fun onClickLike(id: Int)
        fun onClickDir()
        fun onShareClick(position: Int)
        fun onBackClick()
        fun onFeedBackClick(name: String, id: Int)
        fun seekTo(ms: Int)
        val playManager: SPlayerManager
        fun onSpeedClick(isPlaying: Boolean = true)
        fun saveContentFollow(contentId: Int)
    }


    override fun buildModels(data: SPlayerState?) {

        // Only true when data is non-null and objects is empty. Null data goes to the else branch,
        // where count becomes 0 and no items are built.
        if (data?.objects?.isEmpty() == true) {
            // Placeholder item shown when there are no sections
            SItemPlayerViewModel_()?.let {
                it.id("itemPlayerView_empty")
                // Index and initialIndex of -1 match no real position, so the placeholder never
                // counts as the starting item.
                it.index(-1)
                it.name("")
                it.summary("")
                it.sectionId("0")
                it.playStatus(false)
                it.initialIndex(-1)
                it.cover("")
                it.likeCount("0")
                it.playManager(playerListener.playManager)
                it.duration(0)
                it.currentDuration(0)
                it.likeState(0)
                // The placeholder's back button finishes the host activity directly and does not
                // go through playerListener.
                it.onBackClickListener { p0 ->
                    Tracker.onClick(p0)
                    context.activity?.finish()
                }
                it.onShareClickListener() {
                    Tracker.onClick(it)
                }
                // The placeholder's play, share and directory buttons only record the click.
                it.onPlayClickListener() {
                    Tracker.onClick(it)
                }
                it.onDirClickListener() {
                    Tracker.onClick(it)
                }
                it.onSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        Tracker.onStopTrackingTouch(seekBar)
                    }
                })
                add(it)
            }
            // Returning here also skips the loading footer further down.
            return


        } else {
            // Items are built from recyclerObjects, while the empty check above looks at objects.
            val count = data?.recyclerObjects?.size ?: 0
            // Fragment.getString throws when the fragment is not attached, so the application
            // context's resources are used instead.
            var title = try {
                context.getString(R.string.text_30_coins_n)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.text_30_coins_n)
            }
            var shareText = ""
            var trailerName = ""
            try {
                shareText = context.getString(R.string.label_share)
                trailerName = context.getString(R.string.label_trailer)
            } catch (e: Exception) {
                shareText = appCtx.resources.getString(R.string.label_share)
                trailerName = appCtx.resources.getString(R.string.label_trailer)

            }
            // Any coin reward above 0 changes the share label, for example shareCoins 30 gives "30
            // " followed by the title string. With 0, the plain share label is shown.
            val shareTask = data?.shareCoins ?: 0
            for (index in 0 until count) {
                val item = data?.recyclerObjects?.get(index)
                SItemPlayerViewModel_()?.let {
                    // Ids come from the position, so a model keeps its identity at the same
                    // position across rebuilds.
                    it.id("itemPlayerView_$index")
                    it.index(index)
                    it.initialIndex(data?.initialIndex ?: 0)
                    it.playSpeed(data?.playSpeed ?: 1f)
                    it.shareTask(shareTask > 0)
                    it.shareText(if (shareTask > 0) "$shareTask $title" else "$shareText")
                    it.name(data?.contentDetail?.contentName.toString())
                    // Trailers show the trailer label. Other sections show the sequence number
                    // over the count of non-trailer objects, so sequence 3 among 10 regular
                    // sections reads "3/10".
                    it.summary(
                        if (item?.trailer == 1) trailerName else {
                            "${item?.sequenceNo}/${data?.objects?.filter { it.trailer != 1 }?.size}"
                        }
                    )
                    it.sectionId(item?.id ?: "")
                    it.playManager(playerListener.playManager)
                    it.playStatus(item?.isPlaying == true)
                    // Uses the content cover when the section has no first-frame image.
                    it.cover(item?.chapterFirstFrameImageUrl ?: data?.contentDetail?.contentCoverUrl)
                    it.duration(data?.duration ?: 0)
                    it.currentDuration(item?.currentDuration ?: 0)
                    it.likeCount((item?.likeNum ?: "").toString())
                    // The cover image is hidden only while this section is playing.
                    it.showCover(!(item?.isPlaying == true))
                    it.likeState(if (item?.likeFlag == true) 1 else 0)
                    // The seek bar is disabled only when lockStatus is 2.
                    it.enableSeekBar(item?.lockStatus != 2)
                    it.onFeedBackClickListener() {
                        Tracker.onClick(it)
                        playerListener.onFeedBackClick(
                            data?.contentDetail?.contentName.toString(),
                            item?.sequenceNo ?: 0
                        )
                    }
                    it.onShareClickListener() {
                        Tracker.onClick(it)
                        // Share and like pass the list position, while the play buttons pass the
                        // section id.
                        playerListener.onShareClick(index)
                    }
                    it.onPlayClickListener() {
                        Tracker.onClick(it)
                        playerListener.onClickPlay(item?.id!!)
                    }
                    it.onLikeClickListener() {
                        Tracker.onClick(it)
                        playerListener.onClickLike(index)
                    }
                    it.onDirClickListener() {
                        Tracker.onClick(it)
                        playerListener.onClickDir()
                    }
                    it.onBackClickListener() {
                        Tracker.onClick(it)
                        playerListener.onBackClick()
                    }
                    it.onSmallPlayClickListener() {
                        Tracker.onClick(it)
                        playerListener.onClickPlay(item?.id!!)
                    }
                    it.onFullScreenClickListener() {
                        Tracker.onClick(it)
                        // Posts the opposite of the current full-screen flag, so each tap toggles
                        // the mode.
                        LiveEventBus.get<Boolean>("FULL_SCREEN")
                            .post(!SPlayerActivity.isFullScreen)
                    }
                    it.onSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            // Playback is paused while the user drags, so the video does not move
                            // under the thumb.
                            playerListener.playManager.player?.pause()
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            Tracker.onStopTrackingTouch(seekBar)
                            // The seek bar's progress goes straight to seekTo, which takes
                            // milliseconds, so a progress of 15000 seeks to 15 seconds.
                            playerListener.seekTo(seekBar?.progress ?: 0)
                        }
                    })
                    add(it)
                }
            }
        }
        if (loadMorelistener != null) {
            // addIf adds the footer model only when the lambda returns true at build time.
            loadingView?.addIf(
                {
                    loadMorelistener.hasMoreToLoad()
                }, this
            )
        }

        if (data?.requestError == true && data.recyclerObjects.isEmpty()) {

        }


        if (data?.hasMore == false) {

        }
    }


}
