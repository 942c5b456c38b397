@file:JvmName("IntervalDateFragmentKt")

package com.dormeza.android.countdown.ui.tool

import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.utils.TimeUtils
import java.util.Date
import org.joda.time.LocalDate

/**
 * Formats a date as either a lunar string or a Gregorian date in sFormatI. addPreDes adds the
 * calendar label in front.
 */
fun operateSelectTimeInTool(date: Date, isLunar: Boolean, addPreDes: Boolean = true): String {
    // The time of day is dropped here, in the default time zone.
    val d = LocalDate(date)
    return if (isLunar) {
        val format = StringBuilder().apply {
            if (addPreDes) {
                append("阴历 ")
            }
        }.append(LunarUtils().getTranslateLunarString(d.year, d.monthOfYear, d.dayOfMonth))
        format.toString()
    } else {
        val format = StringBuilder().apply {
            if (addPreDes) {
                append("阳历 ")
            }
        }.append(d.toString(TimeUtils.sFormatI))
        format.toString()
    }
}

/**
 * The label is always added, with different prefix wording, and the Gregorian branch uses the
 * shorter sFormatMd pattern.
 */
fun operateSelectTimeInTool2(date: Date, isLunar: Boolean): String {
    val d = LocalDate(date)
    return if (isLunar) {
        val format =
            StringBuilder("农历 ").append(LunarUtils().getTranslateLunarString(
                d.year,
                d.monthOfYear,
                d.dayOfMonth
            ))
        format.toString()
    } else {
        val format =
            StringBuilder("公历 ").append(d.toString(TimeUtils.sFormatMd))
        format.toString()
    }
}
