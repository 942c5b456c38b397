// Stand-in for the calendar-provider library's CalendarProviderManager: writes events with their
// reminders to the system calendar through Android's CalendarContract provider.
package com.kyle.calendarprovider.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Events go to one local calendar of this app (account name = package name, account type
 * LOCAL), made on first use. All methods need READ_CALENDAR / WRITE_CALENDAR; without them, or
 * when the provider refuses, they report failure (null / -1) instead of throwing.
 *
 * All-day events are stored as the provider wants them: from UTC midnight of the start's local
 * day, one day long, time zone UTC. Repeating events get a DURATION instead of DTEND.
 */
public final class CalendarProviderManager {
    private static final String TAG = "CalendarProvider";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarProviderManager() {
    }

    /** Id of the app's local calendar, created when missing; -1 when it cannot be had. */
    public static long obtainCalendarAccountID(Context context) {
        long id = checkCalendarAccount(context);
        return id >= 0 ? id : createCalendarAccount(context);
    }

    /** Id of the app's local calendar, or -1 when there is none (nothing is created). */
    private static long checkCalendarAccount(Context context) {
        String[] projection = {CalendarContract.Calendars._ID};
        String selection = CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?";
        String[] args = {accountName(context), CalendarContract.ACCOUNT_TYPE_LOCAL};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                projection, selection, args, null)) {
            if (c != null && c.moveToFirst()) return c.getLong(0);
        } catch (RuntimeException e) {
            Log.w(TAG, "query calendars failed", e);
        }
        return -1;
    }

    private static long createCalendarAccount(Context context) {
        String name = accountName(context);
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        String displayName = label == null ? name : label.toString();
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars.NAME, name);
        v.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        v.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        v.put(CalendarContract.Calendars.VISIBLE, 1);
        v.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF5A47F2);
        v.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        v.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        v.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        v.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        v.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, v);
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (RuntimeException e) {
            Log.w(TAG, "create calendar failed", e);
            return -1;
        }
    }

    /** Inserts the event and its reminder; returns the new event id, or null on failure. */
    public static Long addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccountID(context);
        if (calendarId < 0) return null;
        ContentResolver resolver = context.getContentResolver();
        try {
            ContentValues v = eventValues(event);
            v.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, v);
            if (uri == null) return null;
            long eventId = ContentUris.parseId(uri);
            if (eventId < 0) return null;
            insertReminder(resolver, eventId, event.getAdvanceTime());
            return eventId;
        } catch (RuntimeException e) {
            Log.w(TAG, "insert event failed", e);
            return null;
        }
    }

    /**
     * Rewrites the event with this id and replaces its reminder; returns the number of events
     * updated (0 when the id is unknown), or -1 on failure.
     */
    public static int updateCalendarEvent(Context context, long eventId, CalendarEvent event) {
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            int rows = resolver.update(uri, eventValues(event), null, null);
            if (rows > 0) {
                resolver.delete(CalendarContract.Reminders.CONTENT_URI,
                        CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
                insertReminder(resolver, eventId, event.getAdvanceTime());
            }
            return rows;
        } catch (RuntimeException e) {
            Log.w(TAG, "update event failed", e);
            return -1;
        }
    }

    /** Deletes the event (its reminders go with it); returns the rows deleted, or -1 on failure. */
    public static int deleteCalendarEvent(Context context, long eventId) {
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            return context.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            Log.w(TAG, "delete event failed", e);
            return -1;
        }
    }

    /**
     * Id of an event of the app's calendar with this title that starts between begin and end
     * (both included), or an all-day one on begin's day; null when there is none.
     */
    public static Long getEventId(Context context, long begin, long end, String title) {
        long calendarId = checkCalendarAccount(context);
        if (calendarId < 0) return null;
        String selection = CalendarContract.Events.CALENDAR_ID + " = ? AND "
                + CalendarContract.Events.DELETED + " = 0 AND "
                + CalendarContract.Events.TITLE + " = ? AND (("
                + CalendarContract.Events.DTSTART + " >= ? AND " + CalendarContract.Events.DTSTART + " <= ?) OR ("
                + CalendarContract.Events.ALL_DAY + " = 1 AND " + CalendarContract.Events.DTSTART + " = ?))";
        String[] args = {String.valueOf(calendarId), title == null ? "" : title,
                String.valueOf(begin), String.valueOf(end), String.valueOf(utcMidnightOfLocalDay(begin))};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, selection, args, null)) {
            if (c != null && c.moveToFirst()) return c.getLong(0);
        } catch (RuntimeException e) {
            Log.w(TAG, "query events failed", e);
        }
        return null;
    }

    private static ContentValues eventValues(CalendarEvent event) {
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Events.TITLE, event.getTitle() == null ? "" : event.getTitle());
        v.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        v.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        boolean allDay = event.getAllDay() == 1;
        long start = event.getStart();
        long end = Math.max(event.getEnd(), start);
        if (allDay) {
            start = utcMidnightOfLocalDay(start);
            end = start + DAY_MILLIS;
            v.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        } else {
            v.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        }
        v.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        v.put(CalendarContract.Events.DTSTART, start);
        String rRule = event.getRRule();
        if (rRule != null && !rRule.isEmpty()) {
            v.put(CalendarContract.Events.RRULE, rRule);
            v.put(CalendarContract.Events.DURATION, allDay ? "P1D"
                    : "P" + Math.max(60, (end - start) / 1000) + "S");
            v.putNull(CalendarContract.Events.DTEND);
        } else {
            v.putNull(CalendarContract.Events.RRULE);
            v.putNull(CalendarContract.Events.DURATION);
            v.put(CalendarContract.Events.DTEND, end);
        }
        v.put(CalendarContract.Events.HAS_ALARM, event.getAdvanceTime() >= 0 ? 1 : 0);
        return v;
    }

    private static void insertReminder(ContentResolver resolver, long eventId, int minutes) {
        if (minutes < 0) return;
        ContentValues r = new ContentValues();
        r.put(CalendarContract.Reminders.EVENT_ID, eventId);
        r.put(CalendarContract.Reminders.MINUTES, minutes);
        r.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, r);
    }

    private static long utcMidnightOfLocalDay(long millis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    private static String accountName(Context context) {
        return context.getPackageName();
    }
}
