/*
 * Keeps two ad unit ids in LiveData and copies each into a static field on the matching ad
 * utility. It also sends client events to the backend in the background. Errors from that request
 * are sent to Crashlytics, not to the caller.
 */
package com.taltenia.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltenia.network.SRetrofitance
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.ad.SAppOpenAdUtil
import com.taltenia.utils.ad.SInterstitialAdUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SMainViewModel : ViewModel() {
    private val mutableInterAd = MutableLiveData<String>()
    private val mutableOpenAd = MutableLiveData<String>()
    val interAdUnitId: LiveData<String> get() = mutableInterAd
    val openAdUnitId: LiveData<String> get() = mutableOpenAd

    fun setInterAdUnitId(id: String) {
        mutableInterAd.value = id
        // Copying the id here lets the utility read it without observing the LiveData.
        SInterstitialAdUtil.interUnitAd = id
    }

    fun setOpenAdUnitId(id: String) {
        mutableOpenAd.value = id
        SAppOpenAdUtil.openUnitAd = id
    }

    fun reportClientEvent(type: String) {
        // GlobalScope is not tied to this ViewModel, so clearing the ViewModel does not cancel the
        // request.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val reported = SRetrofitance.androidAPI.postClientEvent(type)
                SDebugLog.d("reportClientEvent", "${reported.data}")
            } catch (e: Throwable) {
                // A suppressed marker exception adds a fixed location label to the Crashlytics
                // report.
                e.addSuppressed(Exception("SMainViewModel line 42"))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
