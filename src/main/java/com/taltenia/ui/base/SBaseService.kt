/*
 * Base lifecycle-aware service. onCreate runs checkNotificationPermission and then upNotification,
 * which are both empty here. Binding always returns null. When the app's task is removed, the
 * service stops itself.
 */
package com.taltenia.ui.base

import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleService

abstract class SBaseService : LifecycleService() {

    @CallSuper
    open override fun onCreate() {
        super.onCreate()
        checkNotificationPermission()
        upNotification()
    }

    open fun upNotification() {}

    private fun checkNotificationPermission() {}
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    @CallSuper
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Ends the service once the user removes the app's task.
        this.stopSelf()
    }

    @CallSuper
    open override fun onDestroy() {
        super.onDestroy()
    }

}
