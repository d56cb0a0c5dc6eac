/*
 * Turns an SHomeState into the home page's Epoxy models, producing one block per module in
 * state.objects and choosing a layout by columnType (1 banner, 2 two-column grid, 3 horizontal
 * carousel, 5 upcoming-release carousel, 6 single-column rows, 11 hot list). Card sizes are
 * computed once per build from the screen width and shared by every block. Each card's click is
 * passed to HomeListener.onClickCover with the module index and the card index. Each card also
 * records a list impression through STraceManager when it becomes fully visible, using an
 * STraceTagBean and the map from getExtraTraceProps.
 */
package com.taltenia.ui.home

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.SContent
import com.taltenia.data.SModuleItem
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.home.view.SItemSignRowViewModel_
import com.taltenia.ui.mine.MarginParams
import com.taltenia.ui.mine.SWSItemGapModel_
import com.taltenia.ui.models.SItemTitleViewModel_
import com.taltenia.ui.models.carouselNoSnapBuilder
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SHomeController : TypedEpoxyController<SHomeState> {
    /**
     * The host fragment supplies the lifecycle for the banner, the screen width and a fallback
     * width when no Context is available.
     */
    private var context: SBaseFragment<*>
    internal val homeListener: HomeListener
    /**
     * Passed unchanged to every upcoming-release card; it may be null, in which case the cards get
     * a null remind listener.
     */
    internal var remindClick: SItemTrailerContentView.OnRemindClickListener? = null
    private val viewModel: SHomeViewModel

    constructor(
        context: SBaseFragment<*>,
        viewModel: SHomeViewModel,
        homeListener: HomeListener,
        remindClick: SItemTrailerContentView.OnRemindClickListener? = null
    ) : super() {
        this.viewModel = viewModel
        this.context = context
        this.homeListener = homeListener
        this.remindClick = remindClick
    }

    /**
     * columnType defaults to 1, but every call in this controller passes the module's own
     * columnType explicitly.
     */
    interface HomeListener {
        fun onClickCover(clickChapterIndex: Int, clickContentIndex: Int, columnType: Int = 1)
    }

    // 通用埋点属性构造器
    private fun getExtraTraceProps(item: SModuleItem<SContent>, data: SContent, position: Int): Map<String, String?> {
        // columnId is interpolated, so a null id becomes the text "null". A null classList leaves
        // "category" null instead of empty. The callers pass the card's index within its module as
        // the position, not the module's index.
        return mapOf(
            "columns_name" to (item.columnName ?: ""),
            "columns_id" to "${item.columnId}",
            "category" to data.classList?.joinToString(",") { it.name ?: "" },
            "imp_position" to "index_home",
            "column_position" to "$position"
        )
    }

    override fun buildModels(state: SHomeState?) {
        // With no modules nothing is built, not even the trailing gap that hasMoreModule would
        // add.
        if (state?.objects == null || state.objects.isEmpty()) return

        // requireContext throws when the fragment is not attached. In that case the width cached
        // on the fragment is used instead.
        val screenWidth = try {
            val screenWidth1 = context.requireContext()
            SScreenUtils.getScreenWidth(screenWidth1)
        } catch (e: Exception) {
            context.screenWidth
        }

        // Fits about two and a half cards across the screen after 48dp of margins, with a 1.4
        // height ratio. If the width is 1080 and dp2px(48f) returns 144, the width is
        // (1080-144)/2.5 = 374.4, truncated to 374, and the height is 523.6, truncated to 523.
        val itemWidth2_5 = ((screenWidth - DensityUtil.dp2px(48f)) / 2.5).toInt()
        val itemHeight2_5 = (itemWidth2_5 * 1.4).toInt()

        // Splits the width left after 59dp of margins into two columns. If the width is 1080 and
        // dp2px(59f) returns 177, the width is (1080-177)/2 = 451.5, truncated to 451, and the
        // height is 631.
        val itemWidth2 = ((screenWidth - DensityUtil.dp2px(47f + 12f)) / 2f).toInt()
        val itemHeight2 = (itemWidth2 * 1.4F).toInt()

        // 复用的间距尺寸
        val padding12 = DensityUtil.dp2px(12f)
        val padding24 = DensityUtil.dp2px(24f)
        val paddingRight12 = DensityUtil.dp2px(12f)

        // chapterPosition is the module's index in state.objects. It goes into model ids and click
        // callbacks, so ids stay distinct across modules that share a type.
        state.objects.forEachIndexed { chapterPosition, item ->
            // 处理 Banner 列表 (1)
            if (item.columnType == 1) {
                // return@forEachIndexed skips only this module; the loop goes on to the next one.
                val records = item.records ?: return@forEachIndexed
                if (records.isEmpty()) return@forEachIndexed;
                // Writes the module's name and id into each shared record object. This mutates
                // state data so the banner view can read them from each record.
                records.forEach {
                    it.columnName = item.columnName;
                    it.columnId = item.columnId;
                }
                // The whole record list goes to one banner model, which is bound to the fragment
                // lifecycle.
                SItemBigBannerViewModel_()
                    .id("itemBannerView_${item.id}_$chapterPosition")
                    .lifecycle(context.lifecycle)
                    .data(records)
                    .addTo(this)
            }

            // 处理 2卡片列表 (2)
            if (item.columnType == 2) {
                val records = item.records

                if (records.isNullOrEmpty())
                    return@forEachIndexed
                // 标题

                val marginParams = MarginParams(24, 24, 0, 0)


                SItemTitleViewModel_()
                    .id("itemTitle2Line_${item.id}_$chapterPosition")
                    .title("${item.columnName}")
                    .margin(marginParams)
                    .addTo(this)

                // 条目
                val displaySubscript = item.displaySubscript
                // Each card is one model in the parent list, so the two-column look depends on the
                // margins and on the span count set outside this controller.
                records.forEachIndexed { clickContentIndex, datum ->
                    val isEvenIndex = clickContentIndex % 2 == 0

                    // Even indices form the left column (24dp outside, 6dp inside) and odd indices
                    // form the right column (6dp inside, 24dp outside). For example, index 3 gets
                    // left 6dp and right 24dp.
                    val paddingLeftResult = if (isEvenIndex) padding24 else DensityUtil.dp2px(6f)
                    val paddingRightResult = if (isEvenIndex) DensityUtil.dp2px(6f) else padding24

                    // The tag bean and property map are built once per card during the build, so
                    // the visibility callback reuses them and does not rebuild them on every
                    // scroll.
                    val sTraceTagBean = STraceTagBean(
                        0L,
                        "list",
                        datum.contentId,
                        datum.contentName,
                        SAppLifecycleManager.geRouteSource()
                    )

                    // 填充额外的关联事件参数
                    val contentListImpParams = getExtraTraceProps(item, datum, clickContentIndex)
                    // The name and cover setters are called only when the value is non-null, so
                    // the model keeps its defaults for missing fields.
                    SItemContentViewModel_()
                        .id("itemContent2Line_${chapterPosition}_${clickContentIndex}")
                        .apply { datum.contentName?.let { name(it) } }
                        .marginLeft(paddingLeftResult)
                        .marginRight(paddingRightResult)
                        .marginTop(padding12)
                        .width(itemWidth2)
                        .height(itemHeight2)
                        .isShowMark("${displaySubscript}=" + (datum.subscriptName ?: ""))
                        .apply { datum.url?.let { cover(it) } }
                        .spanSizeOverride { totalSpanCount, position, itemCount -> 1 }
                        .onItemClickListener { clickView ->
                            Tracker.onClick(clickView)
                            // Inside this branch columnType was just compared with 2, so the
                            // non-null assertion cannot fail here.
                            homeListener.onClickCover(
                                chapterPosition,
                                clickContentIndex, item.columnType!!
                            )
                        }
                        .onVisibilityChanged { model, itemView, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible ->
                            if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                                // Only a card reported as 100% visible in both directions counts
                                // as an impression; partial visibility records nothing.
                                STraceManager.traceListImp(sTraceTagBean, contentListImpParams)
                            }
                        }
                        .addTo(this)
                }
            }

            // 处理 水平列表 (3)
            if (item.columnType == 3) {
                // 水平列表处理
                val records = item.records
                if (records.isNullOrEmpty())
                    return@forEachIndexed
                // 标题
                val marginParams = MarginParams(24, 24, 0, 0)
                SItemTitleViewModel_()
                    .id("itemTitleHorizontal_${item.id}_$chapterPosition")
                    .title("${item.columnName}")
                    .margin(marginParams)
                    .addTo(this)
                // 水平列表条目
                val displaySubscript = item.displaySubscript
                // This is a global default on Carousel, so it affects every carousel built after
                // this call, not only this one.
                Carousel.setDefaultItemSpacingDp(0)
                // Models added inside this builder go into the carousel's own list, which is why
                // ids such as the end gap's can repeat across modules.
                carouselNoSnapBuilder {
                    id("HorizontalList_${chapterPosition}_${item.columnType}")
                    // The first card gets 24dp on its left and the others get 12dp, so the row
                    // lines up with the 24dp title margin.
                    records.forEachIndexed { clickContentIndex, datum ->
                        val sTraceTagBean = STraceTagBean(
                            0L,
                            "most_horizontal",
                            datum.contentId,
                            datum.contentName,
                            SAppLifecycleManager.geRouteSource()
                        )

                        // 填充额外的关联事件参数
                        val contentListImpParams = this@SHomeController.getExtraTraceProps(item, datum, clickContentIndex)
                        SItemContentViewModel_()
                            .id("horizontalListContent_${chapterPosition}_$clickContentIndex")
                            .width(itemWidth2_5)
                            .height(itemHeight2_5)
                            .marginTop(padding12)
                            .marginLeft(if (clickContentIndex == 0) padding24 else paddingRight12)
                            .marginRight(0)
                            .apply { datum.url?.let { cover(it) } }
                            .isShowMark("${displaySubscript}=" + (datum.subscriptName ?: ""))
                            .onItemClickListener { clickView ->
                                Tracker.onClick(clickView)
                                // The outer controller's listener is named explicitly because this
                                // code runs inside the carousel builder's receiver.
                                this@SHomeController.homeListener.onClickCover(
                                    chapterPosition,
                                    clickContentIndex,
                                    item.columnType!!
                                )
                            }
                            .onVisibilityChanged { model, itemView, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible ->
                                if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                                    // The trace source "most_horizontal" marks these impressions
                                    // as coming from a horizontal carousel.
                                    STraceManager.traceListImp(
                                        sTraceTagBean, contentListImpParams
                                    )
                                }
                            }
                            .also { add(it) }
                    }

                    // 结尾间隔
                    SWSItemGapModel_()
                        .id("itemGap_end_horizontal")
                        .height(null)
                        .width(24F)
                        .color(R.color.s_transparent)
                        .also { add(it) }
                }
            }

            // 处理 即将上线列表
            if (item.columnType == 5) {
                // Same empty-records rule as the other blocks: an empty upcoming-release module
                // produces no title and no carousel.
                val records = item.records
                if (records.isNullOrEmpty())
                    return@forEachIndexed
                // 标题
                val marginParams = MarginParams(24, 24, 0, 0)
                SItemTitleViewModel_()
                    .id("itemTitleRemind_${item.id}_$chapterPosition")
                    .title("${item.columnName}")
                    .margin(marginParams)
                    .addTo(this)
                // 即将上线列表条目
                Carousel.setDefaultItemSpacingDp(0)
                // Cards are added with an indexed for loop so the loop can stop early from inside
                // the builder.
                carouselNoSnapBuilder {
                    id("horizontalListTrailer_${chapterPosition}_${item.columnType}")
                    for ((clickContentIndex, datum) in records.withIndex()) {
                        // 最多展示 4 条，超出时直接结束（不追加结尾间隔）
                        if (clickContentIndex >= 4)
                            // This exits the whole builder lambda, so with five or more records
                            // the 24dp end spacer below is never added.
                            return@carouselNoSnapBuilder
                        // Upcoming items are traced by clientContentOtherId and
                        // predictionContentName, not by contentId and contentName as in the other
                        // blocks.
                        val sTraceTagBean = STraceTagBean(
                            0L,
                            "trailer",
                            "${datum.clientContentOtherId}",
                            datum.predictionContentName,
                            SAppLifecycleManager.geRouteSource()
                        )

                        // 填充额外的关联事件参数
                        val contentListImpParams =
                            this@SHomeController.getExtraTraceProps(item, datum, clickContentIndex)

                        // outIndex and inIndex give the remind listener the same module and card
                        // coordinates that clicks use. When the record has no values, remindMe
                        // defaults to 1 and dateEnglish defaults to an empty string.
                        SItemTrailerContentViewModel_()
                            .id("itemContentTrailer_${chapterPosition}_$clickContentIndex")
                            .coverWidth(itemWidth2_5)
                            .coverHeight(itemHeight2_5)
                            .marginTop(padding12)
                            .marginLeft(if (clickContentIndex == 0) padding24 else paddingRight12)
                            .marginRight(0)
                            .apply { datum.url?.let { cover(it) } }
                            .onItemClickListener { clickView ->
                                Tracker.onClick(clickView)
                                this@SHomeController.homeListener.onClickCover(
                                    chapterPosition,
                                    clickContentIndex,
                                    item.columnType!!
                                )
                            }
                            .outIndex(chapterPosition)
                            .inIndex(clickContentIndex)
                            .remindClick(this@SHomeController.remindClick)
                            .remindMe(datum.remindMe ?: 1)
                            .dateEnglish(datum.dateEnglish ?: "")
                            .onVisibilityChanged { model, itemView, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible ->
                                if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                                    // Uses the "trailer" source, so these impressions can be told
                                    // apart from ordinary list cards.
                                    STraceManager.traceListImp(
                                        sTraceTagBean, contentListImpParams
                                    )
                                }
                            }
                            .also { add(it) }
                    }

                    // 结尾间隔
                    SWSItemGapModel_()
                        .id("itemGap_end_trailer")
                        .height(null)
                        .width(24F)
                        .color(R.color.s_transparent)
                        .also { add(it) }
                }
            }

            // 处理 单列表 (6)
            if (item.columnType == 6) {
                // Single-column rows go straight into the parent list with no carousel.
                val records = item.records
                if (records.isNullOrEmpty())
                    return@forEachIndexed
                // 标题
                val marginParams = MarginParams(24, 24, 0, 0)

                // The title id uses "——" as its separator; ids here only need to be unique and
                // stable between builds.
                SItemTitleViewModel_()
                    .id("itemTitleSignRow_${item.id}——$chapterPosition")
                    .title("${item.columnName}")
                    .margin(marginParams)
                    .addTo(this)
                // 条目
                records.forEachIndexed { clickContentIndex, datum ->

                    val s = Json.encodeToString(
                        datum.classList?.map { it.name } ?: emptyList()
                    )


                    val sTraceTagBean = STraceTagBean(
                        0L,
                        "single_column",
                        datum.contentId,
                        datum.contentName,
                        SAppLifecycleManager.geRouteSource()
                    )

                    // 填充额外的关联事件参数
                    val contentListImpParams = getExtraTraceProps(item, datum, clickContentIndex)
                    // The first chapter's play URL and the content id are handed to the row, which
                    // appears to handle inline preview playback.
                    SItemSignRowViewModel_()

                        .id("itemContentSignRow_${chapterPosition}_${clickContentIndex}")
                        .showTitle(datum.contentName ?: "")
                        .showPic(datum.url ?: "")
                        .showDes(datum.introduce ?: "")
                        .showFlowTag(s)
                        .showPlayUrl(datum.firstContentChapterVideo?.playUrl)
                        .showContentId(datum.contentId)
                        .onItemClick { view ->
                            Tracker.onClick(view)
                            homeListener.onClickCover(
                                chapterPosition,
                                clickContentIndex,
                                item.columnType!!
                            )

                        }.onVisibilityChanged { model, itemView, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible ->
                            if (percentVisibleHeight == 100F && percentVisibleWidth == 100F) {
                                STraceManager.traceListImp(sTraceTagBean, contentListImpParams)
                            }

                            // When the row is fully out of view, its player is stopped and
                            // released so off-screen rows do not keep playing or holding a player.
                            if (percentVisibleHeight == 0F && percentVisibleWidth == 0F) {
                                itemView.stopAndReleasePlayer()//释放旧的

                            }
                        }.addTo(this)
                }
            }

            // 处理 Hot_list排行榜
            if (item.columnType == 11) {
                // The hot-list block hands the whole record list to one model under its title,
                // instead of creating one model per record.
                val records = item.records ?: return@forEachIndexed
                if (records.isEmpty()) return@forEachIndexed

                val marginParams = MarginParams(24, 24, 0, 0)

                SItemTitleViewModel_()
                    .id("itemTitleHotList_${item.id}——$chapterPosition")
                    .title("${item.columnName}")
                    .margin(marginParams)
                    .addTo(this)

                SItemHotListViewModel_()
                    .id("itemHotListView_${item.id}_$chapterPosition")
                    .data(records)
                    .addTo(this)
            }
        }

        // 没有更多模块时追加尾部间隔
        if (state?.hasMoreModule == false) {
            // The 60dp transparent footer is added only when hasMoreModule is explicitly false; a
            // null value adds nothing.
            SWSItemGapModel_()
                .id("itemGap_end")
                .height(60F)
                .width(1F)
                .color(R.color.s_transparent)
                .addTo(this)
        }

        if (state?.requestError == true && state.objects.isEmpty()) {
        }
    }
}
