/*
 * Builds the Epoxy list for the unlock-record screen from an SEpisodesState. It puts an 8-unit
 * transparent spacer on top, then for each episode one record row followed by a 1-unit divider. A
 * null state or an empty list yields only the top spacer.
 */
package com.taltenia.ui.wallet

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.ui.mine.ItemGapModel_
import com.taltenia.utils.toTimeZone
import com.valderen.video.app.R

class SEpisodesController(
    private val context: Context,
    private val viewModel: SEpisodesViewModel
) : TypedEpoxyController<SEpisodesState>() {
    override fun buildModels(state: SEpisodesState?) {
        add(ItemGapModel_().apply {
            id("itemGap_margin_8")
            color(R.color.s_transparent)
            height(8f)
        })
        state?.episodesList?.forEachIndexed { index, resp ->
            sItemUnlockRecord(context) {
                // Row ids come from the episode id, so two rows with the same id would share an
                // Epoxy id.
                id("item_episodes_" + state.episodesList[index].id)
                // Null fields are skipped, leaving the model's own default for that attribute.
                resp.contentCoverUrl?.let {
                    contentCoverUrl(it)
                }
                resp.chapterName?.let {
                    chapterName(it)
                }
                resp.contentName?.let {
                    contentName(it)
                }
                resp.subscriptionTime?.let {
                    time(it.toTimeZone())
                }
                resp.coinNum?.let {
                    // The coin count is shown as a deduction, e.g. a coinNum of 5 shows as "-5".
                    price("-" + it.toInt())
                }
                type(resp.subscriptionType.toString())
            }
            add(ItemGapModel_().apply {
                // Divider ids use the list position, so they never collide with the row ids.
                id("itemGap $index")
                height(1f)
                color(R.color.s_white_30)
            })
        }
    }
}
