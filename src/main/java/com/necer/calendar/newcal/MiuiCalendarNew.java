/*
 * Defines where the month calendar sits while the calendar is folded to week view, and which views
 * are visible, for calendars built on BackDownCalendar. Month Y targets are negative row
 * distances, which shift the month grid up until the chosen row is at the top. Visibility of the
 * card backgrounds follows showWeekBg, and visibility of the calendars follows isChildWeekState.
 */
package com.necer.calendar.newcal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.necer.calendar.BackDownCalendar;
import com.necer.enumeration.CalendarState;

import org.joda.time.LocalDate;

public abstract class MiuiCalendarNew extends BackDownCalendar {
    public MiuiCalendarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected float getMonthYOnWeekState(LocalDate currPagerFirstDate) {
        // Negative because the month view is moved up by the distance of the row that holds
        // currPagerFirstDate, placing that row where the week calendar sits.
        return -monthCalendar.getDistanceFromTop(currPagerFirstDate);
    }

    @Override
    protected float getMonthCalendarAutoWeekEndY() {
        float monthY;
        // In MONTH state the target row is the pivot row; otherwise it is the row of the week
        // calendar's current first date, so collapsing lines up with the week already being shown.
        if (calendarState == CalendarState.MONTH) {
            monthY = monthCalendar.getPivotDistanceFromTop();
        } else {
            monthY = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        }
        return -monthY;
    }

    @Override
    protected void setWeekVisible(boolean isUp) {
        //显示backView
        if (showWeekBg()) {
            weekCardView.setVisibility(View.VISIBLE);
            monthCardView.setVisibility(View.INVISIBLE);
        } else {
            monthCardView.setVisibility(View.VISIBLE);
            weekCardView.setVisibility(View.INVISIBLE);
        }
        //显示子日历
        if (isChildWeekState()) {
            // Visibility is only changed when it differs, which avoids repeated setVisibility
            // calls during a drag. INVISIBLE is used instead of GONE, so the hidden calendar keeps
            // its layout space.
            if (weekCalendar.getVisibility() != View.VISIBLE) {
                weekCalendar.setVisibility(View.VISIBLE);
            }
            if (monthCalendar.getVisibility() != View.INVISIBLE) {
                monthCalendar.setVisibility(View.INVISIBLE);
            }
        } else {
            if (weekCalendar.getVisibility() != View.INVISIBLE) {
                weekCalendar.setVisibility(View.INVISIBLE);
            }
            if (monthCalendar.getVisibility() != View.VISIBLE) {
                monthCalendar.setVisibility(View.VISIBLE);
            }
        }
    }
}
