/*
 * Names the one-link result property; it is the same attributionNewData property.
 */
package com.taltenia.ui.main

internal object MainOnelinkAttributionProperty {
    val attributionNewData = SMainState::attributionNewData
}
