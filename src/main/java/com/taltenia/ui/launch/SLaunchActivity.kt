/*
 * Launch screen that, on API 31 and above, asks for the notification permission when it is
 * missing, then opens SMainActivity and closes itself. Whether the request is granted, denied or
 * not made, an AppLog profile is set and skip() runs, so launch always moves forward. skip()
 * passes the launch intent's extras on to SMainActivity and opens it without a transition
 * animation. When started with "from" equal to "openAds", it does not navigate; it waits for a
 * "show_launch" event and then finishes.
 */
package com.taltenia.ui.launch

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.bytedance.applog.AppLog
import com.taltenia.SMainActivity
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.utils.CheckPermission
import com.taltenia.utils.observeEvent
import com.taltenia.utils.trace.STraceCmData
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.databinding.SActivityLaunchBinding

class SLaunchActivity : SBaseActivity<SActivityLaunchBinding>() {
    private fun checkPermission() {
        // Below API 31 no prompt is shown and the app goes straight to the main screen.
        if (Build.VERSION.SDK_INT < 31) {
            skip()
            return
        }
        val checkPermission = CheckPermission
        if (!checkPermission.isGranted(this, checkPermission.stringsNotifications)) {
            checkPermission.requestXXPermissions(
                this,
                checkPermission.stringsNotifications,
                object : CheckPermission.PermissionListener {
                    // All three callbacks do the same thing, and any AppLog error is swallowed so
                    // that skip() still runs.
                    override fun onFailed(context: Context?, deniedList: List<String?>?) {
                        try {
                            AppLog.profileSet(STraceCmData.initUnsetData())
                        } catch (e: Exception) {
                        }
                        skip()
                    }

                    override fun onNotApply(context: Context?, doNotApplyList: List<String?>?) {
                        try {
                            AppLog.profileSet(STraceCmData.initUnsetData())
                        } catch (e: Exception) {
                        }
                        skip()
                    }

                    override fun onSuccess(context: Context?, grantedList: List<String?>?) {
                        try {
                            AppLog.profileSet(STraceCmData.initUnsetData())
                        } catch (e: Exception) {
                        }
                        skip()
                    }
                })
        } else {
            skip()
        }
    }

    private fun skip() {
        val intent = Intent(this, SMainActivity::class.java)
        // Copies every extra from the launch intent, so values given to this screen reach
        // SMainActivity.
        intent.putExtras(getIntent())
        // Zero for both animation resources means no enter or exit animation.
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
        finish()
    }

    /**
     * Each read inflates a new binding.
     */
    override val binding: SActivityLaunchBinding get() {
        return SActivityLaunchBinding.inflate(getLayoutInflater())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (intent?.getStringExtra("from") == "openAds") {
            // Close this screen once the "show_launch" event arrives
            observeEvent<Boolean>("show_launch") {
                finish()
            }
        } else {
            STraceManager.tracePageShow("start", "")
            try {
                // If the permission check throws, skip() still runs, so the app never stays on
                // this screen.
                checkPermission()
            } catch (e: Exception) {
                skip()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
