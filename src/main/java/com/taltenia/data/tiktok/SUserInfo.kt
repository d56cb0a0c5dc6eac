package com.taltenia.data.tiktok

import com.google.gson.annotations.SerializedName

/**
 * A TikTok user's basic profile (Display API user.info.basic fields).
 */
data class SUserInfo(
    @SerializedName("open_id")
    val openId: String?,
    @SerializedName("display_name")
    val nickName: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
)
