package com.taltenia.ui.setting

import com.taltenia.data.SLoginData
import com.taltenia.network.DeviceLoginManager
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.runBlocking

/**
 * Server-side set-up for the account tests: real Google sign-in can't run here, so a Google link
 * is made with the same bind call (and fields) the login screen sends after one.
 */
object Accounts {
    fun bindGoogle(id: String, nick: String = "Tester"): SLoginData = runBlocking {
        SRetrofitance.androidAPI.bind("google", mapOf("thirdPartId" to id, "thirdType" to "1",
            "nickName" to nick, "email" to "", "headImage" to "", "loginGuideType" to "-1"))
    }.data!!

    /** Deletes the account linked to id on the server, so later tests on this device don't see it as earlier assets. */
    fun forget(id: String) {
        SAccountManager.instance.logout()
        DeviceLoginManager.login()
        val token = bindGoogle(id).token!!
        SAccountManager.instance.logout()
        SAccountManager.instance.saveToken(token)
        runBlocking { SRetrofitance.androidAPI.deleteAccount(hashMapOf()) }
        SAccountManager.instance.logout()
    }
}
