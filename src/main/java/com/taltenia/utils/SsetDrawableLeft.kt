/*
 * View extensions: click debounces a listener through SClickUtils and records each delivered click
 * with Tracker, while the TextView helpers set or clear a left compound drawable and its padding.
 */
package com.taltenia.utils

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import com.bytedance.applog.tracker.Tracker

/**
 * 扩展View的点击事件
 * @param listener 点击事件
 * @param defaultInterval 默认的时间间隔(毫秒)，当快速点击时有效
 */
@JvmOverloads
fun View.click(listener: (View) -> Unit, defaultInterval: Long = 1000L) {
    SClickUtils.applySingleDebouncing(
        this,
        defaultInterval,
    ) {
        // Tracking sits inside the debounced block, so clicks suppressed within the interval are
        // neither recorded nor delivered.
        Tracker.onClick(it)
        listener.invoke(it)
    }
}

/**
 * Trailing-lambda form: view.click { ... }.
 */
fun View.click(defaultInterval: Long = 1000L, listener: (View) -> Unit) = click(listener, defaultInterval)

@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setDrawableLeft(
    @DrawableRes icon: Int,
    @Dimension drawablePadding: Int
) {
    // Passing null for the other three slots clears any top, right or bottom drawable the view
    // already had.
    setCompoundDrawablesWithIntrinsicBounds(
        context.resources.getDrawable(icon),
        null, null, null
    )
    compoundDrawablePadding = drawablePadding
}

fun TextView.setNullDrawable() {
    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    compoundDrawablePadding = 0
}
