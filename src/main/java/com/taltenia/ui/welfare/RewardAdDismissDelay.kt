/*
 * Suspends for 3000 ms, then always returns true to its caller.
 */
package com.taltenia.ui.welfare

import kotlinx.coroutines.delay

class RewardAdDismissDelay {
    suspend operator fun invoke() : Boolean {
        delay(3000)
        return true
    }
}
