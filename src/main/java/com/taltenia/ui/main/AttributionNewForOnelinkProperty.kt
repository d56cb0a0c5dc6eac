package com.taltenia.ui.main

/**
 * State property of AttributionNewForOnelinkAction: the OneLink result shares attributionNewData
 * with the other attribution flows.
 */
internal val AttributionNewForOnelinkProperty = MainOnelinkAttributionProperty.attributionNewData
