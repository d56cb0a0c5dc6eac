package com.taltenia.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * In an edge-to-edge window adjustResize does not shrink the page, so a web form can hide under
 * the soft keyboard. This resizes the content view to the area the keyboard leaves visible.
 */
object WebViewKeyboardUtils {

    fun assistActivity(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val child: View = content.getChildAt(0) ?: return
        val params = child.layoutParams
        var lastUsableHeight = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            child.getWindowVisibleDisplayFrame(rect)
            val usableHeight = rect.bottom
            if (usableHeight == lastUsableHeight) return@addOnGlobalLayoutListener
            val fullHeight = child.rootView.height
            // A loss of more than a quarter of the window is taken to be the keyboard.
            params.height = if (fullHeight - usableHeight > fullHeight / 4) usableHeight
            else ViewGroup.LayoutParams.MATCH_PARENT
            child.requestLayout()
            lastUsableHeight = usableHeight
        }
    }
}
