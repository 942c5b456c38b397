// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

/** Solar to lunar conversion on cn.6tail:lunar. 公历转农历 */
public class LunarUtil {

    /** Lunar date of a solar day (month 1..12); lunarOnDrawStr is the cell text. */
    public static Lunar getLunar(int year, int month, int day) {
        return CalendarUtil.getCalendarDate(new org.joda.time.LocalDate(year, month, day)).lunar;
    }

    static Lunar toLunar(com.nlf.calendar.Lunar l) {
        Lunar lunar = new Lunar();
        lunar.lunarYear = l.getYear();
        lunar.lunarMonth = Math.abs(l.getMonth());
        lunar.lunarDay = l.getDay();
        lunar.isLeap = l.getMonth() < 0;
        lunar.lunarYearStr = l.getYearInGanZhi();
        // getMonthInChinese already carries 闰 for a leap month.
        lunar.lunarMonthStr = l.getMonthInChinese() + "月";
        lunar.lunarDayStr = l.getDayInChinese();
        lunar.lunarOnDrawStr = lunar.lunarDay == 1 ? lunar.lunarMonthStr : lunar.lunarDayStr;
        return lunar;
    }

    static com.nlf.calendar.Lunar lunarOf(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar();
    }
}
