package com.dormeza.android.countdown.http.bean.resp

/**
 * 微信支付结果: the member type the order gave; 0 while it is not paid
 */
data class CheckWxPayBean(
    val memberType: Int
)
