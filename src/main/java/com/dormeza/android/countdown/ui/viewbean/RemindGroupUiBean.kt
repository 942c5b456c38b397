/*
 * Pairs a date label with the list of schedule items grouped under it.
 */
package com.dormeza.android.countdown.ui.viewbean

class RemindGroupUiBean(val groupDate: String, val remindList: List<ScheduleUiBean>)
