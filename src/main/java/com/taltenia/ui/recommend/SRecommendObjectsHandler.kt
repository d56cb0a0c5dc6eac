/*
 * Suspending handler for a list of recommend items; its empty body does nothing.
 */
package com.taltenia.ui.recommend

import com.taltenia.data.SRecommendItem

internal object SRecommendObjectsHandler {
    suspend operator fun invoke(objects: List<SRecommendItem>) {
    }
}
