package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.utils.TimeUtils

import org.joda.time.LocalDate

/**
 * Returns each stored schedule's date once, as yyyy-MM-dd, with the time of day dropped.
 */
suspend fun MainRepository.searchScheduleDateListFromDatabase(): List<String> {
    val scheduleList = ScheduleLocalSourceImpl.getInstance().queryScheduleDateList()
    var scheduleDateList = scheduleList.map {
        // Several schedules on the same day give one entry after distinct().
        LocalDate(TimeUtils.parseTimeUrl(it, "yyyy-MM-dd HH:mm")).toString("yyyy-MM-dd")
    }.distinct()
    return scheduleDateList
}
