/*
 * Suspend CoroutineScope extension that runs the given fragment's order query.
 */
package com.taltenia.ui.main

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.queryOrdersAfterResume(fragment: SMainFragment) {
    fragment.queryOrders()
}
