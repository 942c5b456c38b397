package com.dormeza.android.countdown.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Date text in and out. Patterns are read with SimpleDateFormat in the default zone.
 * 时间格式工具
 */
object TimeUtils {
    const val sFormatB = "yyyy-MM-dd HH:mm"
    const val sFormatI = "yyyy-MM-dd"
    /**
     * Month and day with literal characters, e.g. 05月03日.
     */
    const val sFormatMd = "MM月dd日"
    const val sFormatHm = "HH:mm"
    const val sFormatE = "yyyy-MM-dd HH:mm:ss"

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1. Sunday is 1, so index 0 is 星期日, and Saturday (7) is
     * index 6.
     */
    private val weekNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** Formats epoch millis, e.g. 2024-05-03 17:30 with the default pattern. */
    fun timeFormat(time: Long, pattern: String = sFormatB): String =
        SimpleDateFormat(pattern).format(Date(time))

    /**
     * Parses server or stored date text to epoch millis (the server sends "yyyy-MM-dd HH:mm:ss");
     * null or unparsable text gives 0. 解析时间字符串
     */
    fun parseTimeUrl(time: String?, pattern: String = sFormatE): Long =
        time?.let { runCatching { SimpleDateFormat(pattern).parse(it)?.time }.getOrNull() } ?: 0L

    /** Parses a date written "y-M-d", zero padded or not ("2024-3-5", "2024-03-05"). */
    fun parseTimestamp(date: String): Long = parseTimeUrl(date, "yyyy-M-d")

    /** Today as "yyyy-MM-dd". */
    fun getToday(): String = timeFormat(System.currentTimeMillis(), sFormatI)

    /**
     * Read now, in the default zone.
     */
    fun getCurYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** Day of month (1-31) of epoch millis. */
    fun getDay(time: Long): Int = calendarOf(time).get(Calendar.DAY_OF_MONTH)

    /** Month (1-12) of epoch millis. */
    fun getMonth(time: Long): Int = calendarOf(time).get(Calendar.MONTH) + 1

    /** Weekday of epoch millis as 星期一 ... 星期日. */
    fun getWeek(time: Long): String = weekNames[calendarOf(time).get(Calendar.DAY_OF_WEEK) - 1]

    /**
     * A new Calendar on each call, in the default zone, so setting its time touches no shared
     * state.
     */
    private fun calendarOf(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }
}
