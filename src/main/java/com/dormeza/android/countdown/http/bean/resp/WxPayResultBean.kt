/*
 * Pairs an order id string with a WeChatPayVO holding the signed payment fields.
 */
package com.dormeza.android.countdown.http.bean.resp

data class WxPayResultBean(
    val orderId: String,
    val weChatPayVO: WeChatPayVO
)
