package com.taltenia.utils

/**
 * Top-level shortcut that delegates to DensityUtil.dp2px and returns whole pixels.
 */
fun dp2px(dp: Float): Int {
    return DensityUtil.dp2px(dp)
}

/**
 * This many dp in whole pixels, e.g. paddingLeft.dp2px().
 */
@JvmName("floatDp2px") fun Float.dp2px(): Int = DensityUtil.dp2px(this)
