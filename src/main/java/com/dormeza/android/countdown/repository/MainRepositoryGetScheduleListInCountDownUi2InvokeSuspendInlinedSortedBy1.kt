package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

import java.util.Comparator

import kotlin.comparisons.compareValues

class MainRepositoryGetScheduleListInCountDownUi2InvokeSuspendInlinedSortedBy1<T> : Comparator<T> {
    /**
     * Orders by remainDay ascending; casts fail unless both items are ScheduleUiBean.
     */
    override fun compare(a: T, b: T): Int = compareValues((a as ScheduleUiBean).remainDay, (b as ScheduleUiBean).remainDay)
}
