package com.taltenia.ui.home

import com.taltenia.data.SignRowData

/**
 * Maps a sign row to its name for the trace properties; missing names become empty.
 */
private object SHomeTracePropName : (SignRowData) -> CharSequence {
    /**
     * As a function object, it can be passed wherever a (SignRowData) -> CharSequence is expected.
     */
    override fun invoke(it: SignRowData): CharSequence {
        return it.name ?: ""
    }
}

internal fun traceCategoryName(it: SignRowData): CharSequence = SHomeTracePropName(it)
