/*
 * Builds every date from 1 January 2001 through 31 December 2019 as yyyy-MM-dd strings into a
 * public static list, once, when the class is first loaded. init has an empty body, so calling it
 * only forces that loading to happen.
 */
package com.dormeza.android.countdown.utils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalDateUtil {
    public static ArrayList<String> allDateList = new ArrayList<>();

    static {
        // The upper bound is exclusive, so 2019 is the last year added.
        for (int i = 2001; i < 2020; i++) {
            allDateList.addAll(getAllDate(i));
        }
    }


    public static void init(){

    }

    /**
     * 计算一整年的日期
     */
    public static ArrayList<String> getAllDate(int year) {

        Calendar startDate = new GregorianCalendar();
        Calendar endDate = new GregorianCalendar();
        String[] weekDays = new DateFormatSymbols().getWeekdays();

        startDate.set(year, Calendar.JANUARY, 1); //1.月是从 0 开始的
        endDate.set(year, Calendar.DECEMBER, 31); //12月是从 0 开始的
        // Moving the end to 1 January of the next year lets the before() test include 31 December.
        endDate.add(Calendar.DAY_OF_YEAR, 1);

        ArrayList<String> dateList = new ArrayList<>();
        while (startDate.before(endDate)) {
            // java.sql.Date.toString formats the instant as yyyy-mm-dd, which is the string
            // stored.
            Date result = new java.sql.Date(startDate.getTime().getTime());
            startDate.add(Calendar.DAY_OF_YEAR, 1);
            dateList.add(result.toString());
        }

        return dateList;
    }
}
