// Stand-in for the calendar-provider library's CalendarEvent: one event to write to the system
// calendar.
package com.kyle.calendarprovider.calendar;

/**
 * Times are epoch milliseconds; advanceTime is the reminder in minutes before the start, a
 * negative value meaning no reminder; rRule is an RRULE (see RRuleConstant) or null for a single
 * event; allDay is 1 for an all-day event.
 */
public class CalendarEvent {
    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    private int advanceTime;
    private String rRule;
    private int allDay;

    public CalendarEvent(String title, String description, String eventLocation, long start,
                         long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }

    public int getAllDay() {
        return allDay;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }
}
