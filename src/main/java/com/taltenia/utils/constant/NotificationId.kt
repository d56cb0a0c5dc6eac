/*
 * Distinct notification ids; reposting with one id replaces that notification.
 */
package com.taltenia.utils.constant

object NotificationId {
    const val Download = 100
    const val DownloadService = 101
}
