/*
 * Search request: userId is required, while year, month, day and tag each default to null.
 */
package com.dormeza.android.countdown.http.bean.req

data class SearchReminderReqBean(
    val day:Int?=null,
    val month:Int?=null,
    val tag:String?=null,
    val userId:String,
    val year:Int?=null
)
