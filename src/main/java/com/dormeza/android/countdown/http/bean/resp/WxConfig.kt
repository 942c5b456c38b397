/*
 * Carries three immutable strings: an app id, an id and a title.
 */
package com.dormeza.android.countdown.http.bean.resp

data class WxConfig(
    val appId: String,
    val id: String,
    val title: String
)
