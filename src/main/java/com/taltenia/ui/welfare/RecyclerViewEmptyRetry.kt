/*
 * Click handler that hides the list's empty view, if there is one, and asks the welfare fragment
 * to load its data again.
 */
package com.taltenia.ui.welfare

import android.view.View
import com.taltenia.utils.gone
import com.taltenia.views.recyclerview.EasyRecyclerView

class RecyclerViewEmptyRetry(
    private val recyclerView: EasyRecyclerView,
    private val fragment: SWelfareFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        recyclerView.emptyView?.gone()
        fragment.loadData()
    }
}
