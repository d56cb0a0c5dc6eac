/*
 * Holds a mutable, serializable id and name pair with a nullable select flag that defaults to
 * false.
 */
package com.taltenia.data

import java.io.Serializable

data class PlayerFlowData(
    var id: String? = "",
    var name: String? = "",
    var select: Boolean? = false
) : Serializable
