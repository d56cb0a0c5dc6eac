/*
 * Share payload of description, image URL, link and title, each defaulting to empty.
 */
package com.taltenia.data

import java.io.Serializable

data class SShareData(
    val desc: String? = "",
    val imgUrl: String? = "",
    val link: String? = "",
    val title: String? = ""
) : Serializable
