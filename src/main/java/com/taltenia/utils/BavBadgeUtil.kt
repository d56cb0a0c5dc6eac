package com.taltenia.utils

import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Dot badge on a bottom navigation item.
 */
object BavBadgeUtil {

    /**
     * Shows or hides the dot on the item at index; nothing happens without a context or for an
     * index outside the menu.
     */
    fun setBNV_Badge(context: Context?, bnv: BottomNavigationView, index: Int, show: Boolean) {
        if (context == null || index !in 0 until bnv.menu.size()) return
        val itemId = bnv.menu.getItem(index).itemId
        if (show) {
            bnv.getOrCreateBadge(itemId).isVisible = true
        } else {
            bnv.removeBadge(itemId)
        }
    }
}
