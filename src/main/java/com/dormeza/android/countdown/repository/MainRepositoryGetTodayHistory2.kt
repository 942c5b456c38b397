package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.db.localsource.TodayHistoryLocalSourceImpl

import org.joda.time.LocalDate

suspend fun MainRepository.mainRepositoryGetTodayHistory2(requestDate: LocalDate): MutableList<TodayHistoryEntity>? {
    val todayHistoryCache = TodayHistoryLocalSourceImpl.getInstance()
        .query(requestDate.monthOfYear, requestDate.dayOfMonth)
    // The cache is keyed by month and day only, so any year's request shares it.
    todayHistoryCache?.let { history ->
        if (history.isNotEmpty()) {
            // An empty cached list counts as a miss and triggers a fresh request.
            return@mainRepositoryGetTodayHistory2 history
        }
    }
    val todayHistoryList = requestAndSaveTodayHistory(requestDate)
    return todayHistoryList
}
