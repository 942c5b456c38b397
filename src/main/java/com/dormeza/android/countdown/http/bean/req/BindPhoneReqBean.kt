package com.dormeza.android.countdown.http.bean.req

/**
 * 绑定手机号
 */
data class BindPhoneReqBean(
    val call: String,
    val code: String,
    val deviceId: String,
    val rnd: String,
)
