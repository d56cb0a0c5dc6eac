/*
 * Serializable app update response holder; every field is nullable with no default value.
 */
package com.taltenia.data

import java.io.Serializable

data class SAppUpdateResp(
    val description: String?,
    val isForceUpdate: Boolean?,
    val md5: String?,
    val update_type: Int?,
    val url: String?,
    val version: String?,
    val version_name: String?,
):Serializable
