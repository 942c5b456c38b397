/*
 * Payment request body: memberType, phone and price are required, while orderId defaults to null.
 */
package com.dormeza.android.countdown.http.bean.req

data class PayByWechatReqBean(
    val memberType:Int,
    val phone:String,
    val price:String,
    val orderId:String?=null,
)
