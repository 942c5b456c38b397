package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

/**
 * 按剩余天数升序排序
 */
private val RemainDayComparator = Comparator<ScheduleUiBean> { o1, o2 ->
    o1.remainDay.compareTo(o2.remainDay)
}
