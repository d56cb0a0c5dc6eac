/*
 * Serializable holder of two nullable string lists: subscription products and template products.
 */
package com.taltenia.data

import java.io.Serializable

data class GetAllProductInfo(
    var subscribeProducts: MutableList<String>?,
    var templateProducts: MutableList<String>?
) : Serializable
