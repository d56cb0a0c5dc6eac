package com.taltenia.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px. Results are truncated to whole pixels.
 */
object DensityUtil {

    /**
     * Uses the system display metrics, so no context is needed.
     */
    fun dp2px(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
    ).toInt()

    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    fun dp2px(context: Context, dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}
