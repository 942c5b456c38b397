/*
 * Pairs a token string with a UserInfo value; equality compares both fields.
 */
package com.dormeza.android.countdown.http.bean.resp

data class LoginRespBean(
    val token: String,
    val userInfo: UserInfo
)
