/*
 * Request body for account changes; avatar and nickName are both optional and default to null.
 */
package com.dormeza.android.countdown.http.bean.req

data class ModifyAccountInfoReqBean(
    val avatar:String?=null,
    val nickName:String?=null
)
