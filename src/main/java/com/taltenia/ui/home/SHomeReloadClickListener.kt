/*
 * Builds the click handler for the home list's empty-view button. It turns on the refresh spinner
 * and shows the list, then asks the fragment to reload.
 */
package com.taltenia.ui.home

import android.view.View
import com.taltenia.views.recyclerview.EasyRecyclerView

private class SHomeReloadClickListener(
    private val recyclerView: EasyRecyclerView, private val fragment: SHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        recyclerView.setRefreshing(true)
        recyclerView.showRecycler()
        fragment.reload()
    }
}

/**
 * Exposes the private class as a plain function type.
 */
internal fun emptyButtonClick(recyclerView: EasyRecyclerView, fragment: SHomeFragment): (View) -> Unit =
    SHomeReloadClickListener(recyclerView, fragment)
