// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

import com.necer.entity.Holiday;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Statutory holidays and days off, from cn.6tail:lunar: the solar ones (元旦, 清明, 劳动节, 国庆)
 * and the lunar ones (春节, 端午, 中秋). 节假日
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

    /** The nearest day on or after the given solar date holding a solar statutory holiday (元旦, 清明, 劳动节, 国庆). */
    public static LocalDate getRecentSolarHolidayByDate(int year, int month, int day) {
        return nearest(new LocalDate(year, month, day), false);
    }

    /** The nearest day on or after the given solar date holding a lunar statutory holiday (春节, 端午, 中秋). */
    public static LocalDate getRecentLunarHolidayByDate(int year, int month, int day) {
        return nearest(new LocalDate(year, month, day), true);
    }

    private static LocalDate nearest(LocalDate from, boolean lunar) {
        for (int y = from.getYear(); y <= from.getYear() + 1; y++) {
            for (Holiday h : statutory(y, lunar)) {
                if (!h.localDate.isBefore(from)) {
                    return h.localDate;
                }
            }
        }
        return from;
    }

    /** The statutory holidays falling in the given solar year, in date order. 法定节假日 */
    public static List<Holiday> getAllYearHolidayList(int year) {
        List<Holiday> list = new ArrayList<>(statutory(year, false));
        list.addAll(statutory(year, true));
        Collections.sort(list, new Comparator<Holiday>() {
            @Override
            public int compare(Holiday a, Holiday b) {
                return a.localDate.compareTo(b.localDate);
            }
        });
        return list;
    }

    /**
     * The solar or the lunar statutory holidays of one year, in date order, named as the library
     * names them (元旦节, 春节, 清明节, 劳动节, 端午节, 中秋节, 国庆节).
     */
    private static List<Holiday> statutory(int year, boolean lunar) {
        String[] names = com.nlf.calendar.util.HolidayUtil.NAMES;
        List<Holiday> list = new ArrayList<>();
        if (lunar) {
            list.add(lunarHoliday(names[1], year, 1, 1));
            list.add(lunarHoliday(names[4], year, 5, 5));
            list.add(lunarHoliday(names[5], year, 8, 15));
        } else {
            Solar qingMing = com.nlf.calendar.Lunar.fromYmd(year, 1, 1).getJieQiTable().get("清明");
            list.add(new Holiday(names[0], new LocalDate(year, 1, 1)));
            list.add(new Holiday(names[2], new LocalDate(qingMing.getYear(), qingMing.getMonth(), qingMing.getDay())));
            list.add(new Holiday(names[3], new LocalDate(year, 5, 1)));
            list.add(new Holiday(names[6], new LocalDate(year, 10, 1)));
        }
        return list;
    }

    private static Holiday lunarHoliday(String name, int lunarYear, int month, int day) {
        Solar s = com.nlf.calendar.Lunar.fromYmd(lunarYear, month, day).getSolar();
        return new Holiday(name, new LocalDate(s.getYear(), s.getMonth(), s.getDay()));
    }
}
