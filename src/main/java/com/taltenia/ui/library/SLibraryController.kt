/*
 * Turns each SLibraryState into the library screen's Epoxy list. The list has three parts in
 * order: a grouped history section (a title and a horizontal carousel of at most three recent
 * items), then a "My Favorite" title with one row for each followed content, and last an empty
 * view or a retry row, chosen from the follow list and the error flag. Clicks on items open
 * "/play" with the content id. Clicks on "more" and "go to theater" go to the LibraryListener, and
 * retry clicks go to the view model.
 */
package com.taltenia.ui.library

import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.bytedance.applog.tracker.Tracker
import com.didi.drouter.api.DRouter
import com.didi.drouter.utils.RouterLogger
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.SItemContentViewModel_
import com.taltenia.ui.models.EmptyView_
import com.taltenia.ui.models.SItemLoadErrorViewModel_
import com.taltenia.ui.models.SItemNoMoreViewModel_
import com.taltenia.ui.models.SItemTitleViewModel_
import com.taltenia.ui.models.carouselNoSnapBuilder
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.SScreenUtils
import com.taltenia.views.recyclerview.SLoadingView_
import com.valderen.video.app.R
import splitties.init.appCtx

class SLibraryController(
    private var context: SBaseFragment<*>,
    private val listener: LibraryListener,
    private val viewModel: SLibraryViewModel,
) : TypedEpoxyController<SLibraryState>() {

    var loadingView: SLoadingView_? = null

    override fun buildModels(state: SLibraryState?) {
        val screenWidth = SScreenUtils.getScreenWidth(context.requireContext())

        // Three history cards share the screen width less 45dp. On a 1080px screen at density 3,
        // 45dp is 135px, so each card is (1080 - 135) / 3 = 315px wide and 315 * 310 / 220 = 443px
        // tall after integer division.
        val historyItemWidth = (screenWidth - DensityUtil.dp2px(45f)) / 3
        val historyItemHeight = (historyItemWidth * 310 / 220)

        // group
        val historyGroup = GroupModel_().apply {
            id("historyGroup")
            layout(R.layout.s_vertical_layout_group)
            //title
            val itemTitleViewModel = SItemTitleViewModel_()
            itemTitleViewModel.id("itemTitleViewHistory")
                .title("PlaybackHistory")

            add(itemTitleViewModel)

            // at most three history items are shown
            val historyCount = state?.historys?.size ?: 0
            // A null state counts as zero items, and the cap keeps the loop below from reading
            // more than three entries.
            val dataCount = if (historyCount > 3) 3 else historyCount

            carouselNoSnapBuilder {
                // The placeholder is added only when the list exists and is empty. A null state
                // adds neither the placeholder nor any cards.
                if (state?.historys?.size == 0) {
                    val itemnomoreview11 = SItemNoMoreViewModel_()
                    itemnomoreview11.id("itemnomoreview11")
                        .height(historyItemHeight)
                        .showHolder(true)
                        .info("No viewing history available")

                    add(itemnomoreview11)
                }
                for (index2 in 0 until dataCount) {
                    val history = state?.historys?.get(index2)
                    val itemViewModel = SItemContentViewModel_()
                    // The id carries the index so each card stays distinct for Epoxy diffing. The
                    // !! calls throw if an entry has no cover or name. The first card gets a 15dp
                    // left margin and the others 7.5dp.
                    itemViewModel.id("itemHistoryView $index2")
                        .cover(history?.contentCoverUrl!!)
                        .width(historyItemWidth)
                        .marginLeft(
                            DensityUtil.dp2px(if (index2 == 0 || index2 == 3) 15f else 7.5f)
                        )
                        .height(historyItemHeight)
                        .marginRight(0)
                        .name(history?.contentName!!)
                        .onItemClickListener { view ->
                            Tracker.onClick(view)
                            // Opens the player for this history entry and passes
                            // extra_back_show_ad as true.
                            DRouter.build("/play")
                                .putExtra("contentId", history?.contentId)
                                .putExtra("extra_back_show_ad", true)
                                .start()
                        }
                    add(itemViewModel)
                }
            }
        }
        add(historyGroup)

        val favoriteTitleViewModel = SItemTitleViewModel_()
        favoriteTitleViewModel.id("itemTitleViewMyFavorit")
            .title("My Favorite")
        add(favoriteTitleViewModel)


        // Favorite covers scale from a 750-wide base. A 1080px screen gives 1080 * 180 / 750 =
        // 259px wide and 259 * 252 / 180 = 362px tall.
        val width = screenWidth * 180 / 750
        val height = width * 252 / 180
        state?.contentFollows?.forEachIndexed { index, it ->
            val itemFavoriteContentViewModel = SItemFavoriteContentViewModel_().apply {
                id("itemContentFollowView $index")
                width(width)
                height(height)
                cover(it.coverUrl!!)
                // The first row has no top margin, so it sits right under the title. Later rows
                // are spaced 10dp apart.
                marginTop(if (index == 0) 0 else DensityUtil.dp2px(10f))
                marginLeft(DensityUtil.dp2px(15f))
                name(it.contentName!!)
                watched("Watched ${it.sectionMediaPlayedCount} EP")
                total("${it.sectionUpdateDescription}")
                onMoreClickListener { view ->
                    Tracker.onClick(view)
                    // Hands the listener the row's position in contentFollows, not the content id.
                    this@SLibraryController.listener.onClickMore(index)
                }
                onItemClickListener { view ->
                    Tracker.onClick(view)
                    DRouter.build("/play")
                        .putExtra("contentId", it.contentId)
                        .putExtra("extra_back_show_ad", true)
                        .start()
                }
            }
            add(itemFavoriteContentViewModel)
        }

        // Shown only when the state exists and the follow list is empty. With a null state, this
        // section shows nothing.
        if (state?.contentFollows?.isEmpty() == true) {
            val emptyView = EmptyView_().apply {
                id("id_home_empty_view")
                height(300)
                emptyText("No follow-up drama at the moment")
                showBtn(true)
                listener { this@SLibraryController.listener.onClickGoToTheater() }
            }
            add(emptyView)
        }
        // The retry row appears only when follow content already exists. With an empty list and an
        // error, the empty view above is shown instead.
        if (state?.requestError == true && state.contentFollows.isNotEmpty()) {
            val itemLoadErrorViewModel = SItemLoadErrorViewModel_().apply {
                id("HomeLoadErrorView")
                onItemClickListener { view ->
                    Tracker.onClick(view)
                    // With a network, it shows progress and asks the view model to reload. Without
                    // one, it only shows a toast.
                    if (SNetworkUtils.isAvailable()) {
                        this@SLibraryController.context.showProgress()
                        this@SLibraryController.viewModel.reload()
                    } else {
                        // Fragment resources throw IllegalStateException when the fragment is not
                        // attached, so the toast falls back to the application context's
                        // resources.
                        try {
                            RouterLogger.toast(this@SLibraryController.context.resources.getString(R.string.s_net_error))
                        } catch (e: Exception) {
                            RouterLogger.toast(appCtx.resources.getString(R.string.s_net_error))
                        }

                    }
                }
            }
            add(itemLoadErrorViewModel)
        }
    }

    /**
     * Implemented by the host for clicks this controller does not route itself.
     */
    interface LibraryListener {
        fun onClickGoToTheater()
        fun onClickMore(position: Int)
    }
}
