package com.dormeza.android.countdown.http.bean.req

/**
 * 注册/登录请求入参
 */
data class CodeReqBean(
    val call: String,
    //！！！验证码接口需要传入：type=1；绑定手机号接口 type=2
    val type: String,
)
