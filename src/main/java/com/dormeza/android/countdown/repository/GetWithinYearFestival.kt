package com.dormeza.android.countdown.repository

import com.necer.utils.SolarTermUtil
import com.dormeza.android.countdown.source.GlobalSourceImpl
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Builds one list of festivals and solar terms from the request date up to a year ahead, sorted by
 * days remaining, so the nearest comes first.
 */
suspend fun MainRepository.getWithinYearFestival(
    requestDate: LocalDate
): List<ScheduleUiBean> {
    val festivalList = GlobalSourceImpl.getInstance()
        .requestCurAndNextYearFestival(requestDate.year)

    // Festivals are kept only if their date falls between these two bounds, inclusive.
    val (lastDayCurYear, lastDayNextYear) = generatePeriodOfYear(requestDate)

    val festivalListWithinYear = festivalList.toList()
        .filter { it.festivalDate >= lastDayCurYear && it.festivalDate <= lastDayNextYear }
    val needFestivalList = festivalListWithinYear
        .filter { it.type == 2 }
        .map {
            val festivalLocalDate = LocalDate(it.festivalDate)
            val remainDays =
                Days.daysBetween(requestDate, festivalLocalDate).days
            ScheduleUiBean().apply {
                content = it.name
                time = festivalLocalDate.toString("yyyy年MM月dd日")
                localDate = festivalLocalDate
                this.remainDay = remainDays
                countdownType = 3
                scheduleType = 2
                differentType = 2
            }
        }

    val solarTermList =
        (SolarTermUtil.generateSolarTerm(requestDate.year).toList() +
                SolarTermUtil.generateSolarTerm(requestDate.year + 1)).toList().filter { it.localDate>=requestDate  && it.localDate<=requestDate.plusYears(1)}

    val needSolarTermList = solarTermList.map {
        val remainDays = Days.daysBetween(requestDate, it.localDate).days
        ScheduleUiBean().apply {
            content = it.name
            time = it.localDate.toString("yyyy年MM月dd日")
            localDate = it.localDate
            this.remainDay = remainDays
            countdownType = 3
            scheduleType = 2
            differentType = 2
        }
    }
    // Festivals and solar terms are merged here, and only this sort orders the combined list.
    val allFestivalList = (needFestivalList + needSolarTermList).sortedBy { it.remainDay }
    return allFestivalList
}
