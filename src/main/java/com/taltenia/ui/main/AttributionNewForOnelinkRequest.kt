package com.taltenia.ui.main

/**
 * Request of AttributionNewForOnelinkAction: the OneLink body is posted as given, like
 * MainOnelinkAttributionRequest (no device fields are added).
 */
internal suspend fun AttributionNewForOnelinkRequest(body: Map<String, String>) =
    MainOnelinkAttributionRequest(body.toMutableMap())()
