/*
 * Reads per-activity data from the manifest through PackageManager. One method returns the
 * activity's label and the other an integer page id from the col_pageId meta-data entry. When the
 * component lookup fails, they fall back to null and -1 respectively.
 */
package com.taltenia.utils.trace

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import com.valderen.video.app.R
import splitties.init.appCtx

object SManifestUtil {
    /* ============================
        获得Activity的label属性
    */
    fun getLabel(activity: Activity): String? {
        try {
            val packageManager: PackageManager = activity.packageManager
            val componentName = ComponentName(activity, activity.javaClass)
            val activityInfo = packageManager.getActivityInfo(componentName, 0)
            var s = activityInfo.loadLabel(packageManager).toString()
            // An activity whose label equals the app name is reported with the s_page_start string
            // instead.
            if (s == appCtx.resources.getString(R.string.my_app_name)) {
                s = appCtx.resources.getString(R.string.s_page_start)
            }
            return s
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun getPageId(activity: Activity): Int {
        try {
            val packageManager: PackageManager = activity.application.packageManager
            val componentName = ComponentName(activity.application, activity.javaClass)
            val activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            // -1 is returned both when the meta-data or key is missing and when the lookup fails,
            // so callers cannot tell these cases apart.
            var pageId = -1
            if (activityInfo.metaData != null && activityInfo.metaData.get("col_pageId") != null) {
                pageId = activityInfo.metaData.get("col_pageId") as Int
            }
            return pageId
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }
}
