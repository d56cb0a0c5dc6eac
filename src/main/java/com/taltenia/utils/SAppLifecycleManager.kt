/*
 * Tracks live activities and services as weak references in creation order, so the last activity
 * entry is the top screen and the one before it the previous screen. Lifecycle callbacks fill and
 * empty these lists, count started activities to post foreground and background events, and bind
 * or cancel the statistical component on resume and pause. Page names come from the fragment in
 * R.id.fragment for the main and history screens, otherwise from the manifest label. When both
 * lists empty, the finished listener runs.
 */
package com.taltenia.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.SMainActivity
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseService
import com.taltenia.ui.browser.SWebActivity
import com.taltenia.ui.history.SPlayHistoryActivity
import com.taltenia.utils.trace.SManifestUtil
import com.taltenia.utils.trace.SStatisticalComponent
import com.taltenia.utils.trace.layout.SLayoutManager
import com.valderen.video.app.R
import java.lang.ref.WeakReference
import splitties.init.appCtx

object SAppLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * An entry whose activity was collected still counts toward the size until onActivityDestroyed
     * removes it.
     */
    private val activities = mutableListOf<WeakReference<Activity?>>()
    var lastLaunchType: String? = "1"
    private val services = mutableListOf<WeakReference<SBaseService?>>()
    private var appFinishedListener: (() -> Unit)? = null
    private var isForeground: Boolean = false
    private var topActivityCount: Int = 0
    var backFromPageName: String? = ""
    /**
     * For the main and history screens the container R.id.fragment must hold an SBaseFragment,
     * because the non-null cast throws otherwise.
     */
    private fun getDisappearPageName(activity: Activity): String {
        if (activity is SMainActivity || activity is SPlayHistoryActivity) {
            val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(
                R.id.fragment
            ) as SBaseFragment<*>
            return fragment.getPageName()
        }
        if (activity is SWebActivity) {
            return activity.pageName
        }
        return SManifestUtil.getLabel(activity) ?: ""
    }

    /**
     * Only exact class matches are finished, so subclasses are not; cleared references are
     * skipped.
     */
    fun finishActivity(vararg activityClasses: Class<*>) {
        val temp = mutableListOf<WeakReference<Activity?>>()
        activities.forEach {
            for (Class in activityClasses) {
                if (it.get()?.javaClass == Class) {
                    temp.add(it)
                    break
                }
            }
        }
        temp.forEach {
            it.get()?.finish()
        }
    }


    /**
     * A pending backFromPageName wins; with fewer than two activities the result is the main
     * screen's route source or the start-page string; otherwise it is the page of the activity
     * below the top. Example: with [Main, Player] and no pending name, it is Main's current
     * fragment page name.
     */
    fun geRouteSource ():String {

        if (!TextUtils.isEmpty(backFromPageName)) {
            return backFromPageName ?: ""
        }
        if (activities.size < 2) {
            if (activities.size == 1 && activities[0].get() is SMainActivity) {
                val fragment = (activities[0].get() as SMainActivity).supportFragmentManager.findFragmentById(
                    R.id.fragment
                ) as SBaseFragment<*>
                return fragment.mRouteSource ?: ""
            }
            return appCtx.resources.getString(R.string.s_page_start)
        }
        val activity = activities[activities.size - 2].get()
        if (activity != null) {
            if (activity is SMainActivity || activity is SPlayHistoryActivity) {
                val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(
                    R.id.fragment
                ) as SBaseFragment<*>
                return fragment.getPageName()
            }
        }
        return activities[activities.size - 2].get()?.let { SManifestUtil.getLabel(it) } ?: ""
    }

    /**
     * Empty when no activity is tracked or the top reference has been cleared.
     */
    val pageName :String
        get(){
            if (activities.size == 0) {
                return ""
            }
            val activity = activities[activities.size - 1].get()
            if (activity != null) {
                if (activity is SMainActivity || activity is SPlayHistoryActivity) {
                    val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(
                        R.id.fragment
                    ) as SBaseFragment<*>
                    return fragment.getPageName()
                }
            }
            return activities[activities.size - 1].get()?.let { SManifestUtil.getLabel(it) } ?: ""

        }
    fun isExistActivity(activityClass: Class<*>): Boolean {
        var result = false
        activities.forEach{
            if (it.get()?.javaClass == activityClass ) {
                result = true
            }
        }
        return result
    }
    fun isHaveAdShow():Boolean {

        // If the check fails, assume an ad is showing
        var result = true
        try {
            var found = false
            activities.forEach {

                if (it.get() != null) {
                    // Any live activity whose local class name lacks "com.taltenia" is treated as an
                    // ad screen.
                    if (it.get()?.localClassName?.indexOf("com.taltenia") == -1) {
                        found = true
                    }
                }
            }
            result = found
        }catch (e: Exception) {
            SDebugLog.e("SAppLifecycleManager","onDestroy crash line 244",e)
        }

        return result
    }


    /**
     * Each new activity clears the pending back-from name, except the sign-in hub and billing
     * proxy, which put their own class name there instead.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
        SLayoutManager.wrap(activity)
        backFromPageName = null
        if (activity is SignInHubActivity || activity is ProxyBillingActivity) {
            backFromPageName = activity.javaClass.simpleName
        }
    }


    /**
     * The loop breaks right after remove, so iteration never continues over the changed list,
     * which would raise a ConcurrentModificationException.
     */
    override fun onActivityDestroyed(activity: Activity) {
        SStatisticalComponent.getInstance().clear()
        for (reference in activities) {
            if (reference.get() != null && reference.get() == activity) {
                activities.remove(reference)
                if (services.size == 0 && activities.size == 0) {
                    onAppFinished()
                }
                break
            }
        }
    }

    /**
     * Only a still-tracked activity records its page name; the return inside forEach leaves the
     * whole function.
     */
    fun onActivityFinished(activity: Activity) {
        activities.forEach {
            if (it.get() != null && it.get() == activity) {
                onPageDisappear(getDisappearPageName(activity))
                return
            }
        }
    }

    /**
     * app退到后台、点击返回app回到前台
     */
    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 fires the event, so moving between screens, where the next activity
        // starts before the previous one stops, does not repost it.
        if (this.topActivityCount == 0) {
            this.isForeground = true
            LiveEventBus.get<Boolean>("APP_BACK_TO_FOREGROUND").post(true)
        }
        ++this.topActivityCount
    }

    override fun onActivityPaused(activity: Activity) {
        SStatisticalComponent.getInstance().cancel()
    }

    override fun onActivityResumed(activity: Activity) {
        SStatisticalComponent.getInstance().bind(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * 切换后台
     */
    override fun onActivityStopped(activity: Activity) {
        --this.topActivityCount;
        // Example: with one visible screen the count drops from 1 to 0 here, and the empty
        // "sendTrace" event is posted once.
        if (this.topActivityCount == 0) {

            this.isForeground = false

            LiveEventBus.get<Any>("sendTrace").post("")
        }
    }

    @Synchronized
    fun onServiceCreate(service: SBaseService) {
        services.add(WeakReference(service))

    }

    @Synchronized
    fun onServiceDestroy(service: SBaseService) {
        for (reference in services) {
            if (reference.get() != null && reference.get() == service) {
                services.remove(reference)
                // The listener fires whichever list empties last, this one or the activity list in
                // onActivityDestroyed.
                if (services.size == 0 && activities.size == 0) {
                    onAppFinished()
                }
                break
            }
        }
    }

    private fun onAppFinished() {
        appFinishedListener?.invoke()
    }

    fun activitySize():Int {
        return activities.size
    }

    fun onPageDisappear(pageName: String) {
        backFromPageName = pageName
    }

    /**
     * A closing bottom sheet is treated like a page that disappeared, so its name becomes the next
     * route source.
     */
    fun onDialogFinished(dialog: SBaseBottomSheetFragment<*>) {
        onPageDisappear(dialog.pageName)
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnAppFinishedListener(appFinishedListener: () -> Unit) {
        this.appFinishedListener = appFinishedListener
    }
}
