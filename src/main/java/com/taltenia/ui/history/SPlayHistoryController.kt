/*
 * Builds one play-history item model for each history entry in the state, each taking one span.
 * Before building, it stamps every entry with the controller's feed source and the current route
 * source. Checkbox changes go to the view model's selectChanged by content id. Item clicks are
 * resolved back to their history entry and passed to onItemClickListener. Fully visible items are
 * reported to the trace manager. Selection mode comes from showDelete, and checked state comes
 * from each entry's isSelect.
 */
package com.taltenia.ui.history

import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.data.SHistory
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.trace.STraceManager

class SPlayHistoryController constructor(
    private val viewModel: SPlayHistoryViewModel,
    var onItemClickListener: SBaseListener<SHistory?>? = null,
    private var feedFrom: String? = null,
    private var routeSource: String? = null
) : TypedEpoxyController<SPlayHistoryState>() {

    override fun buildModels(data: SPlayHistoryState?) {
        // A null state builds no models.
        data ?: return
        data.histories?.forEachIndexed { index, history ->
            history.feedFrom = feedFrom
            history.routeSource = SAppLifecycleManager.geRouteSource()
            SItemPlayHistoryViewModel_()
                .id(index)
                .spanSizeOverride { _, _, _ -> 1 }
                .showCheckBox(data.showDelete)
                .checkChangeListener(object : SBaseListener<Boolean> {
                    override fun onResponse(response: Boolean) {
                        // The entry is read from currentData when the checkbox changes, not from
                        // the data captured at build time.
                        currentData?.histories?.get(index)?.contentId?.let { contentId ->
                            viewModel.selectChanged(contentId, response)
                        }
                    }
                })
                .onItemClickListener(object : SBaseListener<String> {
                    override fun onResponse(response: String) {
                        // The lookup matches content ids in the captured list, so the first entry
                        // with that id wins; if none matches, null is passed on.
                        val find = data.histories?.find { it.contentId.equals(response) }
                        onItemClickListener?.onResponse(find)
                    }

                })
                .onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                    if (percentVisibleHeight == 100f && percentVisibleWidth == 100f) {
                        // This is reached only at 100% visible height and width; feedFrom falls
                        // back to play_history when the controller has none.
                        val tag = STraceTagBean(
                            lastReportTime = 0,
                            feedFrom = feedFrom ?: "play_history",
                            contentId = history.contentId,
                            contentName = history.contentName,
                            routeSource = SAppLifecycleManager.geRouteSource()
                        )
                        STraceManager.traceListImp(tag)
                    }

                }
                .contentId(history.contentId)
                .contentCoverUrl(history.contentCoverUrl)
                .checkBoxChecked(history.isSelect)
                .addTo(this)
        }
    }
}
