/*
 * Clears the static order-in-progress flag and ignores the error it receives.
 */
package com.taltenia.ui.store

suspend fun resetCreatingOrder(err: Throwable) {
    StoreFragment.isCreatingOrder = false
}
