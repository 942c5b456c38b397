// Stand-in for NCalendar (not served by any registry), written from the project's callers.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.necer.painter.CalendarAdapter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.List;

/** Painter used until the app sets its own: day number over the lunar text. 默认绘制 */
class DefaultCalendarAdapter extends CalendarAdapter {

    @Override
    public View getCalendarItemView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        return view;
    }

    private void bind(View view, LocalDate date, List<LocalDate> checked, int color) {
        TextView text = (TextView) view;
        text.setText(date.getDayOfMonth() + "\n" + CalendarUtil.getCalendarDate(date).lunar.lunarOnDrawStr);
        boolean isChecked = checked.contains(date);
        text.setTextColor(isChecked ? Color.WHITE : color);
        text.setBackgroundColor(isChecked ? Color.parseColor("#5B63F5") : Color.TRANSPARENT);
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        bind(view, localDate, totalCheckedDateList, Color.parseColor("#5B63F5"));
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        bind(view, localDate, totalCheckedDateList, Color.WHITE);
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        bind(view, localDate, totalCheckedDateList, Color.GRAY);
    }
}
