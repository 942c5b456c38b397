/*
 * Contract a date pager offers its adapter: starting date, page count, current index and
 * navigation.
 */
package com.dormeza.android.countdown.ui.lunar

import org.joda.time.LocalDate

interface ILunarView {
    fun getInitializeDate(): LocalDate

    fun getPagerSize(): Int

    fun getCalendarCurrIndex(): Int

    fun toNextPager()

    fun toLastPager()

    fun toChooseDate(date: LocalDate)
}
