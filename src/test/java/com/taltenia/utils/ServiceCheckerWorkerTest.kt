package com.taltenia.utils

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.taltenia.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start enqueues the periodic check, and each run posts a local notification. */
class ServiceCheckerWorkerTest : AppTest() {
    @Test fun thePeriodicWorkPostsANotificationWhenItRuns() {
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UNIQUE_WORK_SERVICE_CHECKER").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.cancelAll() // the first period has run at the start
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        assertEquals("Baby, I Found You", shadowOf(notifications).allNotifications.single().extras.getString("android.title"))
    }
}
