/*
 * Before every request except a URL ending in "/member/login", runs DeviceLoginManager.login().
 * Failures go to Crashlytics, and the request proceeds either way.
 */
package com.taltenia.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor : Interceptor {

  private fun needInterceptor(request: Request): Boolean {
    // The login call is excluded, so it does not trigger another login.
    return !request.url.toString().endsWith("/member/login")
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    try {
      if (needInterceptor(request)) {
        DeviceLoginManager.login()
      }
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
    return chain.proceed(request)
  }
}
