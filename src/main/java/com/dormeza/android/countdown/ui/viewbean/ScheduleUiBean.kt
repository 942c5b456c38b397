package com.dormeza.android.countdown.ui.viewbean

import com.dormeza.android.countdown.utils.ScheduleDataManager
import java.io.Serializable
import org.joda.time.LocalDate

/**
 * Serializable so a schedule can be passed whole between screens; every field needs a serializable
 * type.
 */
class ScheduleUiBean : Serializable{
    var id = ""
    var content = ""
    var tag = ""
    var solarDate = ""
    var remindTime2Day = ""
    var remindTime2Minute = ""
    var identifer = ""
    var time = "" // 倒数日 用不到 ---正数日用到此字段 这里面的时间格式为yyyyMMdd
    var localDate: LocalDate = LocalDate()
    var remindType = 0 //0不提醒 1短信 2邮件 3消息 4短信+邮件 5短信+消息 6邮件+消息 7短信 +邮件+消息
    var remindTimeType = 0 //0正常提醒 1法定节假日提醒 2非休息提醒 3非休息且非节假日提醒
    var repeatType = 0 //0不循环 1按天重复 2按月重复 3按年重复
    var countdownType = -1 //0 2 -1默认状态 0倒计日 正数日$countdownType = 2 ，倒数日$countdownType = 0
    var scheduleType = -1
    var finished = false
    var solarOrLunar = 0 //0 1 国历 2 农历
    var remainDay = 0
    var differentType = -1 //1倒数日 -1正数日
    var type = -1
    var hasSync = false //0没同步云 1已同步云

    val isRemindHoleDay: Boolean
        get() = remindTimeType == LEGAL_HOLIDAY

    val isLunar: Boolean
        get() = solarOrLunar == 2

    val remindTypeStr: String
        get() {
            // Codes absent from the map, such as new or corrupt values, show "未知" instead of
            // failing.
            return ScheduleDataManager.remindTypeMap[remindType] ?: "未知"
        }

    val repeatTypeStr: String
        get() {
            return ScheduleDataManager.repeatTypeMap[repeatType] ?: "未知"
        }

    companion object {
        const val LEGAL_HOLIDAY = 1 //1法定节假日提醒
        const val NORMAL_HOLIDAY = 2 //2非休息提醒 的
        const val WORK = 3
        //0正常提醒
    }
}
