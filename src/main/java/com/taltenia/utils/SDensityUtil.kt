package com.taltenia.utils

/**
 * Top-level shortcut that delegates to DensityUtil.dp2px and returns whole pixels.
 */
fun dp2px(dp: Float): Int {
    return DensityUtil.dp2px(dp)
}
