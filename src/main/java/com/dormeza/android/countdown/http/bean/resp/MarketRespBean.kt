/*
 * Describes one item by id, name, image and url, plus festivalIds and tags lists; createTime stays
 * a plain string.
 */
package com.dormeza.android.countdown.http.bean.resp

data class MarketRespBean(
    val createTime: String,
    val deleted: Boolean,
    val festivalIds: List<String>,
    val id: String,
    val image: String,
    val name: String,
    val tags: List<String>,
    val url: String
)
