/*
 * Declares suspend operations that return history, almanac and schedule entities, so callers must
 * run them inside a coroutine.
 */
package com.dormeza.android.countdown.source

import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean

interface GlobalSource {

    suspend fun requestAndSaveTodayHistory(year: Int, month: Int, day: Int): List<TodayHistoryEntity>

    suspend fun requestAndSaveOneYearAlmanac(year: Int): List<AlmanceEntity>

    suspend fun requestAndSaveAllRemindSchedule()

    suspend fun createScheduleAndInsertDatabase(
        reminderListReqBean: ReminderListReqBean,
    ): List<ScheduleEntity>

}
