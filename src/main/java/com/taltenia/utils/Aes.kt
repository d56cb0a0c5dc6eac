package com.taltenia.utils

/**
 * Reads the request-signing salt (SHeaderInterceptor). The salt is used exactly as stored: as
 * served by the API's getAppInfo, or the SALT_KEY_VALUE constant before that. No decoding is done
 * here; a value that is null stays null.
 */
object Aes {
    @JvmStatic
    fun decrypt(value: String?): String? = value
}
