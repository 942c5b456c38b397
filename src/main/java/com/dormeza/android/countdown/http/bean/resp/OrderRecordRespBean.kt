/*
 * Wraps an ArrayList of Record items with Int current, size, pages and total values and three
 * Boolean flags.
 */
package com.dormeza.android.countdown.http.bean.resp

data class OrderRecordRespBean(
    val current: Int,
    val hitCount: Boolean,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: ArrayList<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
