/*
 * Schedules ServiceCheckerWorker as a unique periodic job every 15 minutes under one fixed name,
 * swallowing any exception thrown while building or enqueueing it.
 */
package com.taltenia.utils

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Worker 启动器
 */
object WorkerStarter {
    private const val UNIQUE_WORK_SERVICE_CHECKER = "UNIQUE_WORK_SERVICE_CHECKER"

    /**
     * 启动 ServiceChecker
     */
    fun startServiceCheckerWorker(context: Context) {
        try {
            // Fifteen minutes is WorkManager's minimum interval; using it as the flex too lets
            // each run fall anywhere within its period.
            val minute = 15L
            val periodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    ServiceCheckerWorker::class.java,
                    minute,
                    TimeUnit.MINUTES,
                    minute,
                    TimeUnit.MINUTES,
                ).build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    UNIQUE_WORK_SERVICE_CHECKER,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicWorkRequest,
                )
        } catch (_: Exception) {
        }
    }
}
