// Stand-in for the TikTok OpenSDK sign-in (com.tiktok.open.sdk.auth.utils.PKCEUtils): PKCE code
// verifier and challenge (RFC 7636) made with java.security.
package com.tiktok.open.sdk.auth.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object PKCEUtils {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    fun generateCodeVerifier(): String {
        val random = SecureRandom()
        return buildString { repeat(64) { append(CHARS[random.nextInt(CHARS.length)]) } }
    }

    fun generateCodeChallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
