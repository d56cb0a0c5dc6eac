/*
 * Wraps the consent SDK in one shared instance, built around the ConsentInformation from the first
 * context given to getInstance. gatherConsent is the entry call: it requests a consent info update
 * and, only when that succeeds, loads and shows the consent form if required. Each path ends in
 * one listener call carrying a FormError or null. canRequestAds and isPrivacyOptionsRequired read
 * the status that update leaves, and showPrivacyOptionsForm passes straight to the SDK.
 */
package com.taltenia.utils.ad

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Utility class to centralize interaction with the User Messaging Platform UMP SDK.
 */
class UMPManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Receives results for consent gathering complete listener.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Check if ads can be requested.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Checks if a privacy options entry point is required.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Requests a consent info update and shows the consent form if required.
     */
    fun gatherConsent(
        activity: Activity, listener: OnConsentGatheringCompleteListener
    ) {
        // Built with nothing set but the activity.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        val params =
            ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
        // The success lambda chains into form loading, while the failure lambda reports the update
        // error directly, so no form is tried after a failed update.
        consentInformation.requestConsentInfoUpdate(activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError -> listener.consentGatheringComplete(loadAndShowError) }
            }) { error -> listener.consentGatheringComplete(error) }
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity, listener
        )
    }

    companion object {

        @Volatile
        private var mInstance: UMPManager? = null

        fun getInstance(context: Context): UMPManager {
            if (mInstance == null) {
                // The second null check inside the lock, together with the volatile field, stops
                // two threads from each building an instance; contexts passed on later calls are
                // ignored.
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = UMPManager(context)
                    }
                }
            }
            return mInstance!!
        }
    }
}
