/*
 * Page-turn callbacks: setup finished, a page released with its direction and position, and a page
 * selected with an isBottom flag.
 */
package com.taltenia.ui.player

/**
 * 翻页 Listener 接口封装
 * **/
interface SOnViewPagerListener {
    fun onInitComplete()
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
}
