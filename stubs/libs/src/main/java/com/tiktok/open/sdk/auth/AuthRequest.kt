// Stand-in for the TikTok OpenSDK sign-in (com.tiktok.open.sdk.auth.AuthRequest): what the app
// asks to authorize.
package com.tiktok.open.sdk.auth

data class AuthRequest(
    val clientKey: String,
    val scope: String,
    val redirectUri: String,
    val codeVerifier: String,
    val state: String? = null,
    val language: String? = null,
)
