package com.taltenia

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Started by SwitchEnvActivity just before it ends the process: opens the app's launch screen again
 * in a new task and finishes.
 */
class RestartActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }
}
