// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

/** Lunar texts for the tools and schedule screens, on cn.6tail:lunar. 农历文字 */
public class LunarUtils {

    /** Full lunar date of a solar day, e.g. 2024-02-10 gives "二〇二四年正月初一". */
    public String getTranslateLunarString(int year, int month, int day) {
        return LunarUtil.lunarOf(year, month, day).toString();
    }

    /**
     * Lunar date of a solar day as {lunarYear, lunarMonth (1..12), lunarDay, leap (1 or 0)}.
     */
    public int[] solarToLunar(int year, int month, int day) {
        com.nlf.calendar.Lunar l = LunarUtil.lunarOf(year, month, day);
        return new int[]{l.getYear(), Math.abs(l.getMonth()), l.getDay(), l.getMonth() < 0 ? 1 : 0};
    }

    /**
     * Month and day text of a lunar date, e.g. (2024, 1, 1) gives "正月初一". A negative month
     * means the leap month ("闰二月初三").
     */
    public String getLunarStringMD(int lunarYear, int lunarMonth, int lunarDay) {
        com.nlf.calendar.Lunar l = com.nlf.calendar.Lunar.fromYmd(lunarYear, lunarMonth, lunarDay);
        return l.getMonthInChinese() + "月" + l.getDayInChinese();
    }
}
