/*
 * Suspends for 100 milliseconds, then returns true every time.
 */
package com.taltenia.ui.store

import kotlinx.coroutines.delay

suspend fun loadHighPriceFlag(): Boolean {
    delay(100L)
    return true
}
