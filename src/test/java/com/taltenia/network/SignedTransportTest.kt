package com.taltenia.network

import com.taltenia.AppTest
import com.taltenia.SVideoApp
import com.taltenia.ui.main.SMainModel
import com.taltenia.ui.main.SMainState
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.SwitchEnvUtil
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Signed requests are accepted with the salt from getAppInfo; failover to a backup host. */
class SignedTransportTest : AppTest() {
    private val prefs get() = SSharedPreferencesUtil.getInstance()!!

    @Test fun signedTaskCallPassesWithTheServedSaltAndFailsWithAnother() {
        DeviceLoginManager.login()
        // Removing the salt first means the wait below passes only once getAppInfo has fetched and
        // stored a fresh one.
        prefs.remove(SHeaderInterceptor.SALT_KEY)
        SMainModel(SMainState()).getAppInfo()
        assert(waitFor { prefs.getString(SHeaderInterceptor.SALT_KEY, null) != null })
        val done = mapOf("memberTaskId" to "1", "type" to "1")
        assertNotEquals(403, runBlocking { SRetrofitance.androidAPI.taskDone(done) }.code)
        // A salt the server did not issue must turn the same call into a 403.
        prefs.putString(SHeaderInterceptor.SALT_KEY, "another salt")
        assertEquals(403, runBlocking { SRetrofitance.androidAPI.taskDone(done) }.code)
    }

    @Test fun aChosenEnvironmentSendsRequestsToItsHost() {
        prefs.putInt("host_mode", 2) // as the switch-environment screen stores "test"
        SwitchEnvUtil.initEnv()
        try {
            var host = ""
            // This interceptor records the host the request reached and answers the request
            // itself, so no network call is made and only the host rewriting is checked.
            val client = SRetrofitance.client.newBuilder().addInterceptor { chain ->
                host = chain.request().url.host
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build()
            client.newCall(Request.Builder().url("https://video-api.app.example/app/info").build()).execute().close()
            assertEquals("test-oversea-video-api.devhost.example", host)
        } finally {
            prefs.remove("host_mode")
            SwitchEnvUtil.initEnv()
        }
    }

    @Test fun aHostThatCannotBeReachedFallsOverToTheBackupHost() {
        SVideoApp.changeHost = true
        SVideoApp.retryNum = 1
        val backup = SNetworkUtils.domainMap.getValue(1)
        val client = OkHttpClient.Builder().addInterceptor(SResponseInterceptor()).dns(object : Dns {
            override fun lookup(hostname: String) =
                if (hostname == backup) listOf(InetAddress.getLoopbackAddress()) else throw UnknownHostException(hostname)
        }).build()
        val url = server.url().replace("127.0.0.1", "primary.invalid") + "/app/info"
        client.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(backup, it.request.url.host)
            assertEquals(200, it.code)
        }
    }
}
