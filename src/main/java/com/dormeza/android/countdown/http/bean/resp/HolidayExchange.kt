/*
 * Holds a date string, its Long time and an Int holidayOrWork flag.
 */
package com.dormeza.android.countdown.http.bean.resp

data class HolidayExchange(
    val holidayOrWork: Int,
    val theDate: String,
    val theTime: Long
)
