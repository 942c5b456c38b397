package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.utils.TimeUtils

import org.joda.time.LocalDate

/**
 * Same as the database version, but reads the in-memory reminder list; duplicate days are
 * collapsed.
 */
suspend fun MainRepository.searchScheduleDateListFromSp(): List<String> {
    val scheduleList =  ScheduleUploadUtil.reminderList
    var scheduleDateList = scheduleList.map {
        LocalDate(TimeUtils.parseTimeUrl(it.solarDate, "yyyy-MM-dd HH:mm")).toString("yyyy-MM-dd")
    }.distinct()
    return scheduleDateList
}
