package com.taltenia.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valderen.video.app.R
import com.valderen.video.app.databinding.LayoutBadgeBinding

/**
 * Dot badge on a bottom navigation item.
 */
object BavBadgeUtil {

    /**
     * Adds the badge layout (its red dot iv_red_dot, shown and hidden by the caller) to the item at
     * index, or removes it; nothing happens without a context or for an index outside the menu.
     */
    fun setBNV_Badge(context: Context?, bnv: BottomNavigationView, index: Int, show: Boolean) {
        if (context == null || index !in 0 until bnv.menu.size()) return
        val item = (bnv.getChildAt(0) as ViewGroup).getChildAt(index) as ViewGroup
        val badge = item.findViewById<View>(R.id.iv_red_dot)?.parent as View?
        if (show && badge == null) {
            item.addView(LayoutBadgeBinding.inflate(LayoutInflater.from(context), item, false).root)
        } else if (!show && badge != null) {
            item.removeView(badge)
        }
    }
}
