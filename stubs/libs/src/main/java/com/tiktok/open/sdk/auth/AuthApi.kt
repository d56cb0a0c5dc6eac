// Stand-in for the TikTok OpenSDK sign-in (com.tiktok.open.sdk.auth.AuthApi). There is no TikTok
// app or TikTok sign-in service here. authorize() therefore returns false (the request could not
// be sent) and answers the way the real flow answers an error: it delivers the app's redirect URI
// carrying error=app_not_installed to the activity's onNewIntent, on the main thread, so the
// app's own failure path runs. getAuthResponseFromIntent() parses any redirect URI (code, scopes,
// state, error, error_description) with android.net.Uri.
package com.tiktok.open.sdk.auth

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

class AuthApi(private val activity: Activity) {
    enum class AuthMethod { TikTokApp, ChromeTab }

    fun authorize(request: AuthRequest, authMethod: AuthMethod = AuthMethod.TikTokApp): Boolean {
        val redirect = Uri.parse(request.redirectUri).buildUpon()
            .appendQueryParameter("error", ERROR_NOT_INSTALLED)
            .appendQueryParameter("error_description", "TikTok is not available on this device.")
            .apply { request.state?.let { appendQueryParameter("state", it) } }
            .build()
        val intent = Intent(Intent.ACTION_VIEW, redirect).setClass(activity, activity.javaClass)
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing && !activity.isDestroyed) {
                Instrumentation().callActivityOnNewIntent(activity, intent)
            }
        }
        return false
    }

    fun getAuthResponseFromIntent(intent: Intent?, redirectUrl: String): AuthResponse? {
        val data = intent?.data ?: return null
        val expected = Uri.parse(redirectUrl)
        if (data.scheme != expected.scheme || data.authority != expected.authority ||
            (data.path ?: "").trimEnd('/') != (expected.path ?: "").trimEnd('/')
        ) {
            return null
        }
        if (!data.isHierarchical) return null
        val error = data.getQueryParameter("error")
        val code = data.getQueryParameter("code") ?: ""
        return AuthResponse(
            authCode = code,
            state = data.getQueryParameter("state"),
            grantedPermissions = data.getQueryParameter("scopes") ?: "",
            errorCode = if (error == null && code.isNotEmpty()) 0 else -1,
            errorMsg = data.getQueryParameter("error_description"),
            authError = error,
            authErrorDescription = data.getQueryParameter("error_description"),
        )
    }

    private companion object {
        const val ERROR_NOT_INSTALLED = "app_not_installed"
    }
}
