/*
 * Gives one shared, lazily built reader over the private "s_sp_all" preferences file of the
 * application context; only string reads are exposed.
 */
package com.taltenia.utils

import android.content.Context
import android.content.SharedPreferences
import splitties.init.appCtx

/**
 * Plain SharedPreferences store kept apart from the MMKV one in SSharedPreferencesUtil.
 */
class SSharedPreferencesUtilAll private constructor(private val sp: SharedPreferences) {

    fun getString(key: String?, defValue: String?): String? = sp.getString(key, defValue)

    companion object {
        private const val NAME = "s_sp_all"

        @Volatile
        private var instance: SSharedPreferencesUtilAll? = null

        @JvmStatic
        fun getInstance(): SSharedPreferencesUtilAll = instance ?: synchronized(this) {
            // Checked again under the lock so a thread that waited does not build a second
            // instance.
            instance ?: SSharedPreferencesUtilAll(
                appCtx.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
