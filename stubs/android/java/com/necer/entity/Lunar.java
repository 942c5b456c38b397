// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.entity;

/** Lunar date of one solar day, numbers and texts. 农历日期 */
public class Lunar {
    /** Lunar year, month (1..12, positive also in a leap month) and day. */
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    /** True in a leap month (闰月). */
    public boolean isLeap;
    /** e.g. "甲辰" */
    public String lunarYearStr;
    /** e.g. "正月", "闰二月" */
    public String lunarMonthStr;
    /** e.g. "初一", "十五" */
    public String lunarDayStr;
    /** Short text for a calendar cell: festival, else solar term, else month name on day 1, else day. */
    public String lunarOnDrawStr;

    @Override
    public String toString() {
        return lunarYearStr + "年" + lunarMonthStr + lunarDayStr;
    }
}
