package com.dormeza.android.countdown.http.bean.req

/**
 *节日列表
 */
data class FestivalListReqBean(
    val day: Int? = null,
    val month: Int? = null,
    val type: Int? = null,
    val year: Int?  =null
)
