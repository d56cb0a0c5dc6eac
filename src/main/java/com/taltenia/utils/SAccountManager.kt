/*
 * Keeps the signed-in account: the user record is stored as Gson JSON under "user_info" through
 * SSharedPreferencesUtil and cached in memory on first read, while the token sits under its own
 * key and is never cached. Every getter goes through getUser, so the cache fills lazily, and every
 * write updates the cache before rewriting the whole JSON.
 */
package com.taltenia.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.taltenia.data.SUserInfo

class SAccountManager {

    companion object {
        val instance: SAccountManager by lazy {
            SAccountManager()
        }

        // Kotlin callers also use the Java form; a distinct JVM name keeps it apart from the getter.
        @JvmName("instanceOf") fun getInstance(): SAccountManager = instance
    }

    /**
     * Null means not yet read or nothing stored, so getUser repeats the preference read on each
     * call until a record parses.
     */
    private var userInfo: SUserInfo? = null
    private val TOKEN = "token"
    /**
     * Held only in memory and never persisted, so it starts at 0 whenever the object is created.
     */
    var Subscribestatus = 0

    // Property forms of the getters below (and a lower-case alias of Subscribestatus), as Kotlin
    // callers read them; the JVM names differ from the getters'.
    val user: SUserInfo? @JvmName("user") get() = getUser()
    val member: String @JvmName("member") get() = getMember()
    val token: String @JvmName("token") get() = getToken()
    val userCode: String @JvmName("userCode") get() = getUserCode()
    val coins: Int @JvmName("coins") get() = getCoins()
    val isLogin: Boolean @JvmName("isLoginNow") get() = isLogin()
    val isAutoUnlock: Boolean @JvmName("isAutoUnlockNow") get() = isAutoUnlock()
    var subscribestatus: Int
        @JvmName("subscribestatus") get() = Subscribestatus
        @JvmName("subscribestatus") set(value) { Subscribestatus = value }
    @JvmName("subscribestatusOf") fun getSubscribestatus(): Int = Subscribestatus

    /**
     * Unlike logout this keeps the token, so isLogin still reports true afterwards.
     */
    fun delUser(){
        userInfo = null
        SSharedPreferencesUtil.instance?.remove("user_info")
    }

    fun getToken(): String {
        return SSharedPreferencesUtil.instance?.getString(TOKEN, "") ?:""
    }

    /**
     * Once filled, the cache is returned as is, so JSON written to preferences by other code is
     * not seen until delUser or logout clears it.
     */
    fun getUser(): SUserInfo? {
        if (userInfo == null) {
            userInfo = Gson().fromJson(SSharedPreferencesUtil.instance?.getString("user_info"), SUserInfo::class.java)
        }
        return userInfo
    }

    fun logout() {
        userInfo = null
        SSharedPreferencesUtil.instance?.remove("user_info")
        SSharedPreferencesUtil.instance?.remove(TOKEN)

    }

    /**
     * getUser is called first so the stored record is loaded into the cache before the balance is
     * changed; with no user nothing is written.
     */
    fun saveCoins(coins: Int) {
        if (getUser() == null) {
            return
        }
        userInfo?.coinBalance = coins
        SSharedPreferencesUtil.instance?.putString("user_info", Gson().toJson(userInfo))
    }

    fun saveToken(token: String) {
        if (!TextUtils.isEmpty(token)) {
            SSharedPreferencesUtil.instance?.putString(TOKEN, token)
        }
    }

    fun saveUser(userInfo: SUserInfo?) {
        if (userInfo == null) {
            return
        }
        this.userInfo = userInfo
        SSharedPreferencesUtil.instance?.putString("user_info", Gson().toJson(this.userInfo))
    }

    /**
     * With no user, saveUser receives null and returns early, so nothing is stored.
     */
    fun setAutoUnlock(switch: Boolean) {
        getUser()?.autoLock = switch
        saveUser(getUser())

    }
    fun getCoins(): Int {
        return getUser()?.coinBalance ?: 0
    }
    fun getMember(): String{
        return getUser()?.memberId ?: ""
    }
    /**
     * With no user this returns the text "null", not an empty string, because toString is applied
     * to the null result.
     */
    fun getThirdPartId(): String {
        return getUser()?.thirdPartId.toString()
    }
    fun getThirdPartType(): String {
        return getUser()?.thirdPartType.toString()
    }
    fun getUserCode(): String {
        return getUser()?.code ?: ""
    }

    fun getUserName(): String {
        return getUser()?.memberName ?: ""
    }

    fun isAutoUnlock(): Boolean {
        return getUser()?.autoLock ?: false
    }

    /**
     * A thirdPartType of 0 or null counts as unbound; any other value counts as bound.
     */
    fun isBind(): Boolean {
        return if (getUser() == null) false else
            (userInfo?.thirdPartType ?: 0) != 0
    }

    /**
     * Only the token decides this, so a stored user record without a token is not logged in.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getToken())
    }
}
