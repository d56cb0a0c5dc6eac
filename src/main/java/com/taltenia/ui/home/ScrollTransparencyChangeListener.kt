/*
 * Scroll listener that tints searchView's background from startColor toward endColor as the list
 * scrolls. It reaches endColor once the scroll offset hits maxScroll.
 */
package com.taltenia.ui.home

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollTransparencyChangeListener(
    private val searchView:View, private val maxScroll: Int, private val startColor: Int, private val endColor: Int

) : RecyclerView.OnScrollListener() {

    /**
     * This mixes each ARGB channel linearly and truncates it to an int. For example, alpha 0 and
     * 255 at ratio 0.5 give 127.
     */
    private fun blendColors(startColor: Int, endColor: Int, ratio: Float): Int {
        val inverseRatio = 1 - ratio
        val a = (Color.alpha(startColor) * inverseRatio + Color.alpha(endColor) * ratio).toInt()
        val r = (Color.red(startColor) * inverseRatio + Color.red(endColor) * ratio).toInt()
        val g = (Color.green(startColor) * inverseRatio + Color.green(endColor) * ratio).toInt()
        val b = (Color.blue(startColor) * inverseRatio + Color.blue(endColor) * ratio).toInt()
        return Color.argb(a, r, g, b)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // It uses the absolute scroll offset rather than dy, so the color depends only on
        // position, not on scroll direction.
        val offsetY = recyclerView.computeVerticalScrollOffset().toFloat()
        // The ratio is capped at 1. For example, an offset of 150 with maxScroll 300 gives 0.5,
        // and any offset of 300 or more gives 1.
        val imageTransparency = (offsetY / maxScroll).coerceAtMost(1f)
        val imageColor = blendColors(startColor, endColor, imageTransparency)
        searchView.setBackgroundColor(imageColor)
    }
}
