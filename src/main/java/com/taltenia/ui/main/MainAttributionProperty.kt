/*
 * Names the state property that attribution results are written to.
 */
package com.taltenia.ui.main

internal object MainAttributionProperty {
    val attributionNewData = SMainState::attributionNewData
}
