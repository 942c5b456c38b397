package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.source.GlobalSourceImpl

import org.joda.time.LocalDate

/**
 * Passes year, month and day separately, so results are tied to that exact date.
 */
suspend fun MainRepository.requestAndSaveTodayHistory(
    requestDate: LocalDate
): List<TodayHistoryEntity> {
    val historyList = GlobalSourceImpl.getInstance().requestAndSaveTodayHistory(
        requestDate.year,
        requestDate.monthOfYear,
        requestDate.dayOfMonth
    )
    return historyList
}
