/*
 * Draws each day cell for a calendar view from the com.necer library. The library calls
 * getCalendarItemView to inflate a cell, then one of three bind methods, depending on whether the
 * day is today, inside the shown month or week, or in a neighbouring month. Each bind method sets
 * the day number, its colour and the background according to whether the date is in the checked
 * list. It then calls setLunar for the lunar text and finally setMark, which adds the 休/班
 * superscript and the schedule dot. The date lists are matched as yyyy-MM-dd strings, so callers
 * must supply dates in that exact form.
 */
package com.dormeza.android.countdown.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.necer.painter.CalendarAdapter;
import com.necer.utils.CalendarUtil;
import com.dormeza.android.countdown.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class HomeCalAdapter extends CalendarAdapter {

    /** 有日程的日期 (yyyy-MM-dd), from MainViewModel.scheduleDateList. */
    private List<String> scheduleDateList = new ArrayList<>();
    /** 放假 / 补班日期 (yyyy-MM-dd), from MainViewModel.workAndHolidayList. */
    private List<String> holidayList = new ArrayList<>();
    /**
     * Make-up workdays in yyyy-MM-dd form. A date that is also in holidayList shows 休, because
     * setMark checks holidayList first.
     */
    private List<String> workList = new ArrayList<>();

    /** Days that carry a schedule dot; call BackDownCalendar.notifyCalendar() after. */
    public void setScheduleDateList(List<String> scheduleDateList) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // at the next bind. A null list would throw inside setMark.
        this.scheduleDateList = scheduleDateList;
    }

    /** Days off (休) and make-up workdays (班); call BackDownCalendar.notifyCalendar() after. */
    public void setWorkAndHolidayList(List<String> holidayList, List<String> workList) {
        this.holidayList = holidayList;
        this.workList = workList;
    }

    /**
     * 标记: a 休 / 班 beside the day number and a dot under the lunar text for a day with schedules.
     */
    private void setMark(View view, LocalDate localDate, boolean checked) {
        TextView tvItem = view.findViewById(R.id.tv_item);
        TextView tvLunar = view.findViewById(R.id.tv_lunar);
        String date = localDate.toString("yyyy-MM-dd");
        // Holiday wins over make-up workday. A date in neither list gets no mark, and the cell
        // keeps the plain number that the bind method just set.
        String mark = holidayList.contains(date) ? "休" : workList.contains(date) ? "班" : null;
        if (mark != null) {
            // The day number and the mark are joined, so day 5 gives "5休" and start is 1. Only
            // that last character gets the colour, half-size and superscript spans.
            SpannableString text = new SpannableString(localDate.getDayOfMonth() + mark);
            int start = text.length() - 1;
            // Checked cells use white so the mark stays visible on the checked background.
            int color = checked ? Color.WHITE : Color.parseColor("休".equals(mark) ? "#F5475B" : "#999999");
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(0.5f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new SuperscriptSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The spanned text replaces the bind method's plain number, so setMark must run after
            // the number is set or the mark would be overwritten.
            tvItem.setText(text);
        }
        GradientDrawable dot = null;
        if (scheduleDateList.contains(date)) {
            // Converts 4 dp to pixels; at density 3.0 the dot is 12 px wide.
            int size = (int) (4 * view.getResources().getDisplayMetrics().density);
            dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(checked ? Color.WHITE : Color.parseColor("#5B63F5"));
            // Bounds are required because setCompoundDrawables uses the drawable's own bounds;
            // without them the dot would have zero size and not appear.
            dot.setBounds(0, 0, size, size);
        }
        // Passing null when there is no schedule clears any dot left on a reused cell from a
        // previous date.
        tvLunar.setCompoundDrawables(null, null, null, dot);
    }

    @Override
    public View getCalendarItemView(Context context) {
        // Inflating with a null parent means the root layout params of item_calendar are not
        // applied against any parent.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));

        setLunar(view, localDate, totalCheckedDateList, true);

        if (totalCheckedDateList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {
            tvItem.setTextColor(Color.BLACK);
            llContent.setBackgroundResource(R.drawable.bg_cal_item_unchecked);
        }
        setMark(view, localDate, totalCheckedDateList.contains(localDate));
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setTextColor(Color.BLACK);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));

        setLunar(view, localDate, totalCheckedDateList, true);

        if (totalCheckedDateList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {
            tvItem.setTextColor(Color.BLACK);
            llContent.setBackgroundResource(R.drawable.bg_cal_item_unchecked);
        }
        setMark(view, localDate, totalCheckedDateList.contains(localDate));
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);

        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));

        setLunar(view, localDate, totalCheckedDateList, false);

        if (totalCheckedDateList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {
            tvItem.setTextColor(Color.parseColor("#999999"));
            llContent.setBackgroundResource(R.drawable.bg_cal_item_unchecked);
        }
        setMark(view, localDate, totalCheckedDateList.contains(localDate));
    }


    /**
     * Sets the lunar text from CalendarUtil, then picks its colour. It is white when the date is
     * selected, #666666 for current-month days and #BFBFBF for neighbouring-month days.
     */
    private void setLunar(View view, LocalDate localDate, List<LocalDate> selectedDateList, boolean isCur) {
        TextView tvLunar = view.findViewById(R.id.tv_lunar);
        tvLunar.setText(CalendarUtil.getCalendarDate(localDate).lunar.lunarOnDrawStr);
        if (selectedDateList.contains(localDate)) {
            tvLunar.setTextColor(Color.WHITE);
        } else {
            if (isCur) {
                tvLunar.setTextColor(Color.parseColor("#666666"));
            } else {
                tvLunar.setTextColor(Color.parseColor("#BFBFBF"));
            }
        }
    }

}
