package com.taltenia.data.tiktok

import com.google.gson.annotations.SerializedName

/**
 * TikTok OAuth v2 token answer: the token on success, error and errorDescription otherwise.
 */
data class SAccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_description")
    val errorDescription: String?,
)
