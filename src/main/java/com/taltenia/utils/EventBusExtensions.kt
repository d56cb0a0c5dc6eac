package com.taltenia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Observes LiveEventBus events with these keys while this owner is alive.
 */
inline fun <reified EVENT> LifecycleOwner.observeEvent(
    vararg keys: String,
    noinline observer: (EVENT) -> Unit,
) {
    val o = Observer<EVENT> { observer(it) }
    keys.forEach { LiveEventBus.get(it, EVENT::class.java).observe(this, o) }
}

/**
 * Same, with the keys as the receiver: arrayOf("a", "b").observeEvent<T>(owner) { ... }.
 */
inline fun <reified EVENT> Array<String>.observeEvent(
    owner: LifecycleOwner,
    noinline observer: (EVENT) -> Unit,
) {
    val o = Observer<EVENT> { observer(it) }
    forEach { LiveEventBus.get(it, EVENT::class.java).observe(owner, o) }
}
