// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.listener;

import org.joda.time.LocalDate;

/** Called when the selected date changes: by a tap, a page swipe, jumpDate or toToday. 选中日期变化 */
public interface OnCalendarChangedListener {
    /**
     * @param year  year of the selected date
     * @param month month (1..12) of the selected date
     * @param localDate the selected date
     */
    void onCalendarChange(int year, int month, LocalDate localDate);
}
