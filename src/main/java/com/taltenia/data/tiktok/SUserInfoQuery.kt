/*
 * Both requests go through call, which enqueues them on OkHttp, parses the JSON body with Gson
 * into the requested class and posts the outcome to a main-thread Handler. The public methods then
 * recheck the parsed reply, so a body that parses but reports failure reaches the caller as an
 * error string, never as a result.
 */
package com.taltenia.data.tiktok

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * TikTok Login Kit (OAuth v2) calls made once the TikTok app has returned an auth code: the code is
 * exchanged for an access token, which then reads the user's basic profile. Each callback runs on
 * the main thread with either a result or an error message.
 */
object SUserInfoQuery {
    private const val CLIENT_KEY = "YOUR_TIKTOK_CLIENT_KEY"
    private const val CLIENT_SECRET = "YOUR_TIKTOK_CLIENT_SECRET"
    private const val API = "https://open.tiktokapis.com/v2"
    private val client by lazy { OkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getAccessToken(
        code: String,
        redirectUri: String,
        codeVerifier: String,
        callback: (SAccessTokenResponse?, String?) -> Unit
    ) {
        // Form-encoded body; under PKCE, code_verifier must match the challenge sent with the
        // authorization request, or the exchange fails.
        val body = FormBody.Builder()
            .add("client_key", CLIENT_KEY)
            .add("client_secret", CLIENT_SECRET)
            .add("code", code)
            .add("grant_type", "authorization_code")
            .add("redirect_uri", redirectUri)
            .add("code_verifier", codeVerifier)
            .build()
        val request = Request.Builder().url("$API/oauth/token/").post(body).build()
        call(request, SAccessTokenResponse::class.java) { res, err ->
            when {
                err != null -> callback(null, err)
                // A reply without a token counts as an error even though it parsed. The message
                // prefers errorDescription, then error, then a fixed text; for example, error
                // "invalid_grant" with no description yields "invalid_grant".
                res?.accessToken.isNullOrEmpty() -> callback(null, res?.errorDescription ?: res?.error ?: "no access token")
                else -> callback(res, null)
            }
        }
    }

    /** authorization is "<token type> <access token>". */
    fun getUserInfo(authorization: String, callback: (SUserInfo?, String?) -> Unit) {
        val request = Request.Builder()
            .url("$API/user/info/?fields=open_id,avatar_url,display_name")
            .header("Authorization", authorization)
            .build()
        call(request, SUserInfoResponse::class.java) { res, err ->
            val user = res?.userInfoData
            when {
                err != null -> callback(null, err)
                // Success needs the error object's code to be "ok" and a user to be present. A
                // missing error object also fails, since null is not "ok".
                res?.error?.get("code") != "ok" || user == null -> callback(null, res?.error?.get("message") ?: "no user info")
                else -> callback(user, null)
            }
        }
    }

    private fun <T> call(request: Request, type: Class<T>, result: (T?, String?) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { result(null, e.toString()) }
            }

            // Runs for any HTTP status, and the status is not checked, so a non-2xx reply whose
            // body parses is still passed on as a result.
            override fun onResponse(call: Call, response: Response) {
                val parsed = try {
                    response.use { Gson().fromJson(it.body?.string(), type) }
                } catch (e: Exception) {
                    // A null, unreadable or malformed body becomes null and is reported below by
                    // status code alone, e.g. "HTTP 500".
                    null
                }
                mainHandler.post {
                    if (parsed == null) result(null, "HTTP ${response.code}") else result(parsed, null)
                }
            }
        })
    }
}
