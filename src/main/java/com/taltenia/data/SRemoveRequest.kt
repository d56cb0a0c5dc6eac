/*
 * Serializable holder for a list of content ids, null until set.
 */
package com.taltenia.data

import java.io.Serializable

class SRemoveRequest : Serializable {
    var contentIdList: List<String>? = null
}
