/*
 * Single-argument function on SRecommendState whose empty body leaves the state untouched.
 */
package com.taltenia.ui.recommend

import kotlin.jvm.internal.Lambda

internal object SRecommendInvalidateLambda : Lambda<Unit>(1), Function1<SRecommendState, Unit> {
    override fun invoke(state: SRecommendState) {
    }
}
