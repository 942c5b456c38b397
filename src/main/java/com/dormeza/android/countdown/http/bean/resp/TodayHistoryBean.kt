/*
 * Holds one dated history entry: a title with its year, month, day and date text.
 */
package com.dormeza.android.countdown.http.bean.resp

data class TodayHistoryBean(
    val day: Int,
    val id: Int,
    val month: Int,
    val theDate: String,
    val title: String,
    val year: Int
)
