/*
 * Install-source labels for traces; only the string values matter outside this object, so W2A_UA
 * carries w2a_ipua.
 */
package com.taltenia.utils.constant

object TraceAdType {
    const val GG_AF_STORE = "gg_af_store"

    const val TT_STORE = "tt_store"

    const val APPLOVIN_STORE = "applovin_store"

    const val GG_STORE = "gg_store"

    const val W2A_CLIPBOARD_OlD = "w2a_clipboard_old"

    const val W2A_CLIPBOARD = "w2a_clipboard"

    const val W2A_UNIVERSALINK = "w2a_universallink"

    const val STORE = "store"

    const val W2A_UA = "w2a_ipua"

}
