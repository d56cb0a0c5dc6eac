/*
 * Converts between date strings and epoch milliseconds, records once-per-day flags in
 * SSharedPreferencesUtil, and shifts UTC+8 timestamps to the device zone. The daily checks compare
 * today's local yyyy-MM-dd string with the one last stored under a key.
 */
package com.taltenia.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间类型1
 */
const val TIME_TYPE1 = "yyyy-MM-dd HH:mm:ss"
const val TIME_TYPE2 = "yyyy-MM-dd HH:mm"

/**
 * 将格式化的时间转为时间戳
 * */
@SuppressLint("SimpleDateFormat")
fun convertToTimestamp(dateTimeString: String?): Long {
    // Null or empty input returns 0. A non-empty string that does not match the pattern makes
    // parse throw instead of returning 0.
    if(TextUtils.isEmpty(dateTimeString))
        return 0
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return dateTimeString?.let { format.parse(it)?.time } ?: 0
}

/**
 * 将时间戳转为格式化时间
 * */
@SuppressLint("SimpleDateFormat")
fun formatTimestamp(timestamp: Long, type: String = TIME_TYPE1): String {
    // type默认yyyy-MM-dd HH:mm:ss
    val formattedDateTime = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // java.time is unavailable below API 26, so this branch uses SimpleDateFormat. Both
        // branches format in the system default zone with an English locale.
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(type, Locale.ENGLISH)
        sdf.format(date)
    } else {
        val instant = Instant.ofEpochMilli(timestamp)
        val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        localDateTime.format(DateTimeFormatter.ofPattern(type, Locale.ENGLISH))
    }
    return formattedDateTime
}

/**
 * 判断当天app是否首次启动
 * */
@SuppressLint("SimpleDateFormat")
fun isFirstLaunch2Day(save: Boolean = true): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val currentDay = dateFormat.format(Date())

    // 获取上次记录的日期
    val lastLaunchDate = SSharedPreferencesUtil.getInstance()?.getString("LastLaunchDate", null)

    // If the preferences instance is null, nothing is read or stored, so this returns true on
    // every call. save = false lets a caller check without marking the day as seen.
    if (lastLaunchDate != null && lastLaunchDate == currentDay) {
        // 如果记录的日期和当前日期一致，则不是第一次启动
        return false
    } else {
        // 否则更新为当前日期
        if(save){
            SSharedPreferencesUtil.getInstance()?.putString("LastLaunchDate", currentDay)
        }
        return true
    }
}

/**
 * 判断当天是否首次打开该页面
 * */
@SuppressLint("SimpleDateFormat")
fun isFirstShowPage(page: String,save: Boolean = true): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val currentDay = dateFormat.format(Date())

    // 获取上次记录的日期
    val lastLaunchDate = SSharedPreferencesUtil.getInstance()?.getString(page, null)

    // page is used directly as the preferences key, so passing LastLaunchDate would share state
    // with isFirstLaunch2Day.
    if (lastLaunchDate != null && lastLaunchDate == currentDay) {
        // 如果记录的日期和当前日期一致，则不是第一次打开
        return false
    } else {
        // 否则更新为当前日期
        if(save){
            SSharedPreferencesUtil.getInstance()?.putString(page, currentDay)
        }
        return true
    }
}

/**
 * 将按北京时间(UTC+8)给出的时间戳换算为本地时区的时间戳
 * @param timeMillis 时间戳
 * return 小于等于0时返回0
 */
fun toTimeZone(timeMillis: Long): Long {
    if(timeMillis<=0)return 0
    //获取时区偏移量
    val timeZone = TimeZone.getDefault()
    // 28800000 ms is eight hours. On UTC+9, rawOffset is 32400000, which gives -3600000, so one
    // hour is added; on UTC+0, eight hours are subtracted. rawOffset ignores daylight saving.
    val rawOffset = 28800000 - timeZone.rawOffset
    val sysTime = timeMillis - rawOffset
    return sysTime
}

fun String.toTimeZone(): String {
    // The string is parsed and re-formatted with the same Constants.dateFormat, and a null parse
    // result yields an empty string.
    val date = com.taltenia.utils.constant.Constants.dateFormat.parse(this)
    date?.let {
        return com.taltenia.utils.constant.Constants.dateFormat.format(toTimeZone(date.time))
    }
    return ""
}
