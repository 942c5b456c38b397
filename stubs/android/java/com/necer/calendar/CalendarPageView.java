// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One page: a grid of 7 columns, each cell a view from the CalendarAdapter. 日历页 */
class CalendarPageView extends ViewGroup {

    private final BaseCalendar calendar;
    private final int position;
    private CalendarAdapter cellAdapter;
    private final List<View> cells = new ArrayList<>();

    CalendarPageView(Context context, BaseCalendar calendar, int position) {
        super(context);
        this.calendar = calendar;
        this.position = position;
    }

    /** Creates the cells if the painter changed, then binds each cell to its date. */
    void bind() {
        CalendarAdapter adapter = calendar.host.getCalendarAdapter();
        int count = 7 * calendar.rows();
        if (adapter != cellAdapter || cells.size() != count) {
            removeAllViews();
            cells.clear();
            cellAdapter = adapter;
            for (int i = 0; i < count; i++) {
                View cell = adapter.getCalendarItemView(getContext());
                cells.add(cell);
                addView(cell);
            }
        }
        List<LocalDate> dates = calendar.datesOf(position);
        LocalDate today = new LocalDate();
        LocalDate selected = calendar.host.getSelectedDate();
        List<LocalDate> checked = selected == null
                ? Collections.<LocalDate>emptyList() : Collections.singletonList(selected);
        for (int i = 0; i < count; i++) {
            final LocalDate date = dates.get(i);
            View cell = cells.get(i);
            if (!calendar.isInPage(position, date)) {
                adapter.onBindLastOrNextMonthView(cell, date, checked);
            } else if (date.equals(today)) {
                adapter.onBindToadyView(cell, date, checked);
            } else {
                adapter.onBindCurrentMonthOrWeekView(cell, date, checked);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    calendar.host.onDateClicked(calendar, position, date);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = calendar.host.rowHeight;
        int margin = calendar.host.horizontalMargin;
        int inner = Math.max(0, width - 2 * margin);
        for (int i = 0; i < cells.size(); i++) {
            int col = i % 7;
            int cellWidth = (col + 1) * inner / 7 - col * inner / 7;
            cells.get(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(rowHeight * calendar.rows(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int rowHeight = calendar.host.rowHeight;
        int margin = calendar.host.horizontalMargin;
        int inner = Math.max(0, width - 2 * margin);
        for (int i = 0; i < cells.size(); i++) {
            int col = i % 7;
            int row = i / 7;
            // Same column edges as BackDownWeekBar: i * width / 7 from the inner left edge.
            int left = margin + col * inner / 7;
            int right = margin + (col + 1) * inner / 7;
            cells.get(i).layout(left, row * rowHeight, right, (row + 1) * rowHeight);
        }
    }
}
