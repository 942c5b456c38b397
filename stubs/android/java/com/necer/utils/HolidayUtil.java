// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

import com.necer.entity.Holiday;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Festivals and statutory days off, from cn.6tail:lunar. Solar festivals are those whose name
 * ends in 节; lunar festivals are all that the library names (春节 ... 除夕). 节假日
 */
public class HolidayUtil {

    static {
        // festival names read straight from Solar stay message keys until the library's texts are loaded
        com.nlf.calendar.I18n.init();
    }

    /**
     * Statutory days off ("yyyy-MM-dd", ascending) of last, this and next year, as far as the
     * library's data reaches (cn.6tail:lunar 1.6.3 has data up to 2023). 法定放假日
     */
    public static final List<String> holidayList = buildHolidayList();

    private static List<String> buildHolidayList() {
        List<String> days = new ArrayList<>();
        int year = new LocalDate().getYear();
        for (int y = year - 1; y <= year + 1; y++) {
            for (com.nlf.calendar.Holiday h : com.nlf.calendar.util.HolidayUtil.getHolidays(y)) {
                if (!h.isWork()) {
                    days.add(h.getDay());
                }
            }
        }
        Collections.sort(days);
        return Collections.unmodifiableList(days);
    }

    /** The nearest day on or after the given solar date holding a solar festival. */
    public static LocalDate getRecentSolarHolidayByDate(int year, int month, int day) {
        LocalDate from = new LocalDate(year, month, day);
        for (int i = 0; i <= 400; i++) {
            LocalDate d = from.plusDays(i);
            Solar s = Solar.fromYmd(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
            if (!CalendarUtil.firstHoliday(s.getFestivals()).isEmpty()) {
                return d;
            }
        }
        return from;
    }

    /** The nearest day on or after the given solar date holding a lunar festival. */
    public static LocalDate getRecentLunarHolidayByDate(int year, int month, int day) {
        LocalDate from = new LocalDate(year, month, day);
        int lunarYear = LunarUtil.lunarOf(year, month, day).getYear();
        LocalDate best = null;
        for (int ly = lunarYear; ly <= lunarYear + 1; ly++) {
            for (Holiday h : lunarFestivals(ly)) {
                if (!h.localDate.isBefore(from) && (best == null || h.localDate.isBefore(best))) {
                    best = h.localDate;
                }
            }
        }
        return best == null ? from : best;
    }

    /** Solar and lunar festivals falling in the given solar year, in date order. */
    public static List<Holiday> getAllYearHolidayList(int year) {
        List<Holiday> list = new ArrayList<>();
        LocalDate d = new LocalDate(year, 1, 1);
        while (d.getYear() == year) {
            Solar s = Solar.fromYmd(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth());
            for (String name : s.getFestivals()) {
                if (name.endsWith("节")) {
                    list.add(new Holiday(name, d));
                }
            }
            d = d.plusDays(1);
        }
        // Lunar year year-1 reaches into January / February of this solar year (除夕, 腊八...).
        for (int ly = year - 1; ly <= year; ly++) {
            for (Holiday h : lunarFestivals(ly)) {
                if (h.localDate.getYear() == year) {
                    list.add(h);
                }
            }
        }
        Collections.sort(list, new Comparator<Holiday>() {
            @Override
            public int compare(Holiday a, Holiday b) {
                return a.localDate.compareTo(b.localDate);
            }
        });
        return list;
    }

    /** Festivals of one lunar year with their solar dates, from the library's festival keys. */
    private static List<Holiday> lunarFestivals(int lunarYear) {
        List<Holiday> list = new ArrayList<>();
        List<com.nlf.calendar.Lunar> days = new ArrayList<>();
        for (String key : com.nlf.calendar.util.LunarUtil.FESTIVAL.keySet()) {
            String[] md = key.split("-");
            try {
                days.add(com.nlf.calendar.Lunar.fromYmd(lunarYear, Integer.parseInt(md[0]), Integer.parseInt(md[1])));
            } catch (RuntimeException ignored) {
                // a key the year does not have
            }
        }
        // 除夕 is the last day of the twelfth month, 29th or 30th.
        int lastDay = LunarMonth.fromYm(lunarYear, 12).getDayCount();
        days.add(com.nlf.calendar.Lunar.fromYmd(lunarYear, 12, lastDay));
        for (com.nlf.calendar.Lunar l : days) {
            Solar s = l.getSolar();
            LocalDate date = new LocalDate(s.getYear(), s.getMonth(), s.getDay());
            for (String name : l.getFestivals()) {
                list.add(new Holiday(name, date));
            }
        }
        return list;
    }
}
