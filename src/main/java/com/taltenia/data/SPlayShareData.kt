/*
 * Holds share title, description, image URL and link as a Serializable value with nullable fields.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayShareData(
    val desc: String? = "",
    val imgUrl: String? = "",
    val link: String? = "",
    val title: String? = ""
): Serializable
