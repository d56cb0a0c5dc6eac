package com.taltenia.network

import com.taltenia.AppTest
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The silent device login gets a token, stores it and sends it on the next request. */
class DeviceLoginTest : AppTest() {
    @Test fun loginStoresTheTokenAndTheNextRequestCarriesIt() {
        SAccountManager.instance.logout()
        val body = DeviceLoginManager.login()
        assertEquals(0, body.code)
        val token = SAccountManager.instance.getToken()
        assertTrue(token.isNotEmpty())
        assertEquals(token, body.data?.token)
        // The server answers a request without a known token with 10000/10001, so code 0 means
        // the stored token went out with it.
        assertEquals(0, runBlocking { SRetrofitance.androidAPI.getUserInfo(hashMapOf()) }.code)
        // Requests carry the app's version code: the server's latest (10380003), so no update is due.
        assertEquals(0, runBlocking { SRetrofitance.androidAPI.checkUpdate(hashMapOf()) }.data?.update_type)
    }

    @Test fun aSecondLoginReusesTheStoredToken() {
        DeviceLoginManager.login()
        val token = SAccountManager.instance.getToken()
        assertTrue(token.isNotEmpty())
        assertEquals(token, DeviceLoginManager.login().data?.token)
    }
}
