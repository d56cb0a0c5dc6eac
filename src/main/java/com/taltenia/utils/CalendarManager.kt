/*
 * Adds an event to the device calendar through the calendar provider. A private lookup picks a
 * calendar id, preferring a row flagged primary and falling back to the first row. The public
 * method inserts an event row with that id through the ContentResolver. If the insert gives a uri,
 * it only logs the new id. Otherwise it launches an ACTION_INSERT intent carrying the same fields.
 */
package com.taltenia.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

object CalendarManager {
    /**
     * Returns the _ID of the first row whose IS_PRIMARY is 1, else the _ID of the first row, else
     * null when the query gives no cursor, there are no rows, the columns are missing, or reading
     * throws.
     */
    private fun getPrimaryCalendarId(resolver: ContentResolver): Long? {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.IS_PRIMARY,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        )

        // Type query: Calendar account
        val cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)
            ?: return null
        // The query above sits outside this try, so only errors while reading rows are caught and
        // turned into null.
        try {
            // use closes the cursor on every exit, including the early returns from inside the
            // loop.
            cursor.use {
                // First pass over every row looking for the primary flag; when it finds none, the
                // cursor is left past the last row.
                while (cursor.moveToNext()) {
                    val isPrimaryIndex = cursor.getColumnIndex(CalendarContract.Calendars.IS_PRIMARY)
                    if (isPrimaryIndex != -1 && cursor.getInt(isPrimaryIndex) == 1) {
                        val calendarIdIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                        if (calendarIdIndex != -1) {
                            return cursor.getLong(calendarIdIndex)
                        }
                    }
                }

                // moveToFirst rewinds after the first pass, so with two calendars and neither
                // primary, the first calendar's id is returned.
                if (cursor.moveToFirst()) {
                    val calendarIdIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                    if (calendarIdIndex != -1) {
                        return cursor.getLong(calendarIdIndex)
                    }
                }
            }
        } catch (e: Exception) {
            SDebugLog.e("Error", "日历寻找错误")
        }
        return null
    }

    /**
     * Does nothing when no calendar is found. Otherwise the event is inserted directly. The system
     * insert screen opens only if the insert gives no uri.
     */
    fun addEventToCalendar(
        context: Context,
        title: String?,
        eventLocation: String?,
        beginTime: Long,
        endTime: Long = 0,
        eventId: Unit?,
    ) {
        val contentResolver = context.contentResolver
        val calendarId = getPrimaryCalendarId(contentResolver)

        if (calendarId != null) {
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.DTSTART, beginTime)
                // 86,400,000 ms is 24×60×60×1000; this path ignores endTime, so beginTime 1,000
                // always gives DTEND 86,401,000.
                put(CalendarContract.Events.DTEND, beginTime + 86400000L) // 活动持续一天
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.EVENT_LOCATION, eventLocation)
                put(CalendarContract.Events.EVENT_TIMEZONE, SDeviceUtil.getTimeZone())
            }

            val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            if (uri != null) {
                // 获取插入的事件ID
                val eventID: Long? = uri.lastPathSegment?.toLong()
                SDebugLog.d("calendarManager", "eventID = $eventID")
                // Returning here skips the intent fallback; the id is only logged, not handed back
                // to the caller.
                return
            }

            // 交由系统日历界面添加事件
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, if (endTime == 0L) beginTime + 86400000L else endTime)
                .putExtra(CalendarContract.Events.DESCRIPTION, "Event Description")
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, SDeviceUtil.getTimeZone())

            // The intent uses endTime when it is nonzero, else beginTime plus one day, so endTime
            // 0 and beginTime 5,000 give 86,405,000; this is the only path that reads endTime.
            context.startActivity(intent)
        }
    }
}
