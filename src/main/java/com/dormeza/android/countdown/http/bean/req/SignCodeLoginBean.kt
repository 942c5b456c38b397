/*
 * Login request body of four required strings: call, code, deviceId and rnd.
 */
package com.dormeza.android.countdown.http.bean.req

data class SignCodeLoginBean(
    val call:String,
    val code:String,
    val deviceId:String,
    val rnd:String
)
