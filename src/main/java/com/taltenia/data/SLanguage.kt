/*
 * Serializable pair of mutable, nullable strings, both defaulting to empty.
 */
package com.taltenia.data

import java.io.Serializable

data class SLanguage(
    var languageCode: String? = "",
    var language: String? = ""
) : Serializable
