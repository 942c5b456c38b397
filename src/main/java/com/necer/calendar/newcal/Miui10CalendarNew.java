/*
 * Turns a vertical drag distance into how far the month calendar or the child view should move,
 * for the calendar fold between month and week views. Month movement is scaled against the child's
 * travel range of monthHeight minus weekHeight. The scaling uses the pivot row in MONTH state, or
 * the row of the week calendar's first date otherwise. Each result is passed to getOffset together
 * with the distance still available in that direction.
 */
package com.necer.calendar.newcal;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarState;

public class Miui10CalendarNew extends MiuiCalendarNew {
    public Miui10CalendarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getGestureMonthUpOffset(float dy) {
        // Example with monthHeight 300, weekHeight 50 and a row distance of 100: the range is 250,
        // so a drag of dy 25 moves the month by 25 * 100 / 250 = 10. The month then reaches its
        // row just as the child finishes its range.
        float weekScrollableHeight = monthHeight - weekHeight;
        float monthScrollableHeight;
        if (calendarState == CalendarState.MONTH) {
            monthScrollableHeight = monthCalendar.getPivotDistanceFromTop() - Math.abs(monthCalendar.getY());
            float offset = dy * monthCalendar.getPivotDistanceFromTop() / weekScrollableHeight;
            return getOffset(offset, monthScrollableHeight);
        } else {
            // In week state the row to align is the one holding weekCalendar's first date, and the
            // limit is that row's distance minus how far the month has already moved up.
            monthScrollableHeight = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate()) - Math.abs(monthCalendar.getY());
            float offset = dy * monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate()) / weekScrollableHeight;
            return getOffset(offset, monthScrollableHeight);
        }
    }

    @Override
    protected float getGestureMonthDownOffset(float dy) {
        float weekTotalHeight = monthHeight - weekHeight;
        //月月历已移动的距离
        float monthMovedHeight = Math.abs(monthCalendar.getY());
        float weekCanMoveHeight;
        if (calendarState == CalendarState.MONTH) {
            weekCanMoveHeight = monthCalendar.getPivotDistanceFromTop();
            float offset = Math.abs(dy * weekCanMoveHeight / weekTotalHeight);
            // Downward movement is limited by how far the month is currently shifted up; the
            // offset is made positive with abs whatever the sign of dy.
            return getOffset(offset, monthMovedHeight);
        } else {
            weekCanMoveHeight = monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
            float offset = Math.abs(dy * weekCanMoveHeight / weekTotalHeight);
            return getOffset(offset, monthMovedHeight);
        }
    }

    @Override
    protected float getGestureChildDownOffset(float dy) {
        // The child can move down until its top reaches monthHeight; the space left is measured
        // from its current Y.
        float childTotalHeight = monthHeight - childView.getY();
        return getOffset(Math.abs(dy), childTotalHeight);
    }

    @Override
    protected float getGestureChildUpOffset(float dy) {
        // Upward, the child stops at weekHeight, so the limit is its current Y minus weekHeight.
        float totalHeight = childView.getY() - weekHeight;
        return getOffset(dy, totalHeight);
    }
}
