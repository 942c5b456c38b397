package com.dormeza.android.countdown.http.bean.resp

/**
 * 微信支付返回
 * */
data class WeChatPayVO(
    val appid: String,
    val noncestr: String,
    val outTradeNo: String,
    val package1: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Long
)
