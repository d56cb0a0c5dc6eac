/*
 * Keeps install-attribution values (channel number, media child, child time and first app
 * language) in SSharedPreferencesUtil under fixed keys, behind one lazily created singleton. Save
 * methods ignore empty input, getters fall back to the default channel or an empty string when the
 * store or key is absent, and clearAttribution resets every value.
 */
package com.taltenia.utils

import android.text.TextUtils
import kotlin.LazyThreadSafetyMode

class SAttributionManager {
    companion object {
        /**
         * Created on first access under a lock; getInstance returns this same object and is
         * exposed to Java as instanceOf.
         */
        val instance: SAttributionManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SAttributionManager()
        }

        @JvmName("instanceOf") fun getInstance(): SAttributionManager = instance
    }

    private val customChannel = "google00000001" // 默认渠道号
    private val mChannel = "channel" // 渠道号key
    private val mediaChld = "mediaChld"
    private val chIdTime = "chIdTime"
    private val firstAppLanguage = "firstAppLanguage" // 首次使用app语言

    fun getChannelNo(): String {
        val share = SSharedPreferencesUtil.getInstance()
        return share?.getString(mChannel, customChannel) ?: customChannel
    }

    fun saveChannelNo(channelNo: String) {
        // Only the first non-empty channel after a reset is kept: with the default stored, saving
        // "x" writes it, and a later save of "y" is ignored because the stored value is no longer
        // the default.
        if (!TextUtils.isEmpty(channelNo) && getChannelNo() == customChannel) {
            val share = SSharedPreferencesUtil.getInstance()
            share?.putString(mChannel, channelNo)
        }
    }

    fun getMediaChild(): String {
        val share = SSharedPreferencesUtil.getInstance()
        val newPkg = share?.getString(mediaChld)
        return newPkg ?: ""
    }

    fun saveMediaChild(newPkg: String) {
        if (!TextUtils.isEmpty(newPkg)) {
            val share = SSharedPreferencesUtil.getInstance()
            share?.putString(mediaChld, newPkg)
        }
    }

    fun getChildTime(): String {
        val share = SSharedPreferencesUtil.getInstance()
        val childTime = share?.getString(chIdTime)
        return childTime ?: ""
    }

    fun saveChildTime(childTime: String) {
        if (!TextUtils.isEmpty(childTime)) {
            val share = SSharedPreferencesUtil.getInstance()
            share?.putString(chIdTime, childTime)
        }
    }

    fun saveFirstAppLanguage(languge: String) {
        if (!TextUtils.isEmpty(languge)) {
            val share = SSharedPreferencesUtil.getInstance()
            share?.putString(firstAppLanguage, languge)
        }
    }

    fun getFirstAppLanguage(): String {
        val share = SSharedPreferencesUtil.getInstance()
        val language = share?.getString(firstAppLanguage)
        return language ?: ""
    }

    /**
     * Writes the default channel and empty strings, so getters return what they give when nothing
     * was saved, and saveChannelNo accepts a new channel again.
     */
    fun clearAttribution() {
        val share = SSharedPreferencesUtil.getInstance()
        share?.putString(mChannel, customChannel)
        val share1 = SSharedPreferencesUtil.getInstance()
        share1?.putString(mediaChld, "")
        val share2 = SSharedPreferencesUtil.getInstance()
        share2?.putString(chIdTime, "")
        val share3 = SSharedPreferencesUtil.getInstance()
        share3?.putString(firstAppLanguage, "")
    }


}
