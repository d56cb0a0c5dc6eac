package com.taltenia.ui.setting

import android.text.format.Formatter
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.taltenia.network.SApiCode
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SAccountManager
import kotlinx.coroutines.Dispatchers
import splitties.init.appCtx
import java.io.File

class SSettingViewModel(initialState: SSettingState) : MavericksViewModel<SSettingState>(initialState) {

    /**
     * Turns auto-unlock (coins spent on locked episodes without asking) on or off on the server;
     * the stored user follows once the server accepts it.
     */
    fun changeAutoUnlockState(autoUnlock: Boolean) = withState {
        if (it.setAutoUnlock is Loading) return@withState
        suspend {
            val map = HashMap<String, String>()
            map["autoLock"] = if (autoUnlock) "1" else "0"
            SRetrofitance.androidAPI.enableAutoUnlock(map)
        }.execute(Dispatchers.IO, SSettingState::setAutoUnlock) {
            if (it is Success && it().code == SApiCode.OK) {
                SAccountManager.instance.setAutoUnlock(autoUnlock)
            }
            copy(setAutoUnlock = it)
        }
    }

    /**
     * Signs the bound account out on the server; SSettingFragment clears the local data and posts
     * "accountCancellation" when it succeeds.
     */
    fun logout() = withState {
        if (it.logout is Loading) return@withState
        suspend {
            SRetrofitance.androidAPI.logout()
        }.execute(Dispatchers.IO, SSettingState::logout) { copy(logout = it) }
    }

    fun getCacheSize() {
        suspend { cacheSizeText() }.execute(Dispatchers.IO) { copy(cacheSize = it() ?: cacheSize) }
    }

    /** Empties the app's cache folders, then shows the new size. */
    fun delCache() {
        suspend {
            cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
            cacheSizeText()
        }.execute(Dispatchers.IO) { copy(cacheSize = it() ?: cacheSize) }
    }

    private fun cacheDirs(): List<File> = listOfNotNull(appCtx.cacheDir, appCtx.externalCacheDir)

    private fun cacheSizeText(): String =
        Formatter.formatShortFileSize(appCtx, cacheDirs().sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } })
}
