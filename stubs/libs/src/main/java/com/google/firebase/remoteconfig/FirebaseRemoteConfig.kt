// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// there is no Remote Config server. It serves the defaults the app sets (setDefaultsAsync, from a
// map or an XML resource); fetchAndActivate succeeds with nothing new to activate (false). A key
// with no default gives the static defaults: "" for strings, false, 0 and 0.0.
package com.google.firebase.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

/**
 * Reads see only the defaults. A stored value that does not parse as the type asked for (say
 * "maybe" read with getBoolean, or "12px" with getLong) throws IllegalArgumentException here.
 * Firebase instead logs that no such value exists and returns the static default (false, 0 or
 * 0.0).
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults.clear()
        for ((k, v) in defaults) if (v != null) this.defaults[k] = if (v is ByteArray) String(v) else v.toString()
        return Tasks.forResult(null)
    }

    /** Reads a defaults XML (entry/key/value elements) from the app's resources. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val map = HashMap<String, Any?>()
        try {
            val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            map[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Could not read the defaults XML", e)
            return Tasks.forException(e)
        }
        return setDefaultsAsync(map)
    }

    /** No server to fetch from: succeeds, and nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val v = defaults[key] ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when (v.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $v] cannot be converted to a boolean.")
        }
    }

    fun getLong(key: String): Long {
        val v = defaults[key] ?: return DEFAULT_VALUE_FOR_LONG
        return v.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $v] cannot be converted to a long.")
    }

    fun getDouble(key: String): Double {
        val v = defaults[key] ?: return DEFAULT_VALUE_FOR_DOUBLE
        return v.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $v] cannot be converted to a double.")
    }

    fun getKeysByPrefix(prefix: String): Set<String> = defaults.keys.filter { it.startsWith(prefix) }.toSet()

    companion object {
        private const val TAG = "RemoteConfigStandIn"
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0

        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
