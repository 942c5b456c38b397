package com.dormeza.android.countdown.http.bean.req

/**
 * 查询当日历史事件
 */
class DateReqBean(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
)
