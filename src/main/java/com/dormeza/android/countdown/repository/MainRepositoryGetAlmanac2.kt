package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.localsource.AlmanacLocalSourceImpl
import com.dormeza.android.countdown.utils.TimeUtils

import org.joda.time.LocalDate

suspend fun MainRepository.mainRepositoryGetAlmanac2(requestDate: LocalDate): AlmanceEntity? {
    val requestDateStr =
        TimeUtils.timeFormat(requestDate.toDate().time, TimeUtils.sFormatI)
    // A cached row for the formatted day is returned as is, without any network request.
    val almanacCache = AlmanacLocalSourceImpl.getInstance().query(requestDateStr)
    almanacCache?.let {
        return@mainRepositoryGetAlmanac2 it
    }
    // On a cache miss a whole year is fetched and saved, then the requested day is picked from it;
    // null if absent.
    val almanacList = requestAndSaveOneYearAlmanac(requestDate)
    return almanacList.firstOrNull { it.solar == requestDateStr }
}
