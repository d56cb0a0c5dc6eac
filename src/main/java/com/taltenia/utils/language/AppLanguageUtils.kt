package com.taltenia.utils.language

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import java.util.Locale
import splitties.init.appCtx

/**
 * The app language: the code picked in the language setting (or given by attribution), kept in the
 * app's prefs under "appLanguage"; the system language until one is picked. Activities wrap their
 * base context with it.
 */
object AppLanguageUtils {
    private const val APP_LANGUAGE = "appLanguage"

    /** The network-error toast in the app language (the application context keeps the system one). */
    val netError: String
        get() = attachBaseContext(appCtx)!!.getString(R.string.s_net_error)

    /** Normalised by Locale, so it equals what getActivityLanguage reads after attachBaseContext. */
    @JvmStatic
    fun getAppLanguage(): String {
        val language = SSharedPreferencesUtil.getInstance()?.getString(APP_LANGUAGE)
        return if (language.isNullOrEmpty()) getSystemLanguage() else Locale(language).language
    }

    /** The app language as the BCP 47 tag sent to the server. */
    fun getAppLanguageService(): String = Locale(getAppLanguage()).toLanguageTag()

    fun getSystemLanguage(): String = Resources.getSystem().configuration.locales[0].language

    fun getActivityLanguage(resources: Resources): String = resources.configuration.locales[0].language

    fun setAttributionLanguage(language: String?) {
        if (!language.isNullOrEmpty()) {
            SSharedPreferencesUtil.getInstance()?.putString(APP_LANGUAGE, language)
        }
    }

    fun attachBaseContext(context: Context?): Context? {
        if (context == null) return null
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(getAppLanguage()))
        return context.createConfigurationContext(config)
    }
}
