/*
 * Turns an SSearchState into the Epoxy rows of the search screen. The TypedEpoxyController calls
 * buildModels each time new state is set. buildModels runs think, videoList and trendingList in
 * that order, so rows appear as suggestions, then results, then trending, all with one shared
 * 24-unit side margin. It ends with a transparent spacer whose id is "end". Clicks and
 * full-visibility impressions are handled by lambdas that read the listener properties and
 * STraceManager when they fire, so reassigning a listener also affects rows already built.
 */
package com.taltenia.ui.search.view

import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.data.ContentItem
import com.taltenia.data.TrendingItemData
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.mine.ItemGapModel_
import com.taltenia.ui.mine.MarginParams
import com.taltenia.ui.search.SSearchState
import com.taltenia.ui.search.bean.SearchBean
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R

class SSearchController(
    var onItemKeyWordClickListener: SBaseListener<String>,
    var onItemSearchClickListener: SBaseListener<ContentItem>,
    var onItemTrendingClickListener: SBaseListener<TrendingItemData>
) : TypedEpoxyController<SSearchState>() {



    /**
     * Adds a spacer 18 high, a title row, then one row per item with a 1-high divider after each
     * one, so three items give 2 + 3×2 = 8 models; because apply is inline, the early return
     * leaves trendingList itself and adds nothing for an empty list.
     */
    fun trendingList(data: SSearchState, marg : MarginParams) {
        data.searchTrendingResultList?.apply {
            if (isEmpty()) {
                return
            }
            run {
                val model = ItemGapModel_()
                model.id( "trendingList_" + "line" + "_titleview2")
                model.height(18f)
                model.margin(marg)
                model.color(R.color.s_transparent)
                add(model)
            }
            run {
                val model = TitleViewModel_()
                model.id( "titleview2")
                val title = data.trendingTitle.toString()
                model.title(title)
                add(model)
            }
            this.forEachIndexed { index, bean ->
                val model = SItemSearchViewModel_()
                model.id("trendingList_$index")
                model.showTitle(bean.contentName)
                model.showDes(bean.introduce)
                model.showPic(bean.contentCoverUrl.toString())
                model.onItemClick {
                    onItemTrendingClickListener.onResponse(bean)
                }
                // Epoxy calls this as the row's visible share changes; a tag is built and sent
                // only when both the height and the width are 100% visible, so partial views
                // report nothing, and the row reports again each time it comes back to full view.
                model.onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, extraVisibleHeight, extraVisibleWidth ->
                    var traceTag : STraceTagBean? = null
                    if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                        traceTag = STraceTagBean(
                            lastReportTime = 0,
                            feedFrom = "search_list",
                            contentId = bean.contentId,
                            contentName = bean.contentName,
                            routeSource = SAppLifecycleManager.geRouteSource()
                        )
                    }
                    if (traceTag != null) {
                        STraceManager.traceListImp(traceTag)
                    }
                }
                add(model)
                run {
                    val model = ItemGapModel_()
                    model.id( "trendingList_" + "line" + "_" + index)
                    model.height(1f)
                    model.margin(marg)
                    model.color(R.color.s_white_30)
                    add(model)
                }
            }
        }

    }

    /**
     * Adds result rows with dividers only between them, then one "nomoreData" footer, so three
     * results give 3 rows + 2 dividers + 1 footer = 6 models; the early return skips the footer
     * too.
     */
    fun videoList(data: SSearchState, marg : MarginParams) {
        data.searchVideoResultList?.apply {
            if (isEmpty()) {
                return
            }
            val lastIndex = this.lastIndex
            this.forEachIndexed { index, bean ->
                val model = SItemSearchViewModel_()
                model.id("searchVideo_$index")
                val keyStr = data.searchVideoKeyWord
                // Each title joins the content name and the search keyword from the state with a
                // full-width bar.
                val titleStr = bean.contentName + "｜" + keyStr
                model.showTitle(titleStr)
                model.showDes(bean.introduce.toString())
                model.showPic(bean.contentCoverUrl.toString())
                model.onItemClick {
                    onItemSearchClickListener.onResponse(bean)
                }
                // Same full-visibility rule as the trending rows, but tagged with feedFrom
                // "search_result" so result impressions can be told apart from trending ones.
                model.onVisibilityChanged { model, view, percentVisibleHeight, percentVisibleWidth, extraVisibleHeight, extraVisibleWidth ->
                    var traceTag : STraceTagBean? = null
                    if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                        traceTag = STraceTagBean(
                            lastReportTime = 0,
                            feedFrom = "search_result",
                            contentId = bean.contentId,
                            contentName = bean.contentName,
                            routeSource = SAppLifecycleManager.geRouteSource()
                        )
                    }
                    if (traceTag != null) {
                        STraceManager.traceListImp(traceTag)
                    }
                }
                add(model)
                // Leaving out the divider after the last row puts the footer directly under it.
                if (index != lastIndex) {
                    run {
                        val model = ItemGapModel_()
                        model.id( "searchVideo_" + "line" + "_" + index)
                        model.height(1f)
                        model.margin(marg)
                        model.color(R.color.s_white_30)
                        add(model)
                    }
                }
            }
            if(size > 0){
                val model = NoMoreDataViewModel_()
                model.id("nomoreData")
                add(model)
            }
        }
    }

    /**
     * Adds one suggestion row per entry, each followed by a 1-high divider, only when the
     * suggestion list has items and the trending list is null or empty.
     */
    fun think(data: SSearchState, marg : MarginParams) {
        data.searchThinkResultList?.apply {
            if (isEmpty()) {
                return
            }
            // Keyword suggestions are not shown while trending results are present
            data.searchTrendingResultList.apply {
                // Inside this apply, this is the trending list, and because apply is inline the
                // return exits think before any suggestion row is added.
                if(this != null && isNotEmpty()){
                    return
                }
            }
            val thinkText =  data.searchThinkKeyWord
            this.forEachIndexed { index, s ->
                val model = SItemKeyWordViewModel_()
                model.id("Think_keyword_$index")
                // Each row gets the suggestion paired with the current think keyword, so the row
                // view has both strings.
                model.showTitle(
                    SearchBean(
                        s,
                        thinkText
                    )
                )
                // The row's own listener only forwards the clicked string, so the controller's
                // current onItemKeyWordClickListener receives it.
                model.onItemClickListener(object :
                    SBaseListener<String> {
                    override fun onResponse(content: String) {
                        onItemKeyWordClickListener.onResponse(
                            content
                        )
                    }
                })
                add(model)
                run {
                    val model = ItemGapModel_()
                    model.id( "think_" + "line" + "_" +index)
                    model.height(1f)
                    model.margin(marg)
                    model.color(R.color.s_white_30)
                    add(model)
                }
            }
        }
    }

    /**
     * A null state still produces the "end" spacer, so the list is never without models; a new
     * MarginParams is made on every build and shared by all divider models of that build.
     */
    override fun buildModels(data: SSearchState?) {
        val marg = MarginParams()
        marg.left = 24
        marg.right = 24
        marg.top = 0
        marg.bottom = 0
        data?.let { think(it,marg) }
        data?.let { videoList(it,marg) }
        data?.let { trendingList(it,marg) }
        val bottomLine = ItemGapModel_()
        bottomLine.id( "end")
        bottomLine.height(50f)
        bottomLine.margin(marg)
        bottomLine.color(R.color.s_transparent)
        add(bottomLine)
    }
}
