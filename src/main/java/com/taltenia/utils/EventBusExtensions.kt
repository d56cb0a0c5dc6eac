package com.taltenia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.utils.constant.SEventBusTags

/**
 * Observes LiveEventBus events with these keys while this owner is alive. APP_BACK_TO_FOREGROUND is
 * posted when the launch screen starts, before the main screen observes it: its last event is
 * delivered too, so that the cold launch reaches the main screen.
 */
inline fun <reified EVENT> LifecycleOwner.observeEvent(
    vararg keys: String,
    noinline observer: (EVENT) -> Unit,
) {
    val o = Observer<EVENT> { observer(it) }
    keys.forEach {
        val event = LiveEventBus.get(it, EVENT::class.java)
        if (it == SEventBusTags.APP_BACK_TO_FOREGROUND) event.observeSticky(this, o) else event.observe(this, o)
    }
}

/**
 * Same, with the keys as the receiver: arrayOf("a", "b").observeEvent<T>(owner) { ... }. Here no key
 * replays its last event: the main screen's foreground clipboard read waits for a real return.
 */
inline fun <reified EVENT> Array<String>.observeEvent(
    owner: LifecycleOwner,
    noinline observer: (EVENT) -> Unit,
) {
    val o = Observer<EVENT> { observer(it) }
    forEach { LiveEventBus.get(it, EVENT::class.java).observe(owner, o) }
}
