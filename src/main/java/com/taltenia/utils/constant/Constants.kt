/*
 * Shared values: date formatters, notification channel ids and a default page size.
 */
package com.taltenia.utils.constant

import java.text.SimpleDateFormat
import java.util.Locale

object Constants {

    val dateFormat: SimpleDateFormat by lazy {
        // Created lazily on first use; Locale.ENGLISH keeps output independent of the device
        // locale.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    }

    val dateFormatDay: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    const val channelIdDownload = "channel_download"
    const val channelIdPush = "channel_push"

    const val DEFAULT_PAGE_SIZE = 20
}
