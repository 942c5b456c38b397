package com.dormeza.android.countdown.repository

import com.necer.utils.HolidayUtil
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * 获取【起始时间】一年以内的节日数据
 * */
fun MainRepository.mainRepositoryGetFestivalList3(requestDate: LocalDate): List<ScheduleUiBean> {
    // Holidays of this year and next are merged so a one-year window starting late in the year is
    // still covered.
    val thisYear = requestDate.year
    val holidayListThisYear = HolidayUtil.getAllYearHolidayList(thisYear)
    val holidayListNextYear = HolidayUtil.getAllYearHolidayList(thisYear + 1)
    return holidayListThisYear.plus(holidayListNextYear).filter {
        val target = it.localDate.toDate().time
        val compareAhead = requestDate.toDate().time
        val compareBack = LocalDate(requestDate).plusYears(1).toDate().time
        // Both ends are inclusive: a holiday on the request date or exactly one year later is
        // kept.
        !(target < compareAhead || target > compareBack)
    }.map {
        // Days from requestDate to the holiday, never negative after the filter; e.g. 2024-01-01
        // to 2024-02-10 gives 40.
        val days = Days.daysBetween(
            requestDate,
            it.localDate
        ).days
        ScheduleUiBean().apply {
            content = it.name
            time = it.localDate.toString("yyyy年MM月dd日")
            localDate = it.localDate
            remainDay = days
            // Marks the item as a festival so it is told apart from user schedules.
            countdownType = 4
            scheduleType = 1
            differentType = 1
        }
    }

}
