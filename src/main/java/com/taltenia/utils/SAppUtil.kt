/*
 * Collects app-level helpers that work from the application context in appCtx. Package queries
 * give the signing-certificate MD5, the version code and name, and the UMENG_CHANNEL metadata.
 * Intents open notification settings or the Play listing. postDelay catches and reports failures
 * in delayed main-thread work to Crashlytics, while traceExecution and strictMode2Fun close their
 * trace or timing in finally. preLogin checks SAccountManager and only then runs loginForToken on
 * an IO coroutine, which asks DeviceLoginManager to log in and reports whether a token came back.
 * The nested MD5 object turns a digest into 32 lowercase hex characters for getAppMD5's log line.
 */
package com.taltenia.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.taltenia.data.SLoginData
import com.taltenia.network.DeviceLoginManager
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.init.appCtx

/**
 * app相关工具类
 */
object SAppUtil {

    /**
     * Hashes the first signing certificate, fetched with GET_SIGNATURES, and only writes the hex
     * to the debug log under the "SVideoApp" tag; nothing is returned.
     */
    fun getAppMD5() {
        val info: PackageInfo? = try {
            appCtx.packageManager.getPackageInfo(appCtx.packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val md5: String? = MD5.hexdigest(info!!.signatures[0].toByteArray())
        if (null == md5) {
            SDebugLog.d("SVideoApp", "No signature")
        } else {
            SDebugLog.d("SVideoApp", "signature = $md5")
        }
    }

    /**
     * Queries the package named in the literal below rather than appCtx.packageName, and returns 0
     * when that package cannot be found.
     */
    fun getAppVersionCode(): Long {
        try {
            val pm = appCtx.packageManager
            val pi = pm.getPackageInfo("com.sereal.short.app", 0)
            // From API 28 the long version code is read directly; older releases expose only the
            // int versionCode, widened to Long.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode
            } else {
                pi.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getAppVersionName(): String {
        try {
            return appCtx.packageManager.getPackageInfo(appCtx.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // On lookup failure the four-character text "null" is returned, not a null reference.
        return "null"
    }

    // Property form: inside the getter, frame 1 is likewise its caller.
    val currentLineNumber: Int @JvmName("currentLineNumber") get() = Throwable().stackTrace.let { if (it.size >= 2) it[1].lineNumber else -1 }

    fun getCurrentLineNumber(): Int {
        val stackTraceElements = Throwable().stackTrace
        // 0为当前堆栈信息，1是调用getCurrentLineNumber的堆栈信息
        // 调用getCurrentLineNumber的上一层
        return if (stackTraceElements.size >= 2) {
            stackTraceElements[1].lineNumber
        } else {
            -1
        }
    }

    /**
     * 自定义渠道
     */
    fun getUmChannel(): String? {
        // A failed lookup, absent metaData or a missing UMENG_CHANNEL key all end in a null
        // return.
        val ai: ApplicationInfo? = try {
            appCtx.packageManager.getApplicationInfo(appCtx.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return ai?.metaData?.getString("UMENG_CHANNEL")
    }

    fun goNotificationSet(context: Context) {
        val intent = Intent()
        // From API 26 the app's own notification settings page is opened with the package as an
        // extra; older releases open the app details screen addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
        }
        context.startActivity(intent)
    }

    // run on main thread
    fun postDelay(runnable: Runnable, delayMillis: Long) {
        // A new Handler on the main Looper runs the runnable on the main thread after delayMillis;
        // any throwable is caught, printed and recorded in Crashlytics instead of crashing the
        // main thread. The lambda overload below behaves the same.
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                runnable.run()
            }.onFailure {
                it.printStackTrace()
                Firebase.crashlytics.recordException(it)
            }
        }, delayMillis)
    }

    /**
     * 用Firebase Performance自定义trace统计block耗时
     */
    inline fun <T> traceExecution(traceName: String, block: () -> T): T {
        // The trace stops in finally, so it is closed even when block throws, and the exception
        // still reaches the caller; being inline, block may also return non-locally.
        val trace = FirebasePerformance.getInstance().newTrace(traceName)
        trace.start()
        try {
            return block.invoke()
        } finally {
            trace.stop()
        }
    }

    /**
     * 检测主线程耗时操作
     */
    inline fun <T> strictMode2Fun(block: () -> T): T {
        openStrictMode()
        val timeMillis = System.currentTimeMillis()
        try {
            return block.invoke()
        } finally {
            // Elapsed wall-clock milliseconds are logged in finally, so a throwing block is still
            // timed before its exception propagates.
            val time = System.currentTimeMillis() - timeMillis
            SDebugLog.d("StrictMode", "时间=${time}ms")
            closeStrictMode()
        }
    }

    fun openStrictMode() {
    }

    fun closeStrictMode() {
    }

    fun postDelay(runnable: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            runCatching {
                runnable.invoke()
            }.onFailure {
                it.printStackTrace()
                Firebase.crashlytics.recordException(it)
            }
        }, delayMillis)
    }

    /**
     * 深码跳转google应用市场
     */
    fun redirectToGooglePlay(context: Context) {
        val packageName = context.packageName
        try {
            // The market: scheme targets an installed store app, and FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context start it; if startActivity throws, the catch retries with the
            // web listing URL for the same package.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // 如果Google Play未安装或其他异常发生时，转到浏览器打开Google Play链接
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 设备注册拿到token
     */
    internal suspend fun loginForToken(): Boolean {
        // True only when the response has non-null data whose token is non-null; the token value
        // itself is not used here.
        val response = DeviceLoginManager.login()
        var b = false
        val data: SLoginData? = response.data
        data?.apply {
            token?.apply {
                b = true
            }
        }
        return b
    }

    /**
     * 预先拿token
     */
    fun preLogin() {
        // Skipped when already logged in; otherwise login runs in a new IO coroutine scope and its
        // Boolean result is discarded.
        if (SAccountManager.getInstance().isLogin()) return
        CoroutineScope(Dispatchers.IO).launch {
            loginForToken()
        }
    }

    object MD5 {
        private val hexDigits = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
        )

        /**
         * Encodes the text as UTF-8 and hashes those bytes; any exception yields null.
         */
        fun hexdigest(paramString: String): String? {
            return try {
                val bytes = paramString.toByteArray(Charsets.UTF_8)
                hexdigest(bytes)
            } catch (e: Exception) {
                null
            }
        }

        fun hexdigest(bytes: ByteArray?): String? {
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(bytes)
                val digest = messageDigest.digest()
                val chars = CharArray(32)
                var i = 0
                var j = 0
                // Each of the 16 digest bytes becomes two lowercase hex characters, high nibble
                // first, filling all 32 slots. Masking with 0xF drops sign extension: byte 0xFF is
                // -1 as Int, ushr 4 and 0xF give 15, so 'f', then -1 and 0xF gives 'f' again,
                // "ff"; byte 0x3A gives "3a".
                while (i < 16) {
                    val value = digest[i].toInt()
                    val next = j + 1
                    chars[j] = hexDigits[value ushr 4 and 0xF]
                    j = next + 1
                    chars[next] = hexDigits[value and 0xF]
                    i += 1
                }
                String(chars)
            } catch (e: Exception) {
                null
            }
        }
    }
}
