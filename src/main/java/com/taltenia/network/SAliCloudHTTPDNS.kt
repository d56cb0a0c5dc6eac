/*
 * Resolves hostnames for OkHttp through the Alibaba Cloud HTTPDNS service when
 * SVideoApp.enableHttpDns is set, and through the system resolver otherwise. lookup gathers the
 * IPv4 and then the IPv6 addresses from one non-blocking query. Any exception is logged and
 * swallowed. An empty list falls back to Dns.SYSTEM, so the caller gets either the HTTPDNS
 * addresses or the system answer.
 */
package com.taltenia.network

import com.alibaba.sdk.android.httpdns.RequestIpType
import com.taltenia.SVideoApp
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.SDeviceUtil
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class SAliCloudHTTPDNS : Dns {
  @Throws(UnknownHostException::class)
  override fun lookup(hostname: String): List<InetAddress> {
    if (!SVideoApp.enableHttpDns) return Dns.SYSTEM.lookup(hostname)
    return arrayListOf<InetAddress>().apply {
      try {
        // 以下参数仅为示例，请结合自己的业务场景和解析场景来设置这些参数
        // 构造解析request，携带查询时需要用到的信息，比如userId等
        val params = mapOf("s_user_code" to SAccountManager.instance.user?.code, "s_android_id" to SDeviceUtil.getAndroidId(), "s_sessionId" to SVideoApp.httpDnsService.sessionId)
        // Every hostname is queried under this same fixed cache key.
        val cacheKey = "cache_key"
        // 发起同步解析
        val result = SVideoApp.httpDnsService.getHttpDnsResultForHostSyncNonBlocking(hostname, RequestIpType.auto, params, cacheKey)
        // 从result从获取ip进行接口访问
        if (result.ips != null) {
          // IPv4 addresses go into the list ahead of IPv6 ones.
          for (ip in result.ips!!) {
            // getByName on an IP literal only parses it and makes no further DNS query.
            add(InetAddress.getByName(ip))
          }
        }
        if (result.ipv6s != null) {
          for (ip in result.ipv6s!!) {
            add(InetAddress.getByName(ip))
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
        SDebugLog.d("HttpDnsSDK", "Exception = $e")
      }
    }.ifEmpty { Dns.SYSTEM.lookup(hostname) }
  }
}
