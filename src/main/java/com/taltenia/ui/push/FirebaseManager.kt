package com.taltenia.ui.push

import android.content.Context

/**
 * Push set-up once the first login has given the device a member: the FCM token is fetched and
 * saved on the server for this member.
 */
class FirebaseManager private constructor() {

    fun init(context: Context) {
        MyFirebaseMessagingService.getToken_2(context)
    }

    companion object {
        private val manager by lazy { FirebaseManager() }

        fun getInstance(): FirebaseManager = manager
    }
}
