// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.necer.entity.Holiday;
import com.necer.entity.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lunar date, festivals and solar term of a solar day, computed by cn.6tail:lunar and kept in a
 * small cache (a month page asks for 42 days on every bind). 日期信息
 */
public class CalendarUtil {

    private static final int CACHE_SIZE = 600;

    private static final Map<LocalDate, CalendarDate> CACHE =
            new LinkedHashMap<LocalDate, CalendarDate>(64, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<LocalDate, CalendarDate> eldest) {
                    return size() > CACHE_SIZE;
                }
            };

    /** Everything the cell painter shows for one day. */
    public static CalendarDate getCalendarDate(LocalDate localDate) {
        synchronized (CACHE) {
            CalendarDate cached = CACHE.get(localDate);
            if (cached != null) {
                return cached;
            }
        }
        CalendarDate date = build(localDate);
        synchronized (CACHE) {
            CACHE.put(localDate, date);
        }
        return date;
    }

    /**
     * The same information for a holiday's date, with solarHoliday naming the statutory holiday of
     * that day (清明节 is no festival of the library's); callers read solarHoliday / lunarHoliday.
     */
    public static CalendarDate getCalendarDateForHoliday(LocalDate localDate) {
        CalendarDate date = build(localDate);
        for (Holiday holiday : HolidayUtil.getAllYearHolidayList(localDate.getYear())) {
            if (holiday.localDate.equals(localDate)) {
                date.solarHoliday = holiday.name;
            }
        }
        return date;
    }

    private static CalendarDate build(LocalDate localDate) {
        Solar solar = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        com.nlf.calendar.Lunar l = solar.getLunar();

        CalendarDate date = new CalendarDate();
        date.localDate = localDate;
        date.solarHoliday = firstHoliday(solar.getFestivals());
        List<String> lunarFestivals = l.getFestivals();
        date.lunarHoliday = lunarFestivals.isEmpty() ? "" : lunarFestivals.get(0);
        date.solarTerm = l.getJieQi() == null ? "" : l.getJieQi();

        Lunar lunar = LunarUtil.toLunar(l);
        if (!date.lunarHoliday.isEmpty()) {
            lunar.lunarOnDrawStr = date.lunarHoliday;
        } else if (!date.solarHoliday.isEmpty()) {
            lunar.lunarOnDrawStr = date.solarHoliday;
        } else if (!date.solarTerm.isEmpty()) {
            lunar.lunarOnDrawStr = date.solarTerm;
        } else if (lunar.lunarDay == 1) {
            lunar.lunarOnDrawStr = lunar.lunarMonthStr;
        } else {
            lunar.lunarOnDrawStr = lunar.lunarDayStr;
        }
        date.lunar = lunar;
        return date;
    }

    /** Solar festivals counted as holidays are those whose name ends in 节 (not 日 or 夜). */
    static String firstHoliday(List<String> festivals) {
        for (String name : festivals) {
            if (name.endsWith("节")) {
                return name;
            }
        }
        return "";
    }
}
