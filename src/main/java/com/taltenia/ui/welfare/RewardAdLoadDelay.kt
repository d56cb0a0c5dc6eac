/*
 * Suspends for 1000 ms, then always returns true to its caller.
 */
package com.taltenia.ui.welfare

import kotlinx.coroutines.delay

class RewardAdLoadDelay {
    suspend operator fun invoke() :Boolean {
        delay(1000)
        return true
    }
}
