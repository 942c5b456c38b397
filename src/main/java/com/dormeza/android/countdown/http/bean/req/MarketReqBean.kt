package com.dormeza.android.countdown.http.bean.req

/**
 * 查询节日详情
 */
data class MarketReqBean(
    val festivalId: String? = null,
    val tag: String? = null,
)
