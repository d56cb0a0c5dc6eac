package com.taltenia

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper

/**
 * The Application as Robolectric runs it (it takes Test + the manifest's class). Robolectric runs no
 * content provider, so this first does the part of the manifest's androidx.startup provider that the
 * app's start needs: WorkManager, here its test instance (periodic work runs when a test meets its period).
 */
class TestSVideoApp : SVideoApp() {
    override fun onCreate() {
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        super.onCreate()
    }
}
