// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.content.Context;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/** Week pages of one row each. 周日历 */
public class WeekCalendar extends BaseCalendar {

    WeekCalendar(Context context, BackDownCalendar host) {
        super(context, host);
    }

    private LocalDate firstWeekStart() {
        return weekStart(START);
    }

    @Override
    int pageCount() {
        return Days.daysBetween(firstWeekStart(), END).getDays() / 7 + 1;
    }

    @Override
    LocalDate pageFirstDate(int position) {
        return firstWeekStart().plusWeeks(position);
    }

    @Override
    int positionOf(LocalDate date) {
        int p = Days.daysBetween(firstWeekStart(), weekStart(date)).getDays() / 7;
        return Math.max(0, Math.min(pageCount() - 1, p));
    }

    @Override
    int rows() {
        return 1;
    }

    @Override
    boolean isInPage(int position, LocalDate date) {
        LocalDate first = pageFirstDate(position);
        return !date.isBefore(first) && date.isBefore(first.plusDays(7));
    }

    /** First date (Sunday or Monday) of the week shown now. */
    public LocalDate getFirstDate() {
        return currentPageFirstDate();
    }
}
