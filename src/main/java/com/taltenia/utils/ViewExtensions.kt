package com.taltenia.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * gone(true) hides the view, gone(false) shows it.
 */
fun View.gone(gone: Boolean) {
    if (gone) gone() else visible()
}

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * visible(false) removes the view from layout (GONE), not just INVISIBLE.
 */
fun View.visible(visible: Boolean) {
    if (visible) visible() else gone()
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

/**
 * Shows simple HTML markup (bold, colour, line breaks) from a string resource or text.
 */
fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * The activity this view lives in, found through the context wrappers, or null.
 */
fun View.getActivity(): AppCompatActivity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
