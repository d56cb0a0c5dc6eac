package com.taltenia.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NoticePermissionUtil {

    /**
     * Whether the user allows this app's notifications.
     */
    fun isNotifyEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
