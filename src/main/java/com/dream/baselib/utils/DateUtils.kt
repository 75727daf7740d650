/*
 * Date helpers that work in the device's default time zone and locale.
 */
package com.dream.baselib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * This checks against the end of the day holding timestamp, not the current day. For a
     * timestamp at 10:00 on some day, it stays true until 23:59:59.999 of that same day.
     */
    fun isBeforeEndOfToday(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        return now < Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    fun formatTimestamp(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * The two days match when their formatted yyyy-MM-dd strings are equal, so the default time
     * zone decides the day edges.
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date1 = sdf.format(Date(timestamp1))
        val date2 = sdf.format(Date(timestamp2))
        return date1 == date2
    }
}
