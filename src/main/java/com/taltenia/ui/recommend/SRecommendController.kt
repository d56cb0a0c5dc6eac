/*
 * Turns an SRecommendState into an Epoxy list: one video row per entry in state.objects, then an
 * optional loading footer, a placeholder row when the list is empty, and a retry row when loading
 * failed after entries already exist. Each row takes its cover, like count, like flag and section
 * id from the entry's first chapter video. Taps and seek-bar releases go to RecommendListener,
 * keyed by row index. The retry row checks the network, shows progress on the fragment and asks
 * the view model to reload.
 */
package com.taltenia.ui.recommend

import android.view.View
import android.widget.SeekBar

import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.models.SItemLoadErrorViewModel_
import com.taltenia.ui.player.SPlayerManager
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.toastOnUi
import com.taltenia.views.recyclerview.SLoadMoreRecyclerViewScrollListener
import com.taltenia.views.recyclerview.SLoadingView_
import com.valderen.video.app.R

import splitties.init.appCtx

class SRecommendController constructor(
    private var context: SBaseFragment<*>,
    private val listener: SLoadMoreRecyclerViewScrollListener,
    private val recommendListener: RecommendListener,
    private val viewModel: SRecommendViewModel
) : TypedEpoxyController<SRecommendState>() {

    /**
     * Set from outside this class; while it is null, no loading footer is added.
     */
    var loadingView: SLoadingView_? = null

    override fun buildModels(state: SRecommendState?) {
        // A null state or null objects gives zero, so the loop adds no rows.
        val size = state?.objects?.size ?: 0

        // The fragment lookup can throw when the fragment is not attached, so the application
        // resources serve as a fallback and the build keeps going.
        val coinsStr: String = try {
            context.getString(R.string.text_30_coins_n)
        } catch (e: Exception) {
            appCtx.resources.getString(R.string.text_30_coins_n)
        }

        val shareText: String = try {
            context.getString(R.string.label_share)
        } catch (e: Exception) {
            appCtx.resources.getString(R.string.label_share)
        }

        // A positive value switches the share button to reward text. For example, 30 gives "30 "
        // followed by the coin label, while 0 or a negative value shows the plain share label.
        val shareCoins = state?.shareCoins ?: 0

        for (i in 0 until size) {
            val item = state?.objects?.get(i)
            // Ids come from the position, so a different entry at the same index keeps the same
            // Epoxy id and is rebound rather than replaced. A null introduce or contentName
            // becomes the text "null" through toString(). A null isPlaying sets both playStatus
            // and showCover to false.
            SItemVideoViewModel_()
                .id("itemVideoView_$i")
                .shareTask(shareCoins > 0)
                .shareText(if(shareCoins > 0)"$shareCoins $coinsStr" else shareText)
                .name(item?.introduce.toString())
                .summary(item?.contentName.toString())
                .contentId(item?.contentId ?: "")
                .index(i)
                .sectionId(item?.contentChapterVideos?.firstOrNull()?.id ?: "")
                .cover(item?.contentChapterVideos?.firstOrNull()?.chapterFirstFrameImageUrl)
                .duration(state?.duration ?: 0)
                .currentPlayId(state?.currentPlayContentId ?: "")
                .playManager(recommendListener.playManager)
                .currentDuration(item?.currentDuration ?: 0)
                .likeCount(item?.contentChapterVideos?.firstOrNull()?.likeNum?.toString() ?: "0")
                .hasUrl(state?.hasMediaUrl ?: false)
                .playStatus(item?.isPlaying == true)
                .showCover(item?.isPlaying == false)
                .followState(if (item?.contentChapterVideos?.firstOrNull()?.likeFlag == true) 1 else 0)
                .onShareClickListener { _ ->
                    recommendListener.onShareClick(i)
                }
                .onPlayClickListener { _ ->
                    recommendListener.onClickPlay()
                }
                .onListClickListener { _ ->
                    recommendListener.onListClick(i)
                }
                .onLikeClickListener { _ ->
                    recommendListener.onLikeClick(i)
                }
                .onSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {

                    }

                    // Only releasing the thumb seeks, passing the bar's progress, or 0 if the bar
                    // is null. Dragging alone does nothing.
                    override fun onStopTrackingTouch(p0: SeekBar?) {
                        recommendListener.seekTo(p0?.progress ?: 0)
                    }
                }).addTo(this)
        }

        // The condition is checked on each build, so the footer follows hasMoreToLoad() as it
        // stands at that moment.
        loadingView?.addIf({
            listener.hasMoreToLoad()
        }, this)

        // Placeholder item shown when the feed has no entries
        if (state != null && state.objects != null && state.objects.isEmpty()) {
            // The placeholder uses index -1 and play id "-1", and its listeners are empty, so taps
            // on it have no effect.
            SItemVideoViewModel_()
                .id("itemVideoView_empty")
                .name("")
                .summary("")
                .contentId("0")
                .sectionId("0")
                .cover("")
                .index(-1)
                .likeCount("0")
                .duration(0)
                .currentDuration(0)
                .currentPlayId("-1")
                .playManager(recommendListener.playManager)
                .playStatus(false)
                .followState(0)
                .onShareClickListener { _ ->
                }
                .onPlayClickListener { _ ->
                }
                .onSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(p0: SeekBar?) {
                    }
                }).addTo(this)
        }

        // A failure with no entries shows only the placeholder. The retry row appears only when
        // entries already exist.
        if (state != null && state.isFail && state.objects.isNotEmpty()) {
            SItemLoadErrorViewModel_()
                .id("HomeLoadErrorView")
                .onItemClickListener { _ ->
                    if (SNetworkUtils.isAvailable()) {
                        // Progress is shown before the reload starts. The view model is expected
                        // to produce a new state that rebuilds this list.
                        context.showProgress()
                        viewModel.reload()
                    } else {
                        // When offline, the user only sees a network error toast and no reload is
                        // attempted.
                        context.toastOnUi(appCtx.resources.getString(R.string.s_net_error))
                    }
                }
                .addTo(this)
        } else if (state != null && !state.hasMore) {
        }
    }

    /**
     * Implemented by the host screen. Every position argument is the row index into state.objects,
     * and playManager is handed to every row, including the placeholder.
     */
    interface RecommendListener {
        val playManager: SPlayerManager
        fun saveContentFollow(position: Int)
        fun onClickCollect()
        fun onClickPlay()
        fun onShareClick(position: Int)
        fun onListClick(position: Int)
        fun onLikeClick(position: Int)
        fun seekTo(currentDuration: Int)
    }
}
