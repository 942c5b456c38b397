// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.content.Context;

import org.joda.time.LocalDate;
import org.joda.time.Months;

/** Month pages of six rows each. 月日历 */
public class MonthCalendar extends BaseCalendar {

    MonthCalendar(Context context, BackDownCalendar host) {
        super(context, host);
    }

    @Override
    int pageCount() {
        return Months.monthsBetween(START, END).getMonths() + 1;
    }

    @Override
    LocalDate pageFirstDate(int position) {
        return START.plusMonths(position);
    }

    @Override
    int positionOf(LocalDate date) {
        int p = Months.monthsBetween(START, date.withDayOfMonth(1)).getMonths();
        return Math.max(0, Math.min(pageCount() - 1, p));
    }

    @Override
    int rows() {
        return 6;
    }

    @Override
    boolean isInPage(int position, LocalDate date) {
        LocalDate first = pageFirstDate(position);
        return date.getYear() == first.getYear() && date.getMonthOfYear() == first.getMonthOfYear();
    }

    /**
     * Distance in px from the top of the current month page to the top of the row holding the
     * selected date (or today, or the first row when neither is in the page).
     */
    public int getPivotDistanceFromTop() {
        int row = rowOf(host.getSelectedDate());
        if (row < 0) {
            row = rowOf(new LocalDate());
        }
        return Math.max(row, 0) * host.rowHeight;
    }

    /** Distance in px from the top of the current month page to the row holding the date (0 if absent). */
    public int getDistanceFromTop(LocalDate localDate) {
        return Math.max(rowOf(localDate), 0) * host.rowHeight;
    }
}
