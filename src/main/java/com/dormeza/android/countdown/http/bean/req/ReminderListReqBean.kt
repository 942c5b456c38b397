/*
 * Request body wrapping a list of Reminder records so several travel in one request.
 */
package com.dormeza.android.countdown.http.bean.req

data class ReminderListReqBean(
    val reminderList:List<Reminder>
)
