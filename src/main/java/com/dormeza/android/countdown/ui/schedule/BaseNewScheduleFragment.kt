package com.dormeza.android.countdown.ui.schedule

import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.utils.TimeUtils
import org.joda.time.LocalDate
import java.util.Date

fun Date.trans2RemindDateStr(isHoleDay:Boolean,isLunar:Boolean): String {
    val localDate = LocalDate(this.time)
    return if (isLunar) {
        LunarUtils().getTranslateLunarString(localDate.year,localDate.monthOfYear,localDate.dayOfMonth) + if(isHoleDay) "" else{ TimeUtils.timeFormat(this.time, TimeUtils.sFormatHm)}
    } else {
        if (isHoleDay) TimeUtils.timeFormat(this.time, TimeUtils.sFormatI) else TimeUtils.timeFormat(this.time)
    }
}
