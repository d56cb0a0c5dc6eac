/*
 * Wraps a nullable, mutable list of Records, so callers must handle both null and empty.
 */
package com.taltenia.data

import java.io.Serializable

data class QueryThirdPartAssetsBean(
    var records: MutableList<Records>?
) : Serializable
