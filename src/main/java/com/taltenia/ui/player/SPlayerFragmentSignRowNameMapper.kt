/*
 * Turns a sign row into display text, empty when its name is null.
 */
package com.taltenia.ui.player

import com.taltenia.data.SignRowData

internal val SignRowNameMapper: (SignRowData) -> CharSequence = {
    it.name ?: ""
}
