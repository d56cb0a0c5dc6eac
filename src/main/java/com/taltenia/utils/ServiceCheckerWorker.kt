/*
 * WorkManager job that, each time it runs, calls createRemoteViews on a SendNotificationUtil built
 * from two fixed strings and two nulls, then returns success.
 */
package com.taltenia.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taltenia.ui.push.SendNotificationUtil

class ServiceCheckerWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        SendNotificationUtil(
            "Baby, I Found You",
            "KjdfhaksdjhfjkahdskjfhdsdjsahfjKjdfhaksdjhfjkahdskjfhdsdjs",
            null, null
        ).createRemoteViews()
        return Result.success()
    }
}
