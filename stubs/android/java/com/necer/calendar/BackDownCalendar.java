// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.necer.R;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;
import com.necer.view.MonthCalendarCardView;

import org.joda.time.LocalDate;

/**
 * Month calendar over a content child: dragging up collapses the month into the week of the
 * selected date, dragging down opens it again; on release it goes on to the other state once
 * dragged a quarter of the way, else back.
 * Subclasses say how far the month calendar and the child move for each drag step.
 * 可折叠的月/周日历
 *
 * Layout: the single child given in XML is the content below the calendar (a blank one is
 * added when there is none). With an exact height the child gets that height less the week
 * row; with wrap_content the view is as tall as the calendar plus the child.
 */
public abstract class BackDownCalendar extends FrameLayout {

    private static final int ROW_HEIGHT_DP = 52;
    private static final int BOTTOM_GAP_DP = 10;
    private static final long SETTLE_MS = 240;

    protected MonthCalendar monthCalendar;
    protected WeekCalendar weekCalendar;
    /** Card drawn under the month calendar; its height follows the child's top. */
    protected View monthCardView;
    /** Card drawn under the week calendar. */
    protected View weekCardView;
    /** Content below the calendar, moved with setY. */
    protected View childView;

    /** Heights in px: six rows (plus a gap) and one row (plus the same gap). */
    protected int monthHeight;
    protected int weekHeight;
    protected CalendarState calendarState = CalendarState.MONTH;

    final int rowHeight;
    final int horizontalMargin;

    private CalendarAdapter calendarAdapter = new DefaultCalendarAdapter();
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate selectedDate = new LocalDate();
    private LocalDate lastNotifiedDate;
    private boolean mondayFirst;
    private boolean syncingPages;

    private final int touchSlop;
    private float downX, downY, lastY;
    private boolean dragging;
    private ValueAnimator settleAnimator;

    public BackDownCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        mondayFirst = a.getInt(R.styleable.NCalendar_firstDayOfWeek, 300) == 301;
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (ROW_HEIGHT_DP * density + 0.5f);
        int gap = (int) (BOTTOM_GAP_DP * density + 0.5f);
        weekHeight = rowHeight + gap;
        monthHeight = rowHeight * 6 + gap;
        horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.calendar_margin_14);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        monthCardView = new MonthCalendarCardView(context);
        weekCardView = new MonthCalendarCardView(context);
        monthCalendar = new MonthCalendar(context, this);
        weekCalendar = new WeekCalendar(context, this);
        // XML children are added after these, so they are drawn on top.
        addView(monthCardView);
        addView(weekCardView);
        addView(monthCalendar);
        addView(weekCalendar);
        weekCardView.setVisibility(INVISIBLE);
        weekCalendar.setVisibility(INVISIBLE);

        syncPages(false);
    }

    // ---------------------------------------------------------------- what subclasses decide

    /** How far the month calendar moves up for an upward drag of dy (dy > 0). */
    protected abstract float getGestureMonthUpOffset(float dy);

    /** How far the month calendar moves down for a downward drag of dy (dy < 0); positive. */
    protected abstract float getGestureMonthDownOffset(float dy);

    /** How far the child moves up for an upward drag of dy (dy > 0). */
    protected abstract float getGestureChildUpOffset(float dy);

    /** How far the child moves down for a downward drag of dy (dy < 0); positive. */
    protected abstract float getGestureChildDownOffset(float dy);

    /** Y of the month calendar in week state when the week page starting on the date shows. */
    protected abstract float getMonthYOnWeekState(LocalDate currPagerFirstDate);

    /** Y the month calendar ends at when it settles into week state. */
    protected abstract float getMonthCalendarAutoWeekEndY();

    /** Shows the week or the month calendar (and card) for the current child position. */
    protected abstract void setWeekVisible(boolean isUp);

    // ---------------------------------------------------------------- helpers for subclasses

    /** The offset, kept within 0..maxOffset. */
    protected float getOffset(float offset, float maxOffset) {
        float o = Math.abs(offset);
        return Math.max(0f, Math.min(o, maxOffset));
    }

    /** Whether the week card, not the month card, belongs under the calendar now. */
    protected boolean showWeekBg() {
        return isChildWeekState();
    }

    /** Whether the child has reached the bottom of the week row. */
    protected boolean isChildWeekState() {
        return childView != null && childView.getY() <= weekHeight;
    }

    // ---------------------------------------------------------------- public API

    /** Sets the painter of the day cells and redraws. */
    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter == null ? new DefaultCalendarAdapter() : calendarAdapter;
        notifyCalendar();
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    /** Listener for changes of the selected date; it is also told the first date once shown. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        lastNotifiedDate = null;
        if (isAttachedToWindow()) {
            notifyChanged();
        }
    }

    /** Binds every cell again, e.g. after the marks the painter reads have changed. */
    public void notifyCalendar() {
        monthCalendar.refreshPages();
        weekCalendar.refreshPages();
    }

    /** Selects the date and shows its month and week. */
    public void jumpDate(LocalDate date) {
        if (date == null) {
            return;
        }
        if (date.isBefore(BaseCalendar.START)) {
            date = BaseCalendar.START;
        } else if (date.isAfter(BaseCalendar.END)) {
            date = BaseCalendar.END;
        }
        select(date, false);
    }

    /** Selects the date given as "yyyy-MM-dd". */
    public void jumpDate(String date) {
        jumpDate(new LocalDate(date));
    }

    /** Selects today. */
    public void toToday() {
        jumpDate(new LocalDate());
    }

    /** Monday (true) or Sunday (false) in the first column; the XML attribute firstDayOfWeek sets it too. */
    public void setFirstDayOfWeekIsMonday(boolean isMonday) {
        if (mondayFirst == isMonday) {
            return;
        }
        mondayFirst = isMonday;
        // Week pages are counted from a different first day now.
        weekCalendar.getAdapter().notifyDataSetChanged();
        syncPages(false);
        notifyCalendar();
        placeForState();
    }

    public boolean isFirstDayOfWeekMonday() {
        return mondayFirst;
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    // ---------------------------------------------------------------- selection

    boolean isMondayFirst() {
        return mondayFirst;
    }

    /** A page shown by a swipe: keep the selection if it is there, else today, else the page's first day. */
    void onPageSelected(BaseCalendar calendar, int position) {
        if (syncingPages) {
            return;
        }
        LocalDate date;
        if (calendar.isInPage(position, selectedDate)) {
            date = selectedDate;
        } else if (calendar.isInPage(position, new LocalDate())) {
            date = new LocalDate();
        } else {
            date = calendar.pageFirstDate(position);
        }
        select(date, false);
    }

    /** A tapped cell; a day of the next or previous month turns the month page with a scroll. */
    void onDateClicked(BaseCalendar calendar, int position, LocalDate date) {
        select(date, calendar == monthCalendar && !calendar.isInPage(position, date));
    }

    private void select(LocalDate date, boolean smoothMonth) {
        selectedDate = date;
        syncPages(smoothMonth);
        if (calendarState == CalendarState.WEEK && !dragging && !isSettling()) {
            monthCalendar.setY(getMonthYOnWeekState(weekCalendar.getFirstDate()));
        }
        notifyCalendar();
        notifyChanged();
    }

    private void syncPages(boolean smoothMonth) {
        syncingPages = true;
        int month = monthCalendar.positionOf(selectedDate);
        if (monthCalendar.getCurrentItem() != month) {
            monthCalendar.setCurrentItem(month, smoothMonth);
        }
        int week = weekCalendar.positionOf(selectedDate);
        if (weekCalendar.getCurrentItem() != week) {
            weekCalendar.setCurrentItem(week, false);
        }
        syncingPages = false;
    }

    private void notifyChanged() {
        if (onCalendarChangedListener != null && !selectedDate.equals(lastNotifiedDate)) {
            lastNotifiedDate = selectedDate;
            onCalendarChangedListener.onCalendarChange(
                    selectedDate.getYear(), selectedDate.getMonthOfYear(), selectedDate);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureChild();
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChild();
    }

    /** The first view after the calendar's own four is the content child. */
    private void ensureChild() {
        if (childView != null) {
            return;
        }
        if (getChildCount() > 4) {
            childView = getChildAt(4);
        } else {
            childView = new View(getContext());
            addView(childView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureChild();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        monthCalendar.measure(exactWidth, MeasureSpec.makeMeasureSpec(monthHeight, MeasureSpec.EXACTLY));
        weekCalendar.measure(exactWidth, MeasureSpec.makeMeasureSpec(weekHeight, MeasureSpec.EXACTLY));
        measureCard(weekCardView, width, weekHeight);
        measureCard(monthCardView, width, currentContentTop());

        int contentTop = calendarState == CalendarState.MONTH ? monthHeight : weekHeight;
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
            childView.measure(getChildMeasureSpec(widthMeasureSpec, 0, childView.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - weekHeight), MeasureSpec.EXACTLY));
        } else {
            int available = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - weekHeight), heightMode);
            childView.measure(getChildMeasureSpec(widthMeasureSpec, 0, childView.getLayoutParams().width),
                    getChildMeasureSpec(available, 0, childView.getLayoutParams().height));
            height = contentTop + childView.getMeasuredHeight();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    private void measureCard(View card, int width, int height) {
        card.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height, 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        monthCalendar.layout(0, 0, width, monthHeight);
        weekCalendar.layout(0, 0, width, weekHeight);
        weekCardView.layout(0, 0, width, weekHeight);
        childView.layout(0, 0, width, childView.getMeasuredHeight());
        monthCardView.layout(0, 0, width, monthCardView.getMeasuredHeight());
        if (!dragging && !isSettling()) {
            placeForState();
        } else {
            updateMonthCard();
        }
    }

    /** Puts the month calendar and the child where the current state wants them. */
    private void placeForState() {
        if (childView == null) {
            return;
        }
        if (calendarState == CalendarState.MONTH) {
            monthCalendar.setY(0);
            childView.setY(monthHeight);
        } else {
            monthCalendar.setY(getMonthYOnWeekState(weekCalendar.getFirstDate()));
            childView.setY(weekHeight);
        }
        updateMonthCard();
        setWeekVisible(calendarState == CalendarState.WEEK);
    }

    private int currentContentTop() {
        if (childView == null || (!dragging && !isSettling())) {
            return calendarState == CalendarState.MONTH ? monthHeight : weekHeight;
        }
        return (int) childView.getY();
    }

    /** The month card spans from the top to the child's top. */
    private void updateMonthCard() {
        int h = Math.max(weekHeight, currentContentTop());
        if (monthCardView.getMeasuredHeight() != h || monthCardView.getHeight() != h) {
            measureCard(monthCardView, getWidth(), h);
            monthCardView.layout(0, 0, getWidth(), h);
        }
    }

    /** The month calendar and its card are cut off at the child's top. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if ((child == monthCalendar || child == monthCardView) && childView != null) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), childView.getY());
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (isSettling()) {
                    settleAnimator.cancel();
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartDrag(ev)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Empty area: keep the gesture so a drag here moves the calendar too.
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && shouldStartDrag(ev)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    float dy = lastY - ev.getY();
                    lastY = ev.getY();
                    dealMove(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean shouldStartDrag(MotionEvent ev) {
        if (childView == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy < 0) {
            // Up: only while the child is still below the week row.
            return childView.getY() > weekHeight;
        }
        // Down: only while the month is not fully open, and not while the content under the
        // finger can still scroll up itself.
        if (childView.getY() >= monthHeight) {
            return false;
        }
        boolean inChild = downY >= childView.getY();
        return !(inChild && canScrollUp(childView, downX - childView.getX(), downY - childView.getY()));
    }

    /** Whether a view under the point (in the view's coordinates) can scroll its content down. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getX();
                float cy = y + group.getScrollY() - child.getY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One drag step; dy > 0 is upward. */
    private void dealMove(float dy) {
        if (dy > 0) {
            float monthOffset = getGestureMonthUpOffset(dy);
            monthCalendar.setY(monthCalendar.getY() - monthOffset);
            float childOffset = getGestureChildUpOffset(dy);
            childView.setY(childView.getY() - childOffset);
        } else if (dy < 0) {
            float monthOffset = getGestureMonthDownOffset(dy);
            monthCalendar.setY(monthCalendar.getY() + monthOffset);
            float childOffset = getGestureChildDownOffset(dy);
            childView.setY(childView.getY() + childOffset);
        } else {
            return;
        }
        updateMonthCard();
        setWeekVisible(dy > 0);
        invalidate();
    }

    private boolean isSettling() {
        return settleAnimator != null && settleAnimator.isRunning();
    }

    /** Settles into month state or week state once the finger is lifted. */
    private void settle() {
        float childStart = childView.getY();
        // Past a quarter of the way the calendar goes on to the other state, else it goes back.
        float range = monthHeight - weekHeight;
        final CalendarState target;
        if (calendarState == CalendarState.MONTH) {
            target = monthHeight - childStart > range / 4f ? CalendarState.WEEK : CalendarState.MONTH;
        } else {
            target = childStart - weekHeight > range / 4f ? CalendarState.MONTH : CalendarState.WEEK;
        }
        final float childEnd = target == CalendarState.WEEK ? weekHeight : monthHeight;
        final float monthStart = monthCalendar.getY();
        final float monthEnd = target == CalendarState.WEEK ? getMonthCalendarAutoWeekEndY() : 0f;
        final float fromChild = childStart;
        final boolean isUp = childEnd < childStart;

        settleAnimator = ValueAnimator.ofFloat(0f, 1f);
        settleAnimator.setDuration(SETTLE_MS);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                monthCalendar.setY(monthStart + (monthEnd - monthStart) * f);
                childView.setY(fromChild + (childEnd - fromChild) * f);
                updateMonthCard();
                setWeekVisible(isUp);
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                calendarState = target;
                monthCalendar.setY(monthEnd);
                childView.setY(childEnd);
                updateMonthCard();
                setWeekVisible(isUp);
                if (target == CalendarState.WEEK) {
                    syncPages(false);
                }
                requestLayout();
            }
        });
        settleAnimator.start();
    }
}
