/*
 * Holds the fixed reminder and repeat choices, keyed by integer code, both as code-to-label maps
 * and as picker item lists that must stay in step.
 */
package com.dormeza.android.countdown.utils

object ScheduleDataManager {
    val remindTypeMap = mapOf(
        1 to "不提醒",
        2 to "正点提醒",
        3 to "提前1天",
        4 to "提前3天",
        5 to "提前一周",
    )

    val repeatTypeMap = mapOf(
        1 to "不重复",
        2 to "每天",
        3 to "每周",
        4 to "每月",
        5 to "每年",
        6 to "工作日",
    )

    /**
     * Order here is the order shown in the picker.
     */
    val remindTypeList = arrayListOf(
        ScheduleItemType(1 , "不提醒"),
        ScheduleItemType(2 , "正点提醒"),
        ScheduleItemType(3 , "提前1天"),
        ScheduleItemType(4 , "提前3天"),
        ScheduleItemType(5 , "提前一周"),
    )

    val repeatTypeList = arrayListOf(
        ScheduleItemType(1 , "不重复"),
        ScheduleItemType(2 , "每天"),
        ScheduleItemType(3 , "每周"),
        ScheduleItemType(4 , "每月"),
        ScheduleItemType(5 , "每年"),
        ScheduleItemType(6 , "工作日"),
    )

    /**
     * Separate instances from the list entries; ScheduleItemType has no equals, so match by type.
     */
    val remindTypeOfPreDay = ScheduleItemType(3 , "提前1天")
    val remindTypeOfNoRemind = ScheduleItemType(1, "不提醒")
    val repeatTypeOfEveryYear = ScheduleItemType(5, "每年")
    val repeatTypeOfNoRepeat = ScheduleItemType(1, "不重复")
}
