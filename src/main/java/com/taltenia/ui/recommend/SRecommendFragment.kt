/*
 * Runs a vertical paged feed of dramas with one shared player. The paging layout manager reports
 * the settled page, the view model stores it as currentIndex, and selectPage then either plays
 * that drama's first episode or requests its url. When the url comes back through requestPlay and
 * playerUrls, playVideo moves the player's texture view into the matching page. Like, follow and
 * share go through the view model, the player's position and state are copied back into it, and
 * lifecycle callbacks pause or restart playback.
 */
package com.taltenia.ui.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.SOnPlayerEventListener
import com.taltenia.ui.player.SPlayerManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.dialog.SShareDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentRecommendBinding
import splitties.init.appCtx

/**
 * Tab 1 of the main screen, the vertical "For You" feed: one full-screen page a drama, its first
 * episode playing in the page that rests on screen. Like, share (with the share reward) and
 * "watch series", which opens the drama in the player.
 */
class SRecommendFragment : SBaseFragment<SFragmentRecommendBinding>(R.layout.s_fragment_recommend),
    MavericksView, SRecommendController.RecommendListener, SOnPlayerEventListener {

    val mViewModel: SRecommendViewModel by fragmentViewModel()

    /**
     * Copied from state.hasMore after each successful list load.
     */
    var hasMoreData: Boolean = true
    /**
     * The feed page to load next; the error view's retry sets it back to 1.
     */
    var pageIndex: Int = 1

    private lateinit var mPlayerManager: SPlayerManager
    private lateinit var layoutManager: SAUIVideoStandardListLayoutManager
    private lateinit var loadMoreListener: RecommendLoadMoreListener
    private lateinit var controller: SRecommendController

    // Section id of the episode in the player.
    private var mPlayingSectionId: String? = null

    override val playManager: SPlayerManager
        get() = mPlayerManager

    override fun inflateView(inflater: LayoutInflater?): SFragmentRecommendBinding {
        return SFragmentRecommendBinding.inflate(inflater!!)
    }

    override fun getPageName(): String {
        return appCtx.resources.getString(R.string.s_page_index_foru)
    }

    override fun init(savedInstanceState: Bundle?) {
        mPlayerManager = SPlayerManager(requireContext())
        mPlayerManager.mListener = this
        mPlayerManager.loop(true)
        mPlayerManager.setGestureDetector(false)

        layoutManager = SAUIVideoStandardListLayoutManager(context, RecyclerView.VERTICAL, false)
        // Of these callbacks only onPageSelected acts: it feeds currentIndex, which the onEach
        // below turns into playback.
        layoutManager.setOnViewPagerListener(object : SOnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(position: Int) {
            }

            override fun onPageSelected(position: Int) {
                mViewModel.setCurrentIndex(position)
            }

            override fun onPageShow(position: Int) {
            }

            override fun onPageHideHalf(position: Int) {
            }
        })
        loadMoreListener = RecommendLoadMoreListener(layoutManager, this)
        controller = SRecommendController(this, loadMoreListener, this, mViewModel)
        binding.easyRecyclerView.layoutManager = layoutManager
        binding.easyRecyclerView.addOnScrollListener(loadMoreListener)
        binding.easyRecyclerView.setController(controller)

        binding.errorView.root.visibility = View.GONE
        binding.errorView.root.setOnClickListener {
            binding.errorView.root.visibility = View.GONE
            showProgress()
            pageIndex = 1
            mViewModel.getContentRecommendList(pageIndex)
        }

        // A failed load shows the error view only when no dramas are listed, so a failed next page
        // leaves the feed on screen.
        mViewModel.onAsync(
            SRecommendState::requestRecommendList,
            UniqueOnly("recommend_requestRecommendList"),
            onFail = {
                dismissProgress()
                withState(mViewModel) { state ->
                    if (state.objects.isEmpty()) binding.errorView.root.visibility = View.VISIBLE
                }
            }
        ) {
            dismissProgress()
            withState(mViewModel) { state ->
                hasMoreData = state.hasMore
                // A successful but empty list also shows the error view.
                binding.errorView.root.visibility =
                    if (state.objects.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The page at rest: its episode plays, or its url is asked for first.
        mViewModel.onEach(SRecommendState::currentIndex, UniqueOnly("recommend_currentIndex")) {
            if (it >= 0) selectPage(it)
        }
        // This completes selectPage. Once the url for the current page's episode lands in
        // playerUrls, playback starts; mPlayingSectionId keeps an episode already playing from
        // being restarted by other url updates.
        mViewModel.onEach(SRecommendState::playerUrls, UniqueOnly("recommend_playerUrls")) { urls ->
            withState(mViewModel) { state ->
                val sectionId = sectionIdAt(state, state.currentIndex) ?: return@withState
                if (urls.containsKey(sectionId) && mPlayingSectionId != sectionId) {
                    playVideo(state.currentIndex)
                }
            }
        }
        mViewModel.onAsync(SRecommendState::requestPlay, UniqueOnly("recommend_requestPlay")) {
            val curr = it.data?.curr
            val url = curr?.playerUrlInfo
            // Only an OK answer with a non-empty url is kept. The url goes to the player and to
            // playerUrls, which triggers the onEach above. A missing chapter id is stored under an
            // empty key.
            if (it.code == SApiCode.OK && !url.isNullOrEmpty()) {
                val sectionId = curr.contentChapterId ?: ""
                mPlayerManager.addUrl(url, sectionId)
                mViewModel.addUrl(sectionId, url)
                mViewModel.setHasUrl(true)
            }
        }
        LiveEventBus.get<String>("UPDATE_LIKE_FLAG").observe(this) {
            // A like given in the player shows here too: "contentId#true".
            val parts = it.split("#")
            if (parts.size == 2) mViewModel.updateLikeFlag(parts[0], parts[1].toBoolean())
        }

        showProgress()
        mViewModel.getContentRecommendList(pageIndex)
        // The list and the share coins are each loaded once here; shareCoins later decides in
        // onShareClick between the reward dialog and the system share.
        mViewModel.getShareCoins()
    }

    override fun invalidate() = withState(mViewModel) {
        // Each state change rebuilds the list through the controller.
        controller.setData(it)
    }

    private fun sectionIdAt(state: SRecommendState, index: Int): String? =
        state.objects.getOrNull(index)?.contentChapterVideos?.firstOrNull()?.id

    private fun selectPage(index: Int) = withState(mViewModel) { state ->
        val item = state.objects.getOrNull(index) ?: return@withState
        val contentId = item.contentId ?: return@withState
        val sectionId = sectionIdAt(state, index) ?: return@withState
        mViewModel.setCurrentPlayContentId(contentId, sectionId)
        // A known url plays at once. Otherwise the previous video is paused, shown as not playing,
        // and the url is requested.
        if (state.playerUrls.containsKey(sectionId)) {
            playVideo(index)
        } else {
            mPlayerManager.pause(false)
            mViewModel.setPlayStatus(false)
            mViewModel.play(contentId, sectionId)
        }
    }

    /**
     * Moves the player into the page at [index] once that page is laid out (a page not laid out
     * yet is looked for again a little later).
     */
    private fun playVideo(index: Int, retries: Int = 5) {
        // The first attempt runs without delay and each retry 100 ms later, so up to 5 retries
        // (about half a second) are made before giving up on a page that is not attached.
        binding.easyRecyclerView.postDelayed({
            // The posted block can outlive the view, so a detached fragment skips it.
            if (!isAdded) return@postDelayed
            withState(mViewModel) { state ->
                val contentId = state.objects.getOrNull(index)?.contentId ?: return@withState
                val sectionId = sectionIdAt(state, index) ?: return@withState
                val page = findPage(contentId)
                if (page == null) {
                    if (retries > 0) playVideo(index, retries - 1)
                    return@withState
                }
                // The player is taken out of the previous page before moveTo(sectionId, 0). Its
                // texture view goes in at index 0, beneath the page's other children.
                mPlayerManager.remove()
                mPlayerManager.moveTo(sectionId, 0)
                mPlayerManager.textureView?.let { view ->
                    page.addView(
                        view, 0,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                }
                mPlayingSectionId = sectionId
                // A page selected while the fragment is hidden or not resumed is set up but held
                // paused.
                if (isHidden || !isResumed) mPlayerManager.pause(false)
            }
        }, if (retries < 5) 100L else 0L)
    }

    private fun findPage(contentId: String): SItemVideoView? {
        val recyclerView = binding.easyRecyclerView
        // Only attached children are searched, and the first one with the content id is returned.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (child is SItemVideoView && child.getContentId() == contentId) return child
        }
        return null
    }

    override fun saveContentFollow(position: Int) {
        // Follow always sends 1; there is no unfollow path here.
        withState(mViewModel) { state ->
            state.objects.getOrNull(position)?.contentId?.let { mViewModel.saveContentFollow(it, 1) }
        }
    }

    override fun onClickCollect() {
        withState(mViewModel) { saveContentFollow(it.currentIndex) }
    }

    override fun onClickPlay() {
        withState(mViewModel) { state ->
            if (state.isPlaying) {
                // The choice follows state.isPlaying, which onStateChanged keeps in step with the
                // player.
                mPlayerManager.pause(true)
            } else {
                mPlayerManager.start()
            }
        }
    }

    override fun onShareClick(position: Int) {
        withState(mViewModel) { state ->
            val item = state.objects.getOrNull(position) ?: return@withState
            val shareUrl =
                "https://www.video-share.example/share?contentId=${item.contentId}&sectionId=${sectionIdAt(state, position)}&currentLanguage=${AppLanguageUtils.getAppLanguage()}"
            // A null reward counts as 0, so the system share sheet opens instead of the reward
            // dialog.
            val shareCoins = state.shareCoins ?: 0
            if (shareCoins > 0) {
                // The tag check keeps a second tap from stacking another dialog.
                if (childFragmentManager.findFragmentByTag("SShareDialog") == null) {
                    SShareDialog(requireContext(), shareUrl, shareCoins, SRecommendShareCallback(this))
                        .show(childFragmentManager, "SShareDialog")
                }
            } else {
                share2System(shareUrl)
            }
            // The click is traced on either path.
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_share),
                getPageName()
            )
        }
    }

    // "Watch series": the drama opens in the player.
    override fun onListClick(position: Int) {
        withState(mViewModel) { state ->
            val contentId = state.objects.getOrNull(position)?.contentId ?: return@withState
            mPlayerManager.pause(false)
            DRouter.build("/play")
                .putExtra("contentId", contentId)
                .start()
        }
    }

    override fun onLikeClick(position: Int) {
        withState(mViewModel) { state ->
            val item = state.objects.getOrNull(position) ?: return@withState
            val chapter = item.contentChapterVideos?.firstOrNull() ?: return@withState
            // A null likeFlag counts as not liked, so the tap sends 1. Missing ids are sent as
            // empty strings.
            val flag = chapter.likeFlag != true
            mViewModel.saveContentLike(item.contentId ?: "", chapter.id ?: "", if (flag) 1 else 0)
        }
    }

    override fun seekTo(currentDuration: Int) {
        mPlayerManager.seekTo(currentDuration.toLong())
        // Seeking also resumes a paused video.
        mPlayerManager.start()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if the fragment is visible, an episode has been placed and
        // isUserPause is false.
        if (!isHidden && mPlayingSectionId != null && !mPlayerManager.isUserPause) {
            mPlayerManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        mPlayerManager.pause(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mPlayerManager.pause(false)
        } else if (mPlayingSectionId != null && !mPlayerManager.isUserPause) {
            mPlayerManager.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // init may not have run before destruction, so the manager is released only if it was
        // created.
        if (::mPlayerManager.isInitialized) mPlayerManager.release()
    }

    override fun onCompletion() {
    }

    override fun onError(errorInfo: ErrorInfo?) {
        SDebugLog.d(TAG, "onError ${errorInfo?.msg}")
    }

    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean?.code == InfoCode.CurrentPosition) {
            // Each position update also refreshes the duration; a player without one reports 0.
            mViewModel.setCurrentDuration(infoBean.extraValue.toInt())
            mViewModel.setDuration((mPlayerManager.player?.duration ?: 0L).toInt())
        }
    }

    override fun onLoadingBegin() {
    }

    override fun onLoadingEnd() {
    }

    override fun onLoadingProgress(percent: Int, netSpeed: Float) {
    }

    override fun onPrepared() {
    }

    override fun onRenderingStart() {
        // The cover stays up until the first frame renders.
        binding.ivCover.visibility = View.GONE
    }

    override fun onStateChanged(newState: Int) {
        // Any state other than started counts as not playing.
        mViewModel.setPlayStatus(newState == IPlayer.started)
    }

    override fun onSingleClick() {
        // A single tap toggles play and pause.
        onClickPlay()
    }

    override fun moveTo(surfaceView: TextureView?, url: String) {
    }
}
