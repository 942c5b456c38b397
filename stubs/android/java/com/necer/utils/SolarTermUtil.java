// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.utils;

import com.necer.entity.SolarTerm;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The 24 solar terms of a solar year, from cn.6tail:lunar. 节气 */
public class SolarTermUtil {

    /** The solar terms starting in the given solar year, in date order (小寒 ... 冬至). */
    public static List<SolarTerm> generateSolarTerm(int year) {
        List<SolarTerm> terms = new ArrayList<>();
        Set<LocalDate> seen = new HashSet<>();
        // The table of the lunar year around mid-year runs from the previous December to March
        // of the next year, so it covers the whole solar year.
        Map<String, Solar> table = Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
        for (Solar s : table.values()) {
            if (s.getYear() != year) {
                continue;
            }
            LocalDate date = new LocalDate(s.getYear(), s.getMonth(), s.getDay());
            if (!seen.add(date)) {
                continue;
            }
            // Keys of the next year's terms are spelled in pinyin; the day itself gives the
            // Chinese name.
            String name = s.getLunar().getJieQi();
            if (name == null || name.isEmpty()) {
                continue;
            }
            terms.add(new SolarTerm(name, date));
        }
        Collections.sort(terms, new Comparator<SolarTerm>() {
            @Override
            public int compare(SolarTerm a, SolarTerm b) {
                return a.localDate.compareTo(b.localDate);
            }
        });
        return terms;
    }
}
