package com.dormeza.android.countdown.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormeza.android.countdown.http.bean.req.Reminder

/**
 * A schedule (日程) kept in table schedule, keyed by the server id. solarDate ("yyyy-MM-dd HH:mm")
 * also fills startDate/endDate, the columns ScheduleDao searches and orders by; startTime/endTime
 * hold its "HH:mm". localStatus 1 (saved offline, not on the server yet) sets updateFlag, so the
 * next sync uploads the row.
 */
@Keep
@Entity(tableName = "schedule")
class ScheduleEntity {
    @PrimaryKey
    var id: String = ""
    var content: String? = null
    var createTime: String? = null
    var remindTime: String? = null
    var remindTimeType: Int = 0
    var remindType: Int = 0
    var repeatType: Int = 0
    var solarDate: String? = null
        set(value) {
            field = value
            // A null solarDate sets both dates to "" and both times to "".
            startDate = value ?: ""
            endDate = startDate
            // The part after the first space: "yyyy-MM-dd 09:30" gives "09:30". A value with no
            // space gives "".
            startTime = startDate.substringAfter(" ", "")
            endTime = startTime
        }
    var tag: String? = null
    var timeStamp: Long = 0
    var userId: String? = null
    var type: Int = 0
    var solarOrLunar: Int = 0
    var identifer: String = ""
    var localStatus: Int = 0
        set(value) {
            field = value
            // The two flags move together: setting localStatus back to 0 also clears updateFlag.
            updateFlag = value
        }
    var localEventId: Long? = null

    /** 1 shows the row to the read queries. */
    var enable: Int = 1
    var startDate: String = ""
    var startTime: String = ""
    var endDate: String = ""
    var endTime: String = ""

    /** 1: deleted offline, to be deleted on the server at the next sync. */
    var deleteFlag: Int = 0

    /** 1: changed offline, to be uploaded at the next sync. */
    var updateFlag: Int = 0

    /**
     * Null text fields become "", but tag and localEventId stay null.
     */
    fun trans2Reminder(): Reminder = Reminder(
        content = content ?: "",
        remindTime = remindTime ?: "",
        remindTimeType = remindTimeType,
        remindType = remindType,
        repeatType = repeatType,
        solarDate = solarDate ?: "",
        solarOrLunar = solarOrLunar,
        tag = tag,
        type = type,
        userId = userId ?: "",
        identifer = identifer,
        id = id,
        localEventId = localEventId
    )
}
