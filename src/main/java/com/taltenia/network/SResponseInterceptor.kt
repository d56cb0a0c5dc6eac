/*
 * Wraps each call with host failover, error tracing, session-expiry handling and cache headers.
 * When host switching is on and the network is up, a retryable failure is retried, and the host is
 * moved to backup entries of SNetworkUtils.domainMap after each block of retryNum attempts. The
 * body is then buffered and parsed as SEmptyDataResponse to update subscription state and to log
 * out on an expired token. Offline, the raw response is returned with a toast, and any escaped
 * throwable is recorded to Crashlytics.
 */
package com.taltenia.network

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SVideoApp
import com.taltenia.data.SEmptyDataResponse
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.trace.STraceManager
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import splitties.init.appCtx

class SResponseInterceptor : Interceptor {

  /**
   * Time of the last forced logout; read and written only inside synchronized(this).
   */
  private var lastToLoginTime = 0L

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    var request = chain.request()
    var response: Response? = null
    try {
      if (SVideoApp.changeHost && SNetworkUtils.isAvailable) {
        // key into SNetworkUtils.domainMap; switches to the next backup host after every retryNum failed attempts
        var hostIndex = 0
        var exceptionCode = 0
        // Example with retryNum = 2: i 0–1 use the original host, i 2–3 use domainMap[1] and i 4–5
        // use domainMap[2].
        for (i in 0 until SVideoApp.retryNum * 3) {
          try {
            val previous = response
            response = if (hostIndex > 0) {
              val redirectHost = SNetworkUtils.domainMap.get(hostIndex)
              if (null == redirectHost) {
                chain.proceed(request)
              } else {
                var nueURL: HttpUrl = request.url
                nueURL = nueURL.newBuilder().host(redirectHost as String).build()
                // The rebuilt request replaces the variable, so later attempts and the final
                // fallback use the backup host.
                request = request.newBuilder().url(nueURL).build()
                chain.proceed(request).apply {
                  STraceManager.serverEventChangeHost("" + exceptionCode)
                }
              }
            } else {
              chain.proceed(request)
            }
            // The superseded attempt's response is closed once a new one arrives, which releases
            // its connection.
            previous?.close()
            // Only 4xx/5xx codes other than 400, 403, 404, 501 and 504 lead to another attempt;
            // any other code ends the loop with this response.
            if (response.code in 400..599 && response.code != 504 && response.code != 403 && response.code != 404 && response.code != 400 && response.code != 501) {
              exceptionCode = response.code
            } else {
              break
            }
          } catch (e: SocketTimeoutException) {
            exceptionCode = -1001
          } catch (e: UnknownHostException) {
            exceptionCode = -1003
          } catch (e: Exception) {
            // Errors other than a timeout or an unknown host end the loop at once with no host
            // switch.
            break
          }
          when (i) {
            SVideoApp.retryNum - 1 -> {
              hostIndex = 1
            }
            SVideoApp.retryNum * 2 - 1 -> {
              hostIndex = 2
            }
          }
        }
        // Reached when every attempt threw, so one last direct call is made.
        if (response == null) {
          response = chain.proceed(request)
        }
      } else {
        response = chain.proceed(request)
      }

      response?.let {
        // Maps the encoded path to the host that actually served it, for example "/play/play" to
        // the backup host after a switch.
        SVideoApp.requestUrl[it.request.url.encodedPath] = request.url.host
        try {
          if (!it.request.url.toString().contains("/tracking/report")) {
            if (!it.isSuccessful) {
              STraceManager.traceErrorInfo(it.code.toString(), it.message, "network", it.request.url.toString())
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }
      if (SNetworkUtils.isAvailable) {
        val originalResponse = response!!
        val source = originalResponse.body?.source()
        // Requesting Long.MAX_VALUE bytes buffers the whole body, so the clone below reads a copy
        // and the body stays readable downstream.
        source?.request(Long.MAX_VALUE) // Buffer the entire body
        val buffer = source?.buffer
        val contentType: MediaType? = originalResponse.body?.contentType()
        val charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
        try {
          val string = buffer?.clone()?.readString(charset)
          val response = Gson().fromJson(string, SEmptyDataResponse::class.java)
          val subscribeStatus = response.memberSubscribeStatus
          if (subscribeStatus != null) {
            SAccountManager.instance.subscribestatus = subscribeStatus.toInt()
          }
          //vip订阅相关
          val url = chain.request().url.toString()
          if (url.contains("getContentChapterVideoInfo") || url.contains("/play/play") || url.contains("/product/List")) {
            if (response.code == SApiCode.OK) {
              val userCode = SAccountManager.instance.user?.code
              // subscribestatus was already set from this same response above, so when nothing is
              // stored the default equals the new status.
              val vip_code = SSharedPreferencesUtil.instance?.getString("vip_code", userCode + SAccountManager.instance.subscribestatus) ?: (userCode + SAccountManager.instance.subscribestatus)
              // Example: userCode "u7", stored "u71" and a new status of 0 means the membership
              // lapsed, so the flag "vip_mature_show" + "u7" is set.
              if (vip_code == userCode + "1" && response.memberSubscribeStatus?.toInt() == 0)
                SSharedPreferencesUtil.instance?.putBoolean("vip_mature_show" + SAccountManager.instance.user?.code, true)

              SSharedPreferencesUtil.instance?.putString("vip_code", userCode + response.memberSubscribeStatus)
            }
          }
          //session过期——————————————————————————————————————
          if (response.code == SApiCode.TOKEN_EXPIRED || response.code == SApiCode.TOKEN_UN_EXIST) {
            synchronized(this) {
              // Several responses that report an expired token at about the same time trigger only
              // one logout and one "login" event per second.
              if (System.currentTimeMillis() - lastToLoginTime > 1000) {
                lastToLoginTime = System.currentTimeMillis()
                SAccountManager.instance.logout()
                LiveEventBus.get<Int>("login").post(response.code)
              }
            }
          }
          //session过期————————————————————————————————————— end
        } catch (e: Exception) {
          e.printStackTrace()
        }
        val cacheControl = request.cacheControl
        val cacheControlStr = cacheControl.toString()
        if (TextUtils.isEmpty(cacheControlStr)) {
          return originalResponse.newBuilder()
            .header("Cache-Control", "no-cache")
            .removeHeader("Pragma")
            .build()
        } else {
          return originalResponse
            .newBuilder()
            .header("Cache-Control", cacheControlStr)
            .removeHeader("Pragma")
            .build()
        }
      } else {
        // Offline, the unmodified response is returned, with no toast for report endpoints.
        if (!request.url.toString().contains("/tracking/report") && !request.url.toString().contains("/view/report")) appCtx.toastOnUi(AppLanguageUtils.netError)
      }
      return response!!
    } catch (e: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }

    // After a recorded throwable, the existing response is returned, or the request is sent once
    // more if none exists.
    return response ?: chain.proceed(request)

  }
}
