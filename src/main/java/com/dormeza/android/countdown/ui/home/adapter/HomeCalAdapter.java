package com.dormeza.android.countdown.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.necer.painter.CalendarAdapter;
import com.necer.utils.CalendarUtil;
import com.dormeza.android.countdown.R;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Chooses text colour and background for each calendar cell; a checked date always shows white
 * text on the checked background.
 */
public class HomeCalAdapter extends CalendarAdapter {

    @Override
    public View getCalendarItemView(Context context) {
        // Inflated with a null parent, so root layout params from item_calendar are not applied
        // here.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));

        // Today is lunar-coloured as current month (isCur true).
        setLunar(view, localDate, totalCheckedDateList, true);

        if (totalCheckedDateList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {
            tvItem.setTextColor(Color.BLACK);
            llContent.setBackgroundResource(R.drawable.bg_cal_item_unchecked);
        }
    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);
        // Reset to black first because cells are reused and may keep a colour from an earlier
        // bind.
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
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> totalCheckedDateList) {
        View llContent = view.findViewById(R.id.ll_content);
        TextView tvItem = view.findViewById(R.id.tv_item);

        tvItem.setText(String.valueOf(localDate.getDayOfMonth()));

        // Days of adjacent months get the lighter lunar grey (isCur false).
        setLunar(view, localDate, totalCheckedDateList, false);

        if (totalCheckedDateList.contains(localDate)) {
            tvItem.setTextColor(Color.WHITE);
            llContent.setBackgroundResource(R.drawable.bg_checked_ding);
        } else {
            // Unchecked adjacent-month days are greyed to set them apart from the current month.
            tvItem.setTextColor(Color.parseColor("#999999"));
            llContent.setBackgroundResource(R.drawable.bg_cal_item_unchecked);
        }
    }


    /**
     * Lunar text turns white when the date is selected, otherwise darker grey for current-month
     * days and lighter grey for the rest.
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
