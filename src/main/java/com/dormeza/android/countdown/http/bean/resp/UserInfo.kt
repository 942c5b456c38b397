/*
 * Holds a user's profile and membership dates; the fields that default to null may be left out
 * when it is built.
 */
package com.dormeza.android.countdown.http.bean.resp

data class UserInfo(
    val id: String,
    val nickName: String,
    val avatar: String,
    val type: String,
    val deviceId: String? = null,
    val memberType: Int? = null,
    val createTime: String? = null,
    val phone: String? = null,
    // 会员到期时间
    val memberEndTime: String,
    // 会员开通时间
    val memberStartTime: String,
    val realName: String
)
