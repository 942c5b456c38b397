// Stand-in for Android-PickerView's WheelTime: the date logic behind the time picker's wheels,
// solar or lunar, with lunar conversion done by cn.6tail:lunar.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps the selected year / month / day in the shown calendar (lunar months are cn.6tail month
 * numbers: negative for a leap month) and hour / minute / second. Every wheel change rebuilds the
 * months and days that lie in the range and keeps the old value when it still exists, else the
 * nearest one. Any of the six wheels may be null.
 */
public class WheelTime {
    public interface ChangeListener {
        void onChanged();
    }

    private final WheelView wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond;
    private ChangeListener changeListener;

    private boolean lunar;
    private int startKey = 19000101;
    private int endKey = 21001231;

    private int year, month, day, hour, minute, second;

    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    public WheelTime(WheelView year, WheelView month, WheelView day, WheelView hour,
                     WheelView minute, WheelView second) {
        wvYear = year;
        wvMonth = month;
        wvDay = day;
        wvHour = hour;
        wvMinute = minute;
        wvSecond = second;
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        this.month = now.get(Calendar.MONTH) + 1;
        this.day = now.get(Calendar.DAY_OF_MONTH);
        // The unit is baked into each item's text here, whereas the library's WheelTime fills
        // these wheels with numeric items and shows the unit through the WheelView's separate
        // label.
        setFixedAdapter(wvHour, 24, "时");
        setFixedAdapter(wvMinute, 60, "分");
        setFixedAdapter(wvSecond, 60, "秒");
        listen(wvYear, true);
        listen(wvMonth, true);
        listen(wvDay, true);
        listen(wvHour, false);
        listen(wvMinute, false);
        listen(wvSecond, false);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private static void setFixedAdapter(WheelView wv, int count, String unit) {
        if (wv == null) return;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        wv.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private void listen(WheelView wv, final boolean dateWheel) {
        if (wv == null) return;
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
                if (dateWheel) rebuild();
                if (changeListener != null) changeListener.onChanged();
            }
        });
    }

    /** Which wheels show: year, month, day, hour, minute, second; the others are GONE. */
    public void setType(boolean[] type) {
        WheelView[] all = {wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond};
        for (int i = 0; i < all.length; i++) {
            if (all[i] == null) continue;
            boolean shown = type == null || (i < type.length && type[i]);
            all[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wv : wheels()) wv.setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        for (WheelView wv : wheels()) wv.setTextColorOut(color);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wv : wheels()) wv.setAlphaGradient(alphaGradient);
    }

    private List<WheelView> wheels() {
        List<WheelView> list = new ArrayList<>();
        for (WheelView wv : new WheelView[]{wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond}) {
            if (wv != null) list.add(wv);
        }
        return list;
    }

    /** Solar range, both ends included; null ends keep 1900-01-01 / 2100-12-31. */
    public void setRange(Calendar start, Calendar end) {
        if (start != null) startKey = key(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
                start.get(Calendar.DAY_OF_MONTH));
        if (end != null) endKey = key(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1,
                end.get(Calendar.DAY_OF_MONTH));
        if (startKey > endKey) {
            int t = startKey;
            startKey = endKey;
            endKey = t;
        }
        setSolar(getSolarKey(), hour, minute, second);
    }

    public boolean isLunar() {
        return lunar;
    }

    /** Switches the wheels between solar and lunar, keeping the same day. */
    public void setLunar(boolean lunar) {
        if (this.lunar == lunar) {
            rebuild();
            return;
        }
        int solarKey = getSolarKey();
        this.lunar = lunar;
        setSolar(solarKey, hour, minute, second);
    }

    /** Shows the given date (clamped into the range). */
    public void setDate(Calendar date) {
        setSolar(key(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)), date.get(Calendar.HOUR_OF_DAY),
                date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    private void setSolar(int solarKey, int h, int mi, int s) {
        solarKey = Math.max(startKey, Math.min(endKey, solarKey));
        int y = solarKey / 10000, m = solarKey / 100 % 100, d = solarKey % 100;
        if (lunar) {
            Lunar l = Solar.fromYmd(y, m, d).getLunar();
            year = l.getYear();
            month = l.getMonth();
            day = l.getDay();
        } else {
            year = y;
            month = m;
            day = d;
        }
        hour = h;
        minute = mi;
        second = s;
        rebuild();
    }

    /** The solar date and time the wheels show. */
    public Calendar getCalendar() {
        int k = getSolarKey();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(k / 10000, k / 100 % 100 - 1, k % 100, hour, minute, second);
        return c;
    }

    private int getSolarKey() {
        if (lunar) {
            Solar s = Lunar.fromYmd(year, month, day).getSolar();
            return key(s.getYear(), s.getMonth(), s.getDay());
        }
        return key(year, month, day);
    }

    private void readWheels() {
        if (wvYear != null && !years.isEmpty()) year = years.get(wvYear.getCurrentItem());
        if (wvMonth != null && !months.isEmpty()) month = months.get(wvMonth.getCurrentItem());
        if (wvDay != null && !days.isEmpty()) day = days.get(wvDay.getCurrentItem());
        if (wvHour != null) hour = wvHour.getCurrentItem();
        if (wvMinute != null) minute = wvMinute.getCurrentItem();
        if (wvSecond != null) second = wvSecond.getCurrentItem();
    }

    /** Refills the year, month and day wheels from the current values, clamping into the range. */
    private void rebuild() {
        int startY = startKey / 10000, endY = endKey / 10000;
        if (lunar) {
            startY = Solar.fromYmd(startY, startKey / 100 % 100, startKey % 100).getLunar().getYear();
            endY = Solar.fromYmd(endY, endKey / 100 % 100, endKey % 100).getLunar().getYear();
        }
        years.clear();
        List<String> yearLabels = new ArrayList<>();
        for (int y = startY; y <= endY; y++) {
            years.add(y);
            yearLabels.add(y + "年");
        }
        year = Math.max(startY, Math.min(endY, year));

        months.clear();
        List<String> monthLabels = new ArrayList<>();
        if (lunar) {
            for (LunarMonth lm : LunarYear.fromYear(year).getMonthsInYear()) {
                int m = lm.getMonth();
                int first = lunarKey(year, m, 1);
                int last = lunarKey(year, m, lm.getDayCount());
                if (last < startKey || first > endKey) continue;
                months.add(m);
                monthLabels.add(Lunar.fromYmd(year, m, 1).getMonthInChinese() + "月");
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                if (key(year, m, daysInSolarMonth(year, m)) < startKey || key(year, m, 1) > endKey) continue;
                months.add(m);
                monthLabels.add(m + "月");
            }
        }
        month = nearest(months, month);

        days.clear();
        List<String> dayLabels = new ArrayList<>();
        if (lunar) {
            int count = LunarMonth.fromYm(year, month).getDayCount();
            double firstJd = Lunar.fromYmd(year, month, 1).getSolar().getJulianDay();
            for (int d = 1; d <= count; d++) {
                Solar s = Solar.fromJulianDay(firstJd + d - 1);
                int k = key(s.getYear(), s.getMonth(), s.getDay());
                if (k < startKey || k > endKey) continue;
                days.add(d);
                dayLabels.add(Lunar.fromYmd(year, month, d).getDayInChinese());
            }
        } else {
            int count = daysInSolarMonth(year, month);
            for (int d = 1; d <= count; d++) {
                int k = key(year, month, d);
                if (k < startKey || k > endKey) continue;
                days.add(d);
                dayLabels.add(d + "日");
            }
        }
        day = nearest(days, day);

        setWheel(wvYear, yearLabels, years.indexOf(year));
        setWheel(wvMonth, monthLabels, months.indexOf(month));
        setWheel(wvDay, dayLabels, days.indexOf(day));
        if (wvHour != null) wvHour.setCurrentItem(hour);
        if (wvMinute != null) wvMinute.setCurrentItem(minute);
        if (wvSecond != null) wvSecond.setCurrentItem(second);
    }

    private static void setWheel(WheelView wv, List<String> labels, int index) {
        if (wv == null) return;
        wv.setAdapter(new ArrayWheelAdapter<>(labels));
        wv.setCurrentItem(Math.max(0, index));
    }

    /**
     * The value itself when present; else, for a lunar leap month missing in the new year, the
     * plain month of that number; else the value of the list closest to it.
     */
    private int nearest(List<Integer> values, int value) {
        if (values.isEmpty() || values.contains(value)) return value;
        if (lunar && values.contains(Math.abs(value))) return Math.abs(value);
        int best = values.get(0);
        int target = order(value);
        for (int v : values) {
            if (Math.abs(order(v) - target) < Math.abs(order(best) - target)) best = v;
        }
        return best;
    }

    /** Sort order of a value: a leap month comes right after the month of its number. */
    private int order(int v) {
        return lunar ? Math.abs(v) * 2 + (v < 0 ? 1 : 0) : v * 2;
    }

    private static int lunarKey(int y, int m, int d) {
        Solar s = Lunar.fromYmd(y, m, d).getSolar();
        return key(s.getYear(), s.getMonth(), s.getDay());
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private static int daysInSolarMonth(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
