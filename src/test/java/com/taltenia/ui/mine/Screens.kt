package com.taltenia.ui.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared by the screen tests of the Me page and the screens it opens: what a screen shows. */
object Screens {
    /** The texts of the shown text views under view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Like AppTest.waitFor, but lets the main looper's clock run too, so frames draw (lists lay out). */
    fun waitShown(millis: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Waits until the condition holds; if it never does, fails with what the screen shows. */
    fun expect(root: View, what: Any? = null, millis: Long = 15_000, condition: () -> Boolean) {
        if (!waitShown(millis, condition)) throw AssertionError("expected $what; the screen shows " + texts(root))
    }

    /**
     * ClickUtil's double-tap guard keeps the last tap's time in a singleton that outlives each
     * test's clock in this JVM; a tap from a test whose clock ran further would block taps here.
     */
    fun forgetLastTap() {
        com.taltenia.utils.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(com.taltenia.utils.ClickUtil, 0L)
    }

    /** What the latest toast says (the app's toasts carry their text in a view of their own). */
    fun toastText(): String? {
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        return toast.view?.let { find<TextView>(it) { t -> t.text.isNotBlank() }?.text?.toString() }
            ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** The first view under root that is a T and passes the test. */
    inline fun <reified T : View> find(root: View, crossinline test: (T) -> Boolean = { true }): T? =
        all(root).firstOrNull { it is T && test(it) } as T?

    /** root and every view under it, depth first. */
    fun all(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(all(root.getChildAt(i)))
    }
}
