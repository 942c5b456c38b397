/*
 * Holds an id, name, deleted flag, and marketing start and end strings.
 */
package com.dormeza.android.countdown.http.bean.resp

data class MarketHotRespBean(
    val deleted: Boolean,
    val id: String,
    val marketingEnd: String,
    val marketingStart: String,
    val name: String
)
