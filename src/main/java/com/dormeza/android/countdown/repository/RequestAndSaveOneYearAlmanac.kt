package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.source.GlobalSourceImpl

import org.joda.time.LocalDate

/**
 * Fetches almanac entries for the whole calendar year of the request date; the month and day are
 * ignored.
 */
suspend fun MainRepository.requestAndSaveOneYearAlmanac(
    requestDate: LocalDate
): List<AlmanceEntity> {
    val historyList = GlobalSourceImpl.getInstance().requestAndSaveOneYearAlmanac(
        requestDate.year
    )
    return historyList
}
