package com.dormeza.android.countdown.http.bean.req

/**
 * 极光一键登录入参: the login token from JVerification
 */
data class JiGuangLoginReqBean(
    val token: String
)
