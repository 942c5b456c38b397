package com.dormeza.android.countdown.http.bean.resp

/**
 * 版本检查: the newest version, whether it must be installed, and its apk url
 */
data class CheckVersionRespBean(
    val forcedUpdating: Boolean,
    val versions: String,
    val fileUrl: String
)
