/*
 * Writes reminders and schedules into the Android system calendar through CalendarProviderManager.
 * The two refresh functions walk a list and store in each item the event id returned by the
 * matching uploadOrInsert overload. That overload normalises the start time, reuses or looks up an
 * event id, and then updates or inserts. updateSystemCal and insertSystemCal build the same
 * CalendarEvent from the content, the start time and three type codes, differing only in updating
 * by id or adding. Ids live only on the entities passed in, and delete removes an event by id.
 */
package com.dormeza.android.countdown.utils

import android.text.format.DateUtils
import android.util.Log
import com.kyle.calendarprovider.calendar.CalendarEvent
import com.kyle.calendarprovider.calendar.CalendarProviderManager
import com.kyle.calendarprovider.calendar.RRuleConstant
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.http.bean.req.Reminder
import java.util.Calendar
import java.util.Date

/**
 * 日历操作
 */
object LocalCalenderUtil {
    /**
     * 日历写入操作
     */
    fun refreshOrInsertLocalCal(scheduleList: List<ScheduleEntity>) {
        // Each entity's localEventId is overwritten with the result, so a failed write leaves null
        // and the next call searches by time and title again; the entities are only changed in
        // memory here.
        scheduleList.forEach { entity ->
            entity.localEventId = uploadOrInsert(entity)
        }
    }
    /**
     * 日历写入操作
     */
    fun refreshOrInsertLocalCalReminder(scheduleList: List<Reminder>) {
        // Same as above for Reminder items.
        scheduleList.forEach { entity ->
            entity.localEventId = uploadOrInsert(entity)
        }
    }


    /**
     * Order: reuse the stored event id, else look up a matching event by time and title, else
     * insert; an existing id is updated instead of inserted, and inserted anew when the update
     * finds no event.
     */
    fun uploadOrInsert(entity: Reminder): Long? {
        // This start is parsed to the minute from solarDate and also opens the one-minute lookup
        // window below.
        var solarDateMillis =
            TimeUtils.parseTimeUrl(entity.solarDate, "yyyy-MM-dd HH:mm")
        //全天提醒
        if (entity.remindTimeType == 1) {
            // 创建一个Calendar对象
            val calendar = Calendar.getInstance()
            // 将毫秒时间戳转换成Date对象，并设置为Calendar的时间
            calendar.time = Date(solarDateMillis)
            // 设置为早上8点0分
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            // Only hour and minute change, so a 21:30 entry becomes 08:00 on the same day in the
            // device's default time zone.
            calendar.set(Calendar.MINUTE, 0)
            // 获取修改后的时间并转换为毫秒时间戳
            solarDateMillis = calendar.time.time

        }
        var eventId: Long? = entity.localEventId
        if (eventId == null) {
            // The window end, start plus 60,000 ms, equals the one-minute length that every insert
            // and update gives an event, so the window covers an event this code wrote earlier for
            // the same time and content.
            eventId = CalendarProviderManager.getEventId(
                App.context,
                solarDateMillis,
                solarDateMillis + 1000 * 60,
                entity.content
            )
        }

        // A null id here means there was no stored id and no match, so a new event is added.
        if (eventId == null) {
            eventId = insertSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType
            )
        } else if (updateSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType,
                eventId
            ) == 0
        ) {
            // An id whose event was deleted in the system calendar updates no row: insert anew.
            eventId = insertSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType
            )
        }
        // A null eventId at this point means the insert returned no id.
        if (eventId != null) {
            Log.e("LocalCalenderUtil", "operate schedule success -------content:" + entity.content)
        } else {
            Log.e("LocalCalenderUtil", "operate schedule failed -------content:" + entity.content)
        }
        return eventId
    }
    /**
     * Same steps as the Reminder overload, applied to a ScheduleEntity.
     */
    fun uploadOrInsert(entity: ScheduleEntity): Long? {
        var solarDateMillis =
            TimeUtils.parseTimeUrl(entity.solarDate, "yyyy-MM-dd HH:mm")
        //全天提醒
        if (entity.remindTimeType == 1) {
            // 创建一个Calendar对象
            val calendar = Calendar.getInstance()
            // 将毫秒时间戳转换成Date对象，并设置为Calendar的时间
            calendar.time = Date(solarDateMillis)
            // 设置为早上8点0分
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            calendar.set(Calendar.MINUTE, 0)
            // 获取修改后的时间并转换为毫秒时间戳
            solarDateMillis = calendar.time.time

        }
        var eventId: Long? = entity.localEventId
        if (eventId == null) {
            eventId = CalendarProviderManager.getEventId(
                App.context,
                solarDateMillis,
                solarDateMillis + 1000 * 60,
                entity.content
            )
        }

        if (eventId == null) {
            eventId = insertSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType
            )
        } else if (updateSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType,
                eventId
            ) == 0
        ) {
            // An update that returns 0 falls back to insertion here too.
            eventId = insertSystemCal(
                entity.content ?: "",
                solarDateMillis,
                entity.remindTimeType,
                entity.remindType,
                entity.repeatType
            )
        }
        if (eventId != null) {
            Log.e("LocalCalenderUtil", "operate schedule success -------content:" + entity.content)
        } else {
            Log.e("LocalCalenderUtil", "operate schedule failed -------content:" + entity.content)
        }
        return eventId
    }

    /**
     * Returns the count from updateCalendarEvent; uploadOrInsert treats 0 as the event no longer
     * existing.
     */
    fun updateSystemCal(
        content: String,
        startTime: Long,
        remindTimeType: Int,
        remindType: Int,
        repeatType: Int,
        eventId: Long
    ): Int {
        // repeatType 2 to 6 maps to a recurrence rule; any other value gives null, a single event.
        val rRuleString: String? = when (repeatType) {
            2 -> RRuleConstant.DAY
            3 -> RRuleConstant.WEEKLY
            4 -> RRuleConstant.MONTHLY
            5 -> RRuleConstant.YEARLY
            6 -> RRuleConstant.MondayToFriday
            else -> null
        }
        // Only remindTimeType 1 marks the event as all-day, and uploadOrInsert has already moved
        // such a start to 08:00.
        val allDay = if (remindTimeType == 1) {
            1
        } else {
            0
        }

        // 提醒类型转换为提前提醒的分钟数
        var minutes = 0
        // A remindType outside 1 to 5 keeps the default 0, the same lead time as type 2; for
        // example, type 4 gives 4320 = 3 × 1440 minutes.
        when (remindType) {
            1 -> {
                minutes = -2
            }
            2 -> { // 当天
                minutes = 0
            }
            3 -> { // 1天
                minutes = 1440
            }
            4 -> { // 3天前
                minutes = 4320
            }
            5 -> { // 1周
                minutes = 10080
            }
        }
        // The end time is the start plus one minute, and both title and description take content.
        val calendarEvent = CalendarEvent(
            content, content, "", startTime, startTime + DateUtils.MINUTE_IN_MILLIS,
            minutes, rRuleString
        ).apply {
            setAllDay(allDay)
        }
        return CalendarProviderManager.updateCalendarEvent(App.context, eventId, calendarEvent)
    }

    /**
     * Uses the same mapping as updateSystemCal but adds a new event, returning its id or null when
     * the add yields none.
     */
    private fun insertSystemCal(
        content: String,
        startTime: Long,
        remindTimeType: Int,
        remindType: Int,
        repeatType: Int
    ): Long? {
        val rRuleString: String? = when (repeatType) {
            2 -> RRuleConstant.DAY
            3 -> RRuleConstant.WEEKLY
            4 -> RRuleConstant.MONTHLY
            5 -> RRuleConstant.YEARLY
            6 -> RRuleConstant.MondayToFriday
            else -> null
        }
        val allDay = if (remindTimeType == 1) {
            1
        } else {
            0
        }

        // 提醒类型转换为提前提醒的分钟数
        var minutes = 0
        when (remindType) {
            1 -> {
                minutes = -2
            }
            2 -> { // 当天
                minutes = 0
            }
            3 -> { // 1天
                minutes = 1440
            }
            4 -> { // 3天前
                minutes = 4320
            }
            5 -> { // 1周
                minutes = 10080
            }
        }
        val calendarEvent = CalendarEvent(
            content, content, "", startTime, startTime + DateUtils.MINUTE_IN_MILLIS,
            minutes, rRuleString
        ).apply {
            setAllDay(allDay)
        }
        return CalendarProviderManager.addCalendarEvent(App.context, calendarEvent)
    }

    /**
     * 删除日历上指定的事件
     */
    fun delete(id: Long) {
        // Only the system event is removed; any localEventId still holding this id is not cleared
        // here.
        CalendarProviderManager.deleteCalendarEvent(App.context, id)
    }
}
