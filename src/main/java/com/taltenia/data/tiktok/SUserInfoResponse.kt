/*
 * Holds a parsed response with an error map and a data map, exposing the "user" entry.
 */
package com.taltenia.data.tiktok

import com.google.gson.annotations.SerializedName

data class SUserInfoResponse (
    @SerializedName("error")
    val error: Map<String, String>,

    @SerializedName("data")
    val data: Map<String, SUserInfo>,
){
    val userInfoData: SUserInfo?
        get() = data["user"]
}
