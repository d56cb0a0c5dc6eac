/*
 * Wraps one MMKV store, opened by ID, behind a SharedPreferences-style API. The companion's init
 * must run first: it opens the store and creates the single instance that getInstance returns, and
 * before that getInstance gives null. Whenever kv is null, reads fall back to their defaults and
 * writes do nothing. Arrays are stored as '#'-joined strings and string maps as Gson JSON, so each
 * reader must parse the same format its writer produces. Most put methods return this so that
 * writes can be chained.
 */
package com.taltenia.utils

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * sp存储工具类
 */
class SSharedPreferencesUtil private constructor() {
  /**
   * Set by init to the application passed in; nothing in this class reads it.
   */
  var context: Application? = null

  val kv: MMKV?
    get() = Companion.kv

  /**
   * Builds a key-to-value snapshot. For each key it tries string first, then int, long, boolean,
   * double and float, moving on only when the previous decode gave null, with raw bytes as the
   * last resort; the first non-null decode is the one stored.
   */
  private val allMMKVValues: Map<String, Any?>
    get() {
      val keys = kv?.allKeys()
      val values = mutableMapOf<String, Any?>()

      keys?.forEach { key ->
        var value: Any? = kv?.decodeString(key)
        if (value == null) {
          value = kv?.decodeInt(key)
          if (value == null) {
            value = kv?.decodeLong(key)
            if (value == null) {
              value = kv?.decodeBool(key)
              if (value == null) {
                value = kv?.decodeDouble(key)
                if (value == null) {
                  value = kv?.decodeFloat(key)
                  // 可以继续添加其他类型的判断
                }
              }
            }
          }
        }
        if (value == null) {
          value = kv?.decodeBytes(key)
        }
        values[key] = value
      }

      return values
    }

  fun clear() {
    kv?.clear()
  }

  operator fun contains(key: String?): Boolean {
    return kv?.contains(key) ?: false
  }

  val all: Map<String, Any?>
    get() = allMMKVValues

  /**
   * Splits a value such as "a#b#" into ["a", "b"]: split yields a trailing empty piece that
   * dropLastWhile removes. A missing key reads as "", whose single empty piece is also dropped,
   * giving an empty array.
   */
  fun getArray(key: String?): Array<String> {
    val string = getString(key, "") ?: ""
    val split =
      string
        .split("#".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
    return split
  }

  @JvmOverloads
  fun getBoolean(key: String?, defValue: Boolean = false): Boolean {
    return kv?.getBoolean(key, defValue) ?: defValue
  }

  fun getFloat(key: String?, defValue: Float): Float {
    return kv?.getFloat(key, defValue) ?: defValue
  }

  fun getFloat(key: String?): Float {
    return getFloat(key, 0f)
  }

  fun getInt(key: String?, def: Int): Int {
    return kv?.getInt(key, def) ?: def
  }

  fun getInt(key: String?): Int {
    // A missing key reads as -1 here, not 0 as in getLong and getFloat.
    return getInt(key, -1)
  }

  fun getIntArray(key: String?): IntArray {
    // A missing key reads as "-1", so the result is [-1] rather than empty. The array is sized
    // before parsing; on the first piece that fails to parse, the loop stops and later slots keep
    // 0, so "3#x#5#" gives [3, 0, 0].
    val split =
      (getString(key, "-1") ?: "")
        .split("#".toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
    val ints = IntArray(split.size)
    for (i in split.indices) {
      try {
        ints[i] = split[i].toInt()
      } catch (e: Exception) {
        e.printStackTrace()
        break
      }
    }
    return ints
  }

  fun getLong(key: String?, defValue: Long): Long {
    return kv?.getLong(key, defValue) ?: defValue
  }

  fun getLong(key: String?): Long {
    return getLong(key, 0)
  }

  fun getMap2Str(key: String?): Map<String, String>? {
    try {
      val type = object : TypeToken<Map<String, String>>() {}.type
      val string = getString(key)
      // Null or empty stored text means no map. Malformed JSON is also reported as null, through
      // the catch below.
      if (string == null || string.isEmpty()) {
        return null
      }
      val map: Map<String, String> = Gson().fromJson(string, type)
      return map
    } catch (_: Exception) {
      return null
    }
  }

  @JvmOverloads
  fun getString(key: String?, defValue: String? = null): String? {
    return kv?.getString(key, defValue) ?: defValue
  }

  @JvmOverloads
  fun getStringSet(key: String?, defValues: Set<String>? = null): Set<String>? {
    return kv?.getStringSet(key, defValues)
  }

  /**
   * Writes each element followed by '#', so ["a", "b"] is stored as "a#b#", the format getArray
   * reads. A null or empty array returns before writing, which leaves any earlier value under the
   * key untouched.
   */
  fun putArray(key: String?, arr: Array<String?>?) {
    val s = StringBuilder()
    if (arr == null || arr.isEmpty()) {
      return
    }
    for (str in arr) {
      s.append(str).append("#")
    }
    kv?.putString(key, s.toString())
  }

  fun putBoolean(key: String?, values: Boolean): SSharedPreferencesUtil {
    kv?.putBoolean(key, values)
    return this
  }

  fun putFloat(key: String?, values: Float): SSharedPreferencesUtil {
    kv?.putFloat(key, values)
    return this
  }

  fun putInt(key: String?, values: Int): SSharedPreferencesUtil {
    kv?.putInt(key, values)
    return this
  }

  /**
   * Uses the same '#'-joined format for ints, so [1, 2] becomes "1#2#", which getIntArray parses
   * back.
   */
  fun putArray(key: String?, arr: IntArray?) {
    val s = StringBuilder()
    if (arr == null || arr.isEmpty()) {
      return
    }
    for (str in arr) {
      s.append(str).append("#")
    }
    kv?.putString(key, s.toString())
  }

  fun putLong(key: String?, values: Long): SSharedPreferencesUtil {
    kv?.putLong(key, values)
    return this
  }

  /**
   * Stored as Gson JSON text; getMap2Str decodes it with the same Map<String, String> type.
   */
  fun putMap2Str(key: String?, value: Map<String, String>) {
    val gson = Gson().toJson(value)
    kv?.putString(key, gson)
  }

  @JvmOverloads
  fun putString(key: String?, values: String?): SSharedPreferencesUtil {
    kv?.putString(key, values)
    return this
  }

  fun putStringSet(key: String?, values: Set<String>?): SSharedPreferencesUtil {
    kv?.putStringSet(key, values)
    return this
  }

  fun remove(key: String?): SSharedPreferencesUtil {
    kv?.remove(key)
    return this
  }

  /**
   * Pairs with isShowHighPrice through the shared is_show_high_price key; once set, it stays true
   * until that key is removed or the store is cleared.
   */
  fun setShowHighPrice() {
    putBoolean("is_show_high_price", true)
  }

  val isShowHighPrice: Boolean
    get() = getBoolean("is_show_high_price", false)

  companion object {
    const val INDEX_POPUP_RECOMMEND = "indexPopupRecommend"
    const val VIDEO_END_RECOMMEND = "videoEndRecommend"
    const val OPEN_SCREEN_RECOMMEND = "openScreenRecommend"
    const val CHAPTER_END_RECOMMEND = "chapterEndRecommend"

    const val FIRST_SHOW_HOME: String = "first_show_home"

    const val LAST_LAUNCH_DATE: String = "LastLaunchDate"

    // Exposed to Java as instanceOrNull; only init assigns it.
    @get:JvmName("instanceOrNull") var instance: SSharedPreferencesUtil? = null
      private set
    private var kv: MMKV? = null

    @Synchronized
    fun getInstance(): SSharedPreferencesUtil? {
      return instance
    }

    // Each call reopens the store under kvName and replaces the instance. Older instances also
    // switch to the new store, because their kv getter reads the companion field on every access.
    fun init(application: Application?, kvName: String?) {
      kv = MMKV.mmkvWithID(kvName)
      instance = SSharedPreferencesUtil()
      getInstance()?.context = application
    }
  }
}
