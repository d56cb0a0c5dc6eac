/*
 * Obtains a login token for the device: login calls requestToken only when no token is stored,
 * under a lock with a second check so that concurrent callers make one request. requestToken
 * merges the common header fields with the device id, ad id and login type, posts them as JSON to
 * /member/login and parses the reply, returning a code -1 result on any non-success. On an OK
 * code, saveTokenAndLoginInfo stores the token, login type and new-user flag in preferences;
 * otherwise login falls back to reporting whatever token is already stored.
 */
package com.taltenia.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltenia.data.ResponseData
import com.taltenia.data.SLoginData
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDeviceUtil
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.trace.STraceManager
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object DeviceLoginManager {
    private val lock = ReentrantLock()

    /**
     * 请求登录设备
     */
    @Throws(IOException::class)
    private fun requestToken(): ResponseData<SLoginData> {
        // Both header helpers take a ConcurrentHashMap; interceptorCommonHeader runs second so it
        // can refill volcanoDeviceId if initCommonHeader left it empty.
        val loginParams: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        initCommonHeader(loginParams)
        interceptorCommonHeader(loginParams)
        loginParams["equipmentId"] = SDeviceUtil.getAndroidId()
        loginParams["adId"] = SSharedPreferencesUtil.getInstance()?.getString("ga_id", "null") ?: "null"
        // Defaults to "1"; after a token is saved it becomes "2", so later requests send that
        // value instead.
        loginParams["loginType"] = SSharedPreferencesUtil.getInstance()?.getString("isLoginType", "1") ?: "1"
        val gson = Gson()
        val data: String = gson.toJson(loginParams)
        val mediaType: MediaType = "application/json".toMediaType()
        val body: RequestBody = data.toRequestBody(mediaType)
        val request: Request = Request.Builder()
            .url((System.getProperty("valderen.api.url")?.trimEnd('/') ?: "https://api.shortvideo.example") + "/member/login")
            .post(body)
            .build()
        val response = FirebasePerfOkHttpClient.execute(SRetrofitance.client.newCall(request))
        // use closes the response even when the parsed body is returned from inside the block.
        response.use {
        if (response.isSuccessful) {
            response.body?.string()?.takeIf { it.isNotEmpty() }?.let {
                val type: Type = object : TypeToken<ResponseData<SLoginData?>?>() {}.type
                return gson.fromJson(it, type)
            }
        }
        }
        // Reached on an HTTP error status or an empty or missing body.
        val loginData = SLoginData(-1, "")
        return ResponseData(loginData, -1, "")
    }

    private fun saveTokenAndLoginInfo(body: ResponseData<SLoginData>) {
        val accessToken: String? = body.data?.token
        if (!accessToken.isNullOrEmpty()) { // 获取token，做之后的事情
            SAccountManager.getInstance().saveToken(accessToken) // 存本地
            SSharedPreferencesUtil.getInstance()
                ?.putString("isLoginType", "2") // 设备登录成功
        }
        // 保存登录方式
        if (body.data?.loginType != null) {
            SSharedPreferencesUtil.getInstance()?.putString("loginType", body.data?.loginType)
        }
        // 保存是否为新用户
        if (body.data?.isNewUser != null) {
            SSharedPreferencesUtil.getInstance()
                ?.putBoolean("IS_NEW_USER", body.data?.isNewUser == 1)
        }
    }

    fun login(): ResponseData<SLoginData> {
        if (isTokenEmpty()) {
            lock.lock()
            try {
                // Rechecked after taking the lock: a caller that waited while another thread
                // logged in finds the token and skips the request.
                if (isTokenEmpty()) {
                    val body = requestToken()
                    STraceManager.traceEvent(
                        "requestToken",
                        mapOf("message" to body.msg.toString(), "code" to body.code.toString())
                    )
                    if (body.code == SApiCode.OK) {
                        saveTokenAndLoginInfo(body)
                        return body
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                lock.unlock()
            }
        }
        // Reached when a token existed, or login failed or threw; this reports code -1 when the
        // stored token is empty.
        val token: String = SAccountManager.getInstance().getToken()
        val data = SLoginData(-1, token)
        return ResponseData(data, if (token.isEmpty()) -1 else 0, "")

    }

    /**
     * 判断token是否为空
     */
    private fun isTokenEmpty(): Boolean {
        val token: String = SAccountManager.getInstance().getToken()
        return token.isEmpty() // true token为空，false token不为空
    }

}
