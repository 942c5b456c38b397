/*
 * Holds one scheduled reminder's fields; only timeStamp and identifer have defaults, and only
 * identifer may be null.
 */
package com.dormeza.android.countdown.http.bean.resp

data class ScheduleRespBean(
    val content: String,
    val createTime: String,
    val id: String,
    val remindTime: String,
    val remindTimeType: Int,
    val remindType: Int,
    val repeatType: Int,
    val solarDate: String,
    val solarOrLunar: Int,
    val tag: String,
    val timeStamp: Long = 0,
    val type: Int,
    val userId: String,
    val identifer: String? = ""
)
