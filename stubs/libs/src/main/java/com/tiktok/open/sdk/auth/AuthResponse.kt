// Stand-in for the TikTok OpenSDK sign-in (com.tiktok.open.sdk.auth.AuthResponse): the result that
// comes back on the redirect URI.
package com.tiktok.open.sdk.auth

data class AuthResponse(
    val authCode: String,
    val state: String?,
    val grantedPermissions: String,
    val errorCode: Int,
    val errorMsg: String?,
    val authError: String?,
    val authErrorDescription: String?,
) {
    val isSuccess: Boolean get() = errorCode == 0 && authCode.isNotEmpty()
}
