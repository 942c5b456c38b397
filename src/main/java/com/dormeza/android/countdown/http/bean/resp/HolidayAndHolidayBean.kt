package com.dormeza.android.countdown.http.bean.resp

/**
节假日对象
 */
data class HolidayAndHolidayBean(
    val festivalId: String,
    val holidayOrWork: Int,
    val id: String,
    val theDate: String
)
