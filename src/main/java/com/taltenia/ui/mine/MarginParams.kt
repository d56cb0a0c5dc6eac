package com.taltenia.ui.mine

/**
 * Margins of an Epoxy item in dp; the views convert them to pixels.
 */
data class MarginParams(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0,
)
