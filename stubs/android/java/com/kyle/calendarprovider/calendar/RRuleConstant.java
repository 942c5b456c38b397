// Stand-in for the calendar-provider library's RRuleConstant: RFC 5545 repeat rules for events.
package com.kyle.calendarprovider.calendar;

/** RRULE values for CalendarContract.Events.RRULE. */
public final class RRuleConstant {
    /** Every day. */
    public static final String DAY = "FREQ=DAILY;INTERVAL=1";
    /** Every week, on the start's weekday. */
    public static final String WEEKLY = "FREQ=WEEKLY;INTERVAL=1";
    /** Every month, on the start's day of month. */
    public static final String MONTHLY = "FREQ=MONTHLY;INTERVAL=1";
    /** Every year, on the start's date. */
    public static final String YEARLY = "FREQ=YEARLY;INTERVAL=1";
    /** Monday to Friday. */
    public static final String MondayToFriday = "FREQ=WEEKLY;INTERVAL=1;BYDAY=MO,TU,WE,TH,FR";

    private RRuleConstant() {
    }
}
