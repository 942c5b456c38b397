package com.dormeza.android.countdown.http.bean.req

/**
 * 微信登录入参: the code WeChat hands back to WXEntryActivity
 */
data class WxLoginReqBean(
    val code: String
)
