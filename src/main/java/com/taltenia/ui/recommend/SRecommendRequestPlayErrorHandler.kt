/*
 * Suspending handler for a Throwable whose empty body ignores the error.
 */
package com.taltenia.ui.recommend

internal object SRecommendRequestPlayErrorHandler {
    suspend operator fun invoke(error: Throwable) {
    }
}
