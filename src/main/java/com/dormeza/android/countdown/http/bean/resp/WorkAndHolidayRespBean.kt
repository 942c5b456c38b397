/*
 * Holds two lists of HolidayAndHolidayBean entries, one for holidays and one for workdays.
 */
package com.dormeza.android.countdown.http.bean.resp

data class WorkAndHolidayRespBean(
    val holidayList: List<HolidayAndHolidayBean>,
    val workdayList: List<HolidayAndHolidayBean>
)
