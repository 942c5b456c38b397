// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws each day cell: the calendar asks for one view per cell and binds it again whenever the
 * page, the selection or the marks change. 日历格子绘制
 */
public abstract class CalendarAdapter {

    /** A new, unattached view for one cell. */
    public abstract View getCalendarItemView(Context context);

    /** Today, when it lies in the shown month (month page) or week (week page). */
    public abstract void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    /** A day of the shown month, or any day of a week page, other than today. */
    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    /** A day of the previous or next month filling a month page. */
    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList);
}
