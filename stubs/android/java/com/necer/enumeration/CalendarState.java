// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.enumeration;

/** Whether the calendar shows the whole month or only the selected week. 月/周状态 */
public enum CalendarState {
    MONTH, WEEK
}
