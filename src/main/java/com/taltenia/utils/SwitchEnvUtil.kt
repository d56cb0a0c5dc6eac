package com.taltenia.utils

/**
 * API environment picked on the switch-environment screen (stored as "host_mode" 1-8, in the
 * order of its radio buttons). BaseUrlInterceptor sends API requests to STANDBY_HOST when one is
 * set.
 */
object SwitchEnvUtil {

    private const val DEFAULT_API_HOST = "video-api.app.example"

    private val envHosts = mapOf(
        1 to "video-api.shortvideo.example",
        2 to "test-oversea-video-api.devhost.example",
        3 to "test01-oversea-video-api.devhost.example",
        4 to "test02-oversea-video-api.devhost.example",
        5 to "dev-oversea-video-api.devhost.example",
        6 to "pre-video-api.shortvideo.example",
        7 to "test-fallback.fallbackhost.example",
        8 to "fallback.shortvideo.example",
    )

    /**
     * Host of the chosen environment, or "" when none is chosen (the default host stays).
     */
    @JvmField
    var STANDBY_HOST: String = hostOfStoredMode()

    /**
     * Re-reads the stored host_mode.
     */
    @JvmStatic
    fun initEnv() {
        STANDBY_HOST = hostOfStoredMode()
    }

    /**
     * True for a host of this app's API (the default one or an environment's) that is not already
     * the standby host.
     */
    @JvmStatic
    fun isNewBaseHost(host: String?): Boolean =
        !host.isNullOrEmpty() && host != STANDBY_HOST &&
            (host == DEFAULT_API_HOST || envHosts.containsValue(host))

    private fun hostOfStoredMode(): String =
        envHosts[SSharedPreferencesUtil.getInstance()?.getInt("host_mode") ?: -1] ?: ""
}
