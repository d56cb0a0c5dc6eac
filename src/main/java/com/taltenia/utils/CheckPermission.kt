/*
 * Wraps XXPermissions for requesting and checking runtime permissions and for opening the
 * permission settings screen. Request results are forwarded to a PermissionListener. The shared
 * permission groups are kept here as mutable arrays. Most methods assert their context or activity
 * is non-null and throw otherwise.
 */
package com.taltenia.utils

import android.app.Activity
import android.content.Context

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * 权限检查：权限申请
 */
object CheckPermission {
    private const val TAG = "CheckPermission"

    /**
     * Calls onSuccess only when every requested permission is granted; a denial calls onNotApply
     * when the library's never flag is set, else onFailed.
     */
    fun requestXXPermissions(
        context: Context?,
        permission: Array<String>,
        listener: PermissionListener
    ) {
        XXPermissions.with(context!!)
            .permission(*permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    // On a partial grant, such as READ_CALENDAR granted but WRITE_CALENDAR
                    // refused, this callback returns without telling the listener.
                    if (!all) {
                        return // 部分权限授予
                    }
                    listener.onSuccess(context, permissions)
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    if (never) {
                        listener.onNotApply(context, permissions)
                    } else {
                        listener.onFailed(context, permissions)
                    }
                }
            })
    }

    /**
     * Returns the subset of the given permissions that are not granted; a null context throws.
     */
    fun getDenied(
        context: Context?,
        permission: Array<String>
    ): List<String> {
        return XXPermissions.getDenied(context!!, *permission)
    }

    /**
     * Both the context and the list are asserted non-null.
     */
    fun startPermissionActivity(
        context: Context?,
        deniedPermissions: List<String>?
    ) {
        XXPermissions.startPermissionActivity(context!!, deniedPermissions!!)
    }

    /**
     * Unlike the other helpers, a null context yields false instead of throwing.
     */
    fun isGranted(context: Context?, permission: Array<String>): Boolean {
        if (context == null) return false

        return XXPermissions.isGranted(context, *permission)
    }

    fun isPermanentDenied(activity: Activity?, permission: Array<String>): Boolean {
        return XXPermissions.isPermanentDenied(activity!!, * permission)
    }

    /**
     * 权限申请的回调
     */
    interface PermissionListener {
        /**
         * onSuccess receives the granted list from the library; onFailed and onNotApply receive
         * the denied list.
         */
        fun onSuccess(context: Context?, permissions: List<String?>?)
        fun onFailed(context: Context?, permissions: List<String?>?)
        fun onNotApply(context: Context?, permissions: List<String?>?)
    }

    // --- 权限数组统一管理
    var stringsNotifications = arrayOf(
        Permission.POST_NOTIFICATIONS
    )

    /**
     * These arrays are vars, so reassigning one changes it for every later caller.
     */
    var stringsContacts = arrayOf(
        Permission.READ_CONTACTS
    )

    var stringsCalendar = arrayOf(
        Permission.READ_CALENDAR,
        Permission.WRITE_CALENDAR
    )
    /**
     * JvmName avoids a JVM signature clash with the property's own generated getStringsCalendar;
     * Java sees this function as stringsCalendarOf.
     */
    @JvmName("stringsCalendarOf") fun getStringsCalendar(): Array<String> = stringsCalendar

    var stringsStorage = arrayOf(
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.READ_EXTERNAL_STORAGE
    )

    var stringsLocation = arrayOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )
}
