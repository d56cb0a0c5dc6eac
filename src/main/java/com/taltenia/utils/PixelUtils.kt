/*
 * Converts between dp and pixels using the context's display metrics, truncating results to Int.
 */
package com.taltenia.utils

import android.content.Context
import android.util.TypedValue

/**
 * Px & Dp
 */
object PixelUtils {
    /**
     * With density 2.75, 10 dp gives 27.5, truncated to 27 px.
     */
    fun dpToPx(context: Context, dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    ).toInt()

    /**
     * With density 2.75, 30 px gives 10.9, truncated to 10 dp.
     */
    fun pxToDp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.density).toInt()
}
