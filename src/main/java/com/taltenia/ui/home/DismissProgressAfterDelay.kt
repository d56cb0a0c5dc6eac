/*
 * Dismisses the fragment's progress indicator after a one-second delay run in the IO context.
 */
package com.taltenia.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun loginRefresh(fragment: SHomeFragment) {
    withContext(Dispatchers.IO) {
        delay(1000L)
        // Always true, so the dismissal always follows the delay.
        true
    }.let {
        if (it) {
            fragment.dismissProgress()
        }
    }
}
